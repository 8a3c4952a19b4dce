/*
 * Login payload for a social account; its defaults are empty strings and a zero user id rather
 * than null.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

public class TwitterLogin {
    @SerializedName("social_user_id")
    public long socialUserId = 0;
    public String token = "";
    public String secret;
    @SerializedName("social_screen_name")
    public String socialScreenName = "";
}
