/*
 * Profile summary parsed from JSON under snake_case keys and made parcelable through Parceler's
 * @Parcel annotation; its counts are long, unlike the int counts on User.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class UserInformation {

	public int id;

	@SerializedName("username")
	public String userName;
	public String name;

	@SerializedName("avatar_url")
	public String avatarUrl;

	@SerializedName("avatar_url_ssl")
	public String avatarUrlSsl;
	public boolean official;
	public String identity;
	/**
	 * No initializer, so it is null when the JSON omits classification.
	 */
	public List<String> classification;

	@SerializedName("join_date")
	public String joinDate;

	@SerializedName("like_count")
	public long likeCount;

	public long followers;
	public long following;
	public long ideas;

	@SerializedName("watchlist_stocks_count")
	public long watchlistStocksCount;

	@SerializedName("plus_tier")
	public String plusTier;

	@SerializedName("premium_room")
	public String premiumRoom;

}
