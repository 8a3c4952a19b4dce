/*
 * Gson wrapper mapping the by_room JSON object to per-room notification entries by key.
 */
package org.pelnenex.android.activity.model.rooms;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class RoomsNotificationsResponse {
    @SerializedName("by_room")
    public HashMap<String, RoomNotificationsResponse> byRoom;
}
