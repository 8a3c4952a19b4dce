/*
 * A stock item as received, holding only its id and symbol.
 */
package org.pelnenex.android.activity.model.rooms;

public class RoomStock {
    public String id;
    public String symbol;
}
