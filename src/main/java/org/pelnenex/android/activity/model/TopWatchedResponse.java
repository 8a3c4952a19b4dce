/*
 * Reply holding a status plus the list read from the "top_watched" key.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TopWatchedResponse {
    public Response response;
    @SerializedName("top_watched")
    public ArrayList<TopWatched> topWatched;
}
