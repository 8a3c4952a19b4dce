/*
 * Parcelable structured payload attached to a message. One flat set of fields covers both
 * predictions (target and final prices, accuracy, hit flag) and trades (side, order type, share
 * quantity), next to shared symbol, price and user fields. Gson fills whatever keys the JSON
 * carries and leaves every other field at its default.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import org.parceler.Parcel;
import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPriceV2;
import org.pelnenex.android.activity.model.lists.ListUser;

@Parcel
public class Structurable {

    @SerializedName("stock_id")
    public int stockId;
    public String type;
    /**
     * Maps image keys to string values; it is null when the JSON has no images object.
     */
    public HashMap<String, String> images;
    public double price;
    public String state;

    @SerializedName("created_at")
    public String createdAt;

    public String id;
    public String symbol;
    public String title;
    @SerializedName("symbol_display")
    public String displaySymbol;

    //predictions
    public String description;
    @SerializedName("target_date")
    public String targetDate;
    public String status;
    /**
     * Boxed Doubles without an initializer stay null when their key is absent, which keeps a
     * missing price distinct from zero.
     */
    @SerializedName("initial_price")
    public Double initialPrice;
    @SerializedName("initial_price_formatted")
    public FormattedPriceV2 initialPriceFormatted;
    @SerializedName("current_price_formatted")
    public FormattedPriceV2 currentPriceFormatted;

    @SerializedName("final_price")
    public Double finalPrice;
    @SerializedName("final_price_formatted")
    public FormattedPriceV2 finalPriceFormatted;
    /**
     * Initialized to 0.0, so a missing key reads as zero. An explicit JSON null still replaces it
     * with null, because Gson assigns null to non-primitive fields.
     */
    @SerializedName("final_price_change")
    public Double finalPriceChange = 0.0;
    @SerializedName("final_price_change_percent")
    public Double finalPriceChangePercent = 0.0;

    @SerializedName("target_price")
    public Double targetPrice;
    @SerializedName("target_price_formatted")
    public FormattedPriceV2 targetPriceFormatted;
    @SerializedName("target_price_change")
    public Double targetPriceChange;
    @SerializedName("target_price_change_percent")
    public Double targetPriceChangePercent;

    @SerializedName("target_datetime")
    public String targetDateTime;
    @SerializedName("target_accuracy")
    public Double targetAccuracy = 0.0;

    /**
     * Boxed Boolean with three states: null when the key "is_hit" is absent, otherwise true or
     * false.
     */
    public Boolean is_hit;

    //Trades
    public String side;
    @SerializedName("order_type")
    public String orderType;
    /**
     * The share quantity arrives as a string, not a number.
     */
    @SerializedName("shares_quantity")
    public String sharesQuantity;
    @SerializedName("share_copy")
    public String shareCopy;

    @SerializedName("current_price")
    public Double currentPrice = 0.0;
    @SerializedName("percent_change_since_created")
    public Double percentChangeSinceCreated = 0.0;


    public String exchange;

    public ListUser user;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("symbol_mic")
    public String symbolMic;
    @SerializedName("logo_url")
    public String logoUrl;
}
