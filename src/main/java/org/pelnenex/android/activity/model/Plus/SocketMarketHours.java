/*
 * Socket message with a type string and MarketHours under the market_hours key.
 */
package org.pelnenex.android.activity.model.Plus;

import com.google.gson.annotations.SerializedName;

public class SocketMarketHours {
    public String type;

    @SerializedName("market_hours")
    public MarketHours marketHours;
}
