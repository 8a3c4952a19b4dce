/*
 * Single-room response: one RoomModel plus the users and stocks that come with it.
 */
package org.pelnenex.android.activity.model.rooms;

public class RoomsResponseShort {
    public RoomModel room;
    public RoomUsers users;
    public RoomStocks stocks;
}
