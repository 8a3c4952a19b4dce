/*
 * Details of a symbol, read from the symbol key of SymbolDataResponse. It adds id, sentiment,
 * trending, watchlist and company fields to the price fields it inherits from SymbolPrices. Its
 * own keys are snake_case, while the inherited ones use the capitalised names declared there.
 */
package org.pelnenex.android.activity.model.symbol;

import com.google.gson.annotations.SerializedName;

/**
 * Details of a symbol
 */
public class SymbolData extends SymbolPrices
{
    public int id;

    @SerializedName("sentiment_value")
    public double sentimentValue;

    @SerializedName("trending_score")
    public double trendingScore;

    @SerializedName("sentiment_change")
    public double sentimentChange;

    @SerializedName("volume_change")
    public double volumeChange;

    @SerializedName("watchlist_count")
    public long watchlistCount;

    public boolean trending;

    public String title;

    public int followers;

    public String industry;

    public String sector;

    public String exchange;
}
