/*
 * Details of a linked social account: screen name, user id, profile image URL and token, mapped
 * from snake_case keys.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

public class FacebookConnection {

    @SerializedName("social_screen_name")
    public String socialScreenName;

    @SerializedName("social_user_id")
    public String socialUserId;

    @SerializedName("profile_image_url")
    public String profileImageUrl;
    public String token;
}
