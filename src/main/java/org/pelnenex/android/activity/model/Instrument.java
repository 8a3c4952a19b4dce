/*
 * Instrument with an id and a symbol, both strings; the id is read from the id key.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

public class Instrument {
    @SerializedName("id")
    public String instrumentId;

    @SerializedName("symbol")
    public String symbol;
}
