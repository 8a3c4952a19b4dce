/*
 * Parcelable wrapper for a reshared post: the nested Message and deletion flags for the reshared
 * message, its user and a parent reshare. It also holds the parent's id and URL and a count read
 * from "reshared_count".
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ReshareMessage {
    @SerializedName("reshared_deleted")
    public boolean resharedDeleted;
    @SerializedName("reshared_user_deleted")
    public boolean resharedUserDeleted;
    @SerializedName("reshared_count")
    public int reshareCount;
    public Message message;
    @SerializedName("parent_reshared_message_id")
    public String parentResharedMessageId;
    @SerializedName("parent_reshared_deleted")
    public boolean parentResharedDeleted;
    @SerializedName("parent_reshared_url")
    public String parentResharedUrl;
}
