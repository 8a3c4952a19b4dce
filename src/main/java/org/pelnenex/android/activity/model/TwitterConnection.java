/*
 * Holds the credentials and identity of one linked social account; the two annotated fields map
 * snake_case JSON keys onto camelCase names.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

public class TwitterConnection {
    public String token;
    public String secret;

    @SerializedName("social_user_id")
    public String socialUserId;

    @SerializedName("social_screen_name")
    public String socialScreenName;

    public String profileImageUrl;
}
