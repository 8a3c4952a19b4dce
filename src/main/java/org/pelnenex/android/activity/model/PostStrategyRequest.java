/*
 * Parcelable trading-strategy body with four string answers. Gson writes three of them under
 * snake_case keys and writes approach under its own field name.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class PostStrategyRequest {

    public String approach;

    @SerializedName("asset_classes_traded")
    public String assetClassesTraded;

    @SerializedName("holding_period")
    public String holdingPeriod;

    @SerializedName("trading_experience")
    public String tradingExperience;


}
