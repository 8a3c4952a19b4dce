/*
 * Plain data holder for a user in a list, filled by Gson from JSON. Fields whose JSON keys differ
 * carry @SerializedName, and the rest map by field name.
 */
package org.pelnenex.android.activity.model.lists;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * User Model For List
 */
public class ListUser
{
    /**
     * Boxed, so a missing id stays null rather than 0.
     */
    public Integer id;

    @SerializedName("username")
    public String userName;

    public String name;

    public long ideas;

    public long followers;

    public long following;

    @SerializedName("join_date")
    public String joinDate;

    public String identity;

    public boolean official;

    @SerializedName("avatar_url_ssl")
    public String avatarUrlSsl;

    @SerializedName("avatar_url")
    public String avatarUrl;

    @SerializedName("like_count")
    public long likeCount;

    @SerializedName("watchlist_stocks_count")
    public long watchlistStocksCount;

    public List<String> classification;
}
