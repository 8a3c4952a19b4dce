/*
 * Reply reusing the request's strategy shape under "trading_strategy", together with a status.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

public class TradingStrategyResponse {

    @SerializedName("trading_strategy")
    public PostStrategyRequest tradingStrategy;

    public Response response;

}
