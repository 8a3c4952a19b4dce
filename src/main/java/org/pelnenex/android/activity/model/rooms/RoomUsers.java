/*
 * Normalized users: all_ids holds the id list and by_id maps each id to its RoomUser.
 */
package org.pelnenex.android.activity.model.rooms;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class RoomUsers {
    @SerializedName("all_ids")
    public ArrayList<String> allIds;
    @SerializedName("by_id")
    public HashMap<String, RoomUser> usersById;
}
