/*
 * Full record of one list as Gson reads it: counters, self flags and timestamps come from
 * snake_case keys. It nests ListCategory, ListStock and ListUser objects, and images maps string
 * keys to string values. Timestamps stay strings and the counters are longs.
 */
package org.pelnenex.android.activity.model.lists;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class ListItem {
    public int id;
    public String title;
    public String description;
    public String link;
    @SerializedName("liked_count")
    public long likeCount;
    @SerializedName("replied_count")
    public long repliedCount;
    @SerializedName("reshared_count")
    public long resharedCount;
    @SerializedName("reshared_by_self")
    public boolean resharedBySelf;
    @SerializedName("liked_by_self")
    public boolean likedBySelf;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("image_gravity")
    public String imageGravity;
    public HashMap<String, String> images;
    /**
     * categories, stocks and likedUsers stay null when their key is absent, because Gson leaves
     * fields with no matching key at their defaults.
     */
    public ArrayList<ListCategory> categories;
    public ArrayList<ListStock> stocks;
    @SerializedName("liked_users")
    public ArrayList<ListUser> likedUsers;
    @SerializedName("long_description")
    public String longDescription;
    public boolean featured;
    public ListUser user;
    @SerializedName("trending_score")
    public float trendingScore;
    public boolean published;
    @SerializedName("link_text")
    public String linkText;
}
