/*
 * Carries contract details that Gson reads from snake_case JSON keys. The 52-week high and low and
 * the margins stay strings, volume is the only number, and any absent key is null.
 */
package org.pelnenex.android.activity.symbol.quoteapi.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContractSpecsDTO(
    @SerializedName("high_price_last_52_weeks") val highPriceLast52Weeks: String?,
    @SerializedName("low_price_last_52_weeks") val lowPriceLast52Weeks: String?,
    val volume: Long?,
    val exchange: String?,
    @SerializedName("contract_name") val contractName: String?,
    @SerializedName("trading_hours") val tradingHours: String?,
    @SerializedName("contract_size") val contractSize: String?,
    @SerializedName("tick_value") val tickValue: String?,
    @SerializedName("initial_margin") val initialMargin: String?,
    @SerializedName("maintenance_margin") val maintenanceMargin: String?,
    @SerializedName("months_traded") val monthsTraded: String?,
)
