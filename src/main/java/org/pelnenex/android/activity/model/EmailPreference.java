/*
 * Parcelable set of email notification switches, one boolean per kind of activity plus newsletter;
 * a key missing from the JSON leaves its switch false.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class EmailPreference {
    @SerializedName("direct_messages")
    public boolean directMessages;

    @SerializedName("reshared_messages")
    public boolean resharedMessages;

    public boolean mentions;
    public boolean follows;
    public boolean likes;
    public boolean newsletter;
}
