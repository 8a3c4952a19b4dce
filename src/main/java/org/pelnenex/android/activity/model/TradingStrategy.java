/*
 * Trading profile with experience, approach and holding period. Assets arrive as a list under
 * "assets_frequently_traded", unlike the single string that PostStrategyRequest sends.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TradingStrategy {

    public String experience;

    public String approach;

    @SerializedName("assets_frequently_traded")
    public List<String> assetsFreqTraded;

    @SerializedName("holding_period")
    public String holdingPeriod;

}
