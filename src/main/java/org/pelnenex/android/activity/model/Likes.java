/*
 * Parcelable like summary holding recent likes, a total count and the ids of the users who liked.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Likes {
    public List<RecentLikes> recent;
    public Integer total;

    @SerializedName("user_ids")
    public List<Integer> userIds;
}
