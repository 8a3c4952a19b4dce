/*
 * Combines a symbol's fundamentals and quote, read from the "Fundamentals" and "Quote" JSON keys.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

public class PriceDataResponse {
    @SerializedName("Fundamentals")
    public Fundamentals fundamentals;
    @SerializedName("Quote")
    public Quotes quotes;
}
