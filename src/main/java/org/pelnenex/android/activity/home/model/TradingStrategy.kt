/*
 * A user's trading profile read by Gson, with two snake_case keys mapped onto camelCase fields;
 * all fields are nullable and Parcelable.
 */
package org.pelnenex.android.activity.home.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TradingStrategy(
    val experience: String?,
    val approach: String?,
    @SerializedName("assets_frequently_traded") val assetsFrequentlyTraded: List<String>?,
    @SerializedName("holding_period") val holdingPeriod: String?
) : Parcelable
