/*
 * Watched symbol with id, symbol, title, untyped aliases, a watchlist count and an is_following
 * flag.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TopWatched {
    public ArrayList<Object> aliases;
    public String symbol;
    public String title;
    public int id;
    @SerializedName("is_following")
    public boolean isFollowing;
    @SerializedName("watchlist_count")
    public int watchlistCount;
}
