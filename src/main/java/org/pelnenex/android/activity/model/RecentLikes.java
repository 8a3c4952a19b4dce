/*
 * Parcelable user summary: numeric id, username, display name, avatar URL and plus tier string.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class RecentLikes {

    public long id;

    public String username;

    @SerializedName("avatar_url")
    public String avatarUrl;

    public String name;

    @SerializedName("plus_tier")
    public String plusTier;
}
