/*
 * Gson model for a single quote: last, open, high, low and previous close prices plus a status
 * string. Absent numbers read as 0.0.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

public class Quotes {
    @SerializedName("Last")
    public double last;
    @SerializedName("Open")
    public double open;
    @SerializedName("High")
    public double high;
    @SerializedName("PreviousClose")
    public double previousClose;
    @SerializedName("Status")
    public String status;
    @SerializedName("Low")
    public double low;
}
