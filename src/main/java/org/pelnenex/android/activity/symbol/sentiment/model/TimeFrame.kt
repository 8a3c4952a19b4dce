/*
 * Maps a JSON object whose keys 1D, 1W, 1M, 3M, 6M, 1Y and ALL each hold one UnitTime.
 */
package org.pelnenex.android.activity.symbol.sentiment.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * SerializedName binds each Gson key to its property, since keys that begin with digits cannot be
 * Kotlin property names.
 */
@Keep
data class TimeFrame (
        @SerializedName("1D")
        val oneDay: UnitTime,
        @SerializedName("1W")
        val oneWeek: UnitTime,
        @SerializedName("1M")
        val oneMonth: UnitTime,
        @SerializedName("3M")
        val threeMonths: UnitTime,
        @SerializedName("6M")
        val sixMonths: UnitTime,
        @SerializedName("1Y")
        val oneYear: UnitTime,
        @SerializedName("ALL")
        val allTime: UnitTime
)
