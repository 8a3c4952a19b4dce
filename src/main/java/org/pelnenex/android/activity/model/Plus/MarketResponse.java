/*
 * Gson target holding MarketHours under market_hours, plus a response object whose error string is
 * visible only inside this package.
 */
package org.pelnenex.android.activity.model.Plus;

import com.google.gson.annotations.SerializedName;

public class MarketResponse {
    @SerializedName("market_hours")
    public MarketHours marketHours;
    class MarketResponseError {
        String error;
    }
    public MarketResponseError response;
}
