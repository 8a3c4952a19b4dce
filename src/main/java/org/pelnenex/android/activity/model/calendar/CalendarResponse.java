/*
 * Holds an earnings calendar as Gson reads it: a date range and day entries keyed by date string,
 * plus a transient date-sorted list the presenter fills.
 */
package org.pelnenex.android.activity.model.calendar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class CalendarResponse {

    @SerializedName("date_from")
    public String dateFrom;

    @SerializedName("date_to")
    public String dateTo;

    public HashMap<String, Earnings> earnings;

    @Expose(serialize = false, deserialize = false)
    public transient ArrayList<Earnings> orderedEarnings;
}
