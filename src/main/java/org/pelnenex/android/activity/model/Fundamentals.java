/*
 * Maps a fundamentals JSON object onto public fields. Market cap, ratios, EPS and the other
 * figures arrive as strings and are kept unparsed, so callers parse or display them as given. Only
 * the 52-week high and low and the 50-day moving average are doubles.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a symbol's fundamentals data.
 */
public class Fundamentals {
    @SerializedName("Name")
    public String name;
    @SerializedName("BusinessDescription")
    public String businessDescription;
    @SerializedName("Status")
    public String status;
    @SerializedName("MarketCapitalization")
    public String marketCap;
    @SerializedName("PERatio")
    public String peRatio;
    @SerializedName("PriceToBook")
    public String priceToBook;
    @SerializedName("EPS")
    public String eps;
    @SerializedName("EnterpriseOverEBITDA")
    public String enterpriseOverEbitda;
    @SerializedName("DividendYieldSecurity")
    public String dividendYieldSecurity;
    @SerializedName("RevenuePerEmployee")
    public String revenuePerEmployee;
    @SerializedName("Beta")
    public String beta;
    @SerializedName("ShortInterestShares")
    public String shortInterestShares;
    @SerializedName("ShortRatio")
    public String shortRatio;
    /**
     * When the key is absent, numeric fields stay at 0.0, which can't be told apart from a real
     * zero.
     */
    @SerializedName("HighPriceLast52Weeks")
    public double week52High;
    @SerializedName("LowPriceLast52Weeks")
    public double week52Low;
    @SerializedName("50DayMovingAverage")
    public double movingAverage50;
    @SerializedName("AverageDailyVolumeLast3Months")
    public String avgVolume3Months;
}
