/*
 * Market open state that Gson reads from the is_open, next_close and next_open keys; isOpen is an
 * int, not a boolean, and both times stay strings.
 */
package org.pelnenex.android.activity.model.Plus;

import com.google.gson.annotations.SerializedName;

public class MarketHours {
    @SerializedName("is_open")
    public int isOpen;

    @SerializedName("next_close")
    public String nextClose;

    @SerializedName("next_open")
    public String nextOpen;
}
