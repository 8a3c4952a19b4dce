/*
 * Social login payload; token and user id default to empty strings rather than null.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

public class FacebookLogin {
    public String token = "";

    @SerializedName("social_user_id")
    public String socialUserId = "";
}
