/*
 * Room list response bundling rooms, users, stocks and a RoomCursor.
 */
package org.pelnenex.android.activity.model.rooms;

public class RoomsResponse {
    public RoomsModel rooms;
    public RoomUsers users;
    public RoomStocks stocks;
    public RoomCursor cursor;
}
