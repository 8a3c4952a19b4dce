/*
 * A stock within a list as Gson reads it: id, title, symbol and description, a watchlist_count
 * read as a long, an is_following flag, and the top_users ListUser entries.
 */
package org.pelnenex.android.activity.model.lists;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ListStock {
    public int id;
    public String title;
    public String symbol;
    @SerializedName("watchlist_count")
    public long watchlistCount;
    @SerializedName("is_following")
    public boolean isFollowing;
    public String description;
    @SerializedName("top_users")
    public ArrayList<ListUser> topUsers;
}
