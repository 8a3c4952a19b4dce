/*
 * Holds one calendar day as Gson reads it: two copy strings, the date split into string parts, and
 * the stocks listed for that day.
 */
package org.pelnenex.android.activity.model.calendar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Earnings {

    @SerializedName(value = "selected_copy")
    public String selectedCopy;

    @SerializedName(value = "deselected_copy")
    public String deselectedCopy;

    public String day;

    @SerializedName(value = "date_number")
    public String dateNumber;

    public String month;

    public String year;

    public ArrayList<Stock> stocks;

    /**
     * Gson skips these transient fields; the presenter sets fullDate to the day's map key and
     * dateMilliseconds to that key's parsed time.
     */
    @Expose(serialize = false, deserialize = false)
    public transient String fullDate;

    @Expose(serialize = false, deserialize = false)
    public transient long dateMilliseconds;

    @Expose(serialize = false, deserialize = false)
    public transient boolean selected;
}
