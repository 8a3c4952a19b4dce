/*
 * Gson model of a room user with profile details: join date, plus tier, follower counts, bio and
 * avatar; annotations map snake_case JSON keys.
 */
package org.pelnenex.android.activity.model.rooms;

import com.google.gson.annotations.SerializedName;

public class RoomUser {
    public int id;
    @SerializedName("join_date")
    public String joinDate;
    @SerializedName("premium_room")
    public String premiumRoom;
    public String username;

    @SerializedName("plus_tier")
    public String plusTier;
    public int followers;
    public int following;
    public String bio;

    public String name;
    @SerializedName("avatar_url_ssl")
    public String avatarUrl;
}
