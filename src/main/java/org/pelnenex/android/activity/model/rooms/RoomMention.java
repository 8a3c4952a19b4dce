/*
 * One mention record for a room: id, slug, type, user id, message id, the creation time as a
 * string, body text and an acknowledged flag.
 */
package org.pelnenex.android.activity.model.rooms;

import com.google.gson.annotations.SerializedName;

public class RoomMention {
    public String id;
    public String slug;
    public String type;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("message_id")
    public String messageId;
    @SerializedName("created_at")
    public String createdAt;
    public String body;
    public boolean acknowledged;
}
