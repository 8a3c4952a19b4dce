/*
 * Gson model mapping the by_id JSON object to RoomStock entries keyed by string.
 */
package org.pelnenex.android.activity.model.rooms;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class RoomStocks {
    @SerializedName("by_id")
    public HashMap<String, RoomStock> byId;
}
