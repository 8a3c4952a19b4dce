/*
 * One intraday bar: open, high, low and close prices and an end time.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

public class IntraDayDataPoint {
    @SerializedName("Close")
    public float close;
    @SerializedName("EndTime")
    public String endTime;
    @SerializedName("High")
    public float high;
    @SerializedName("Low")
    public float low;
    @SerializedName("Open")
    public float open;
    /**
     * With no SerializedName, this binds to the lowercase "volume" key.
     */
    public long volume;
}
