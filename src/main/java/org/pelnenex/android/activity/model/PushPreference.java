/*
 * Parcelable push notification switches, one boolean per event kind. Three of the wire keys differ
 * from the field names, and any absent key reads as false.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class PushPreference {

    @SerializedName("direct_messages")
    public boolean directMessages;

    public boolean mentions;

    public boolean follows;

    public boolean likes;

    @SerializedName("reshared_messages")
    public boolean resharedMessages;

    @SerializedName("watchlist_trending")
    public boolean watchlistTrending;

}
