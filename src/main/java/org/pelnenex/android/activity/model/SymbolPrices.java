/*
 * Gson model for a symbol's price snapshot, including extended-hours figures and an intraday
 * spark-line series. The transient holding fields exist only in memory.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SymbolPrices {
    @SerializedName("Symbol")
    public String symbol;
    @SerializedName("Type")
    public String type;
    @SerializedName("Identifier")
    public String identifier;
    @SerializedName("Last")
    public double last;
    @SerializedName("Open")
    public double open;
    @SerializedName("Volume")
    public double volume;
    @SerializedName("PercentChange")
    public double percentChange;
    @SerializedName("Change")
    public double change;
    @SerializedName("High")
    public double high;
    @SerializedName("Low")
    public double low;
    @SerializedName("Outcome")
    public String outcome;
    @SerializedName("PreviousClose")
    public double previousClose;
    @SerializedName("ExtendedHoursChange")
    public double extendedHoursChange;
    @SerializedName("ExtendedHoursPercentChange")
    public double extendedHoursPercentChange;
    @SerializedName("ExtendedHoursPrice")
    public double extendedHoursPrice;
    @SerializedName("ExtendedHoursType")
    public String extendedHoursType;
    @SerializedName("has_pricing")
    public boolean hasPricing;
    /**
     * With no SerializedName, this binds to the "sparkLines" key.
     */
    public ArrayList<IntraDayDataPoint> sparkLines;
    /**
     * Transient, so Gson neither reads nor writes these; each starts at 0.
     */
    public transient double costBasis = 0;
    public transient double totalValue = 0;
    public transient double quantity = 0;
    public transient double totalReturn = 0;

    /**
     * When there is no previous close but there is an open price, returns the change since open.
     * For example, open 50 and last 55 give (55-50)/50*100 = 10. Otherwise returns the stored
     * percentChange.
     */
    public double getPercentChange() {
        if (previousClose == 0 && open != 0) {
            return ((last - open) / open * 100);
        }

        return percentChange;
    }
}
