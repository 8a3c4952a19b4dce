/*
 * Groups the users, messages and notifications of one reply; notifications is read into
 * RoomMentions.
 */
package org.pelnenex.android.activity.model.rooms;

public class RoomMentionsResponse {
    /*
    "messages":{},"users":{},"notifications":
    {"all_ids": [ "ysgcavffpag" ], "by_id": { "ysgcavffpag": {} }
     */
    public RoomUsers users;
     public RoomMessages messages;
     public RoomMentions notifications;
}
