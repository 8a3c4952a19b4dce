/*
 * A direct-message conversation as read from JSON: its id, the latest message and its time, the
 * update time, the subject user and an unread flag.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import org.pelnenex.android.activity.directmessage.model.DirectMessage;

public class DirectConversation {
    public Integer id;
    @SerializedName("last_direct_message")
    public DirectMessage lastDirectMessage;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("last_direct_message_at")
    public String lastDirectMessageAt;
    @SerializedName("subject_user")
    public UserProfile subjectUser;
    public boolean unread;
}
