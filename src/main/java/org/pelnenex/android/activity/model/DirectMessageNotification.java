/*
 * Notification payload for a direct message: badge count, alert text, type, and the message with
 * its conversation, read from snake_case keys.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import org.pelnenex.android.activity.directmessage.model.DirectMessage;

public class DirectMessageNotification {
    public int badge;
    public String alert;
    public String type;
    @SerializedName("direct_message")
    public DirectMessage directMessage;
    @SerializedName("direct_conversation")
    public DirectConversation directConversation;
}
