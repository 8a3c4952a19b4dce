/*
 * Parcelable thread data read from JSON: parent and reply-to message ids, a reply count, a parent
 * flag and the messages in the thread.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Conversation {

    @SerializedName("parent_message_id")
    public String  parentMessageId;

    @SerializedName("in_reply_to_message_id")
    public String replyToMessageId;

    @SerializedName("replies")
    public Integer replies;

    @SerializedName("parent")
    public boolean parent;

    @SerializedName("messages")
    public List<Message> messages;
}
