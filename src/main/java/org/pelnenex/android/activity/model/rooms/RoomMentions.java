/*
 * Normalized mentions: allIds lists ids, and mentionsById maps each id to its RoomMention.
 */
package org.pelnenex.android.activity.model.rooms;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class RoomMentions {
    @SerializedName("all_ids")
    public ArrayList<String> allIds;

    @SerializedName("by_id")
    public HashMap<String, RoomMention> mentionsById;
}
