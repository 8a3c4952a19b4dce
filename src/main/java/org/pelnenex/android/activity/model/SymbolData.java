/*
 * Extends the price fields of SymbolPrices with descriptive, follower and trending data for one
 * symbol, so a single JSON object fills both sets of fields. Numeric fields whose keys are absent
 * stay at zero.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

public class SymbolData extends SymbolPrices {
    public String exchange;
    public String title;
    public int followers;
    public int id;
    public String industry;
    public String sector;
    @SerializedName("trending_score")
    public double trendingScore;
    @SerializedName("watchlist_count")
    public long watchlistCount;
    @SerializedName("volume_change")
    public double volumeChange;
    @SerializedName("sentiment_change")
    public double sentimentChange;
    @SerializedName("sentiment_value")
    public double sentimentValue;
    public boolean trending;
}
