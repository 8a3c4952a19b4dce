/*
 * Price snapshot for one symbol attached to a message. It pairs the price when the message was
 * posted with the current price and the absolute and percent change since then. The formatted
 * variants start null and stay null unless the JSON supplies them.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPrice;

public class MessagePrices {
    public int id;
    public String symbol;
    public String exchange;
    public float price;
    @SerializedName("price_formatted")
    public FormattedPrice priceFormatted = null;
    @SerializedName("current_price")
    public String currentPrice;
    @SerializedName("current_price_formatted")
    public FormattedPrice currentPriceFormatted = null;
    @SerializedName("change_since_message")
    public String changeSinceMessage;
    @SerializedName("percent_change_since_message")
    public String percentChangeSinceMessage;


}
