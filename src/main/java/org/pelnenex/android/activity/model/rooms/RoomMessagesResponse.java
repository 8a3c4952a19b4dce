/*
 * Reply pairing RoomUsers with RoomMessages, the same shape as the mentions reply but without
 * notifications.
 */
package org.pelnenex.android.activity.model.rooms;

public class RoomMessagesResponse {
    public RoomUsers users;
    public RoomMessages messages;
}
