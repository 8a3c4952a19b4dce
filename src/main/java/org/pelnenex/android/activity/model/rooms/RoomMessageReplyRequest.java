/*
 * Request body carrying only the parent value for a reply.
 */
package org.pelnenex.android.activity.model.rooms;

public class RoomMessageReplyRequest {
    public String parent;
}
