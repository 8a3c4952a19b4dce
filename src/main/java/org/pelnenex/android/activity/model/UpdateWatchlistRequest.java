/*
 * Request body that carries a from_index and a to_index position for a watchlist update.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

public class UpdateWatchlistRequest {

    @SerializedName("from_index")
    public int from;
    @SerializedName("to_index")
    public int to;
}
