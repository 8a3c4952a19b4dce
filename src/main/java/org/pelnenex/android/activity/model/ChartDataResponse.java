/*
 * Gson model for one chart bar: open, high, low, close and last prices with volume, plus date,
 * time, end date and end time kept as raw strings.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

public class ChartDataResponse {
    @SerializedName("Close")
    public float close;
    @SerializedName("EndDate")
    public String endDate;
    @SerializedName("EndTime")
    public String endTime;
    @SerializedName("High")
    public float high;
    @SerializedName("Last")
    public float last;
    @SerializedName("Low")
    public float low;
    @SerializedName("Open")
    public float open;
    @SerializedName("Date")
    public String date;
    @SerializedName("Time")
    public String time;
    @SerializedName("Volume")
    public float volume;
}
