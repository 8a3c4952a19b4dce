/*
 * Parcelable reshare summary: the reshare count, the resharing user ids and recent reshares, each
 * of which nests a full Message.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ReShares {

    @SerializedName("reshared_count")
    public int resharedCount;
    @SerializedName("user_ids")
    public List<Integer> userIds;

    public ArrayList<Message> recent;
}
