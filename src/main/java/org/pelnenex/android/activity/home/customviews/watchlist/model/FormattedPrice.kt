/*
 * Describes a price for display, with each field read by Gson under either a PascalCase or a
 * snake_case JSON key. It is Parcelable, so it can be passed between Android components.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Keep stops shrinking from stripping a class Gson reads by reflection. Only useSubscript is
 * non-null. Gson may create instances without running the constructor, so a missing key can leave
 * isNegative null rather than false.
 */
@Keep
@Parcelize
data class FormattedPrice(
        @SerializedName(value = "UseSubscript", alternate = ["use_subscript"])
        val useSubscript: Boolean,
        @SerializedName(value = "RawValue", alternate = ["raw_value"])
        val rawValue: String?,
        @SerializedName(value = "CurrencyCode", alternate = ["currency_code"])
        val currencyCode: String?,
        @SerializedName(value = "CurrencyString", alternate = ["currency_string"])
        val currencyString: String?,
        @SerializedName(value = "ZerosAfterDecimal", alternate = ["zeros_after_decimal"])
        val zerosAfterDecimal: Int?,
        @SerializedName(value = "AfterZerosValue", alternate = ["after_zeros_value"])
        val afterZerosValue: Long?,
        @SerializedName(value = "IsNegative", alternate = ["is_negative"])
        val isNegative: Boolean? = false
) : Parcelable
