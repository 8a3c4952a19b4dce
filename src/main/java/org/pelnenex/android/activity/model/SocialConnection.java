/*
 * Linked social account: service, remote user id, screen name and image URL, plus token, secret
 * and expiration strings. userId is a nullable Integer, so a missing key stays null rather than
 * zero.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

public class SocialConnection {
    public String service;
    @SerializedName("social_user_id")
    public String socialUserId;
    @SerializedName("social_screen_name")
    public String socialScreenName;
    @SerializedName("profile_image_url")
    public String profileImageUrl;
    public String token;
    public String secret;
    public String expiration;
    @SerializedName("user_id")
    public Integer userId;
}
