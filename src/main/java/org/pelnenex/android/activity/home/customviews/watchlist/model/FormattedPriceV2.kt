/*
 * Carries the raw value, zero count, digits after the zeros and sign, like FormattedPrice but
 * without the subscript flag or currency fields.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * It uses the same dual JSON key names and Parcelable support. Every field is nullable, so readers
 * must handle absent values.
 */
@Keep
@Parcelize
@Suppress("SpellCheckingInspection")
data class FormattedPriceV2(
    @SerializedName(value = "RawValue", alternate = ["raw_value"])
    val rawValue: String?,
    @SerializedName(value = "ZerosAfterDecimal", alternate = ["zeros_after_decimal"])
    val zerosAfterDecimal: Int?,
    @SerializedName(value = "AfterZerosValue", alternate = ["after_zeros_value"])
    val afterZerosValue: Long?,
    @SerializedName(value = "IsNegative", alternate = ["is_negative"])
    val isNegative: Boolean? = false
) : Parcelable
