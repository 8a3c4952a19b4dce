/*
 * Normalized rooms: all_slugs holds the slug list and by_slug maps each slug to its RoomModel.
 */
package org.pelnenex.android.activity.model.rooms;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class RoomsModel {
    @SerializedName("all_slugs")
    public ArrayList<String> allSlugs;
    @SerializedName("by_slug")
    public HashMap<String, RoomModel> bySlug;
}
