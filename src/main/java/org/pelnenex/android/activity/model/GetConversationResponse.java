/*
 * One direct conversation with a page of its messages, read from direct_messages, plus status and
 * cursor.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.pelnenex.android.activity.directmessage.model.DirectMessage;

public class GetConversationResponse {
    public Response response;
    public Cursor cursor;
    public DirectConversation conversation;
    @SerializedName("direct_messages")
    public ArrayList<DirectMessage> directMessages;
}
