/*
 * Parcelable request body nesting the strategy answers under the key "trading_strategy".
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class TradingStrategyRequest {

    @SerializedName("trading_strategy")
    public PostStrategyRequest tradingStrategy;

}
