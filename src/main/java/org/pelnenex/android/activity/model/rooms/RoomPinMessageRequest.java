/*
 * Request body naming the id of the message to pin.
 */
package org.pelnenex.android.activity.model.rooms;

public class RoomPinMessageRequest {
    public String messageId;
}
