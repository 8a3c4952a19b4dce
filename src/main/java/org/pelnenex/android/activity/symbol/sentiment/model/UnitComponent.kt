/*
 * Groups three UnitChange readings that Gson reads from the JSON keys 15m, 24h and now.
 */
package org.pelnenex.android.activity.symbol.sentiment.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Two of the keys begin with digits, so SerializedName supplies them.
 */
@Keep
data class UnitComponent (
     @SerializedName("15m")
     val fifteenMinutes: UnitChange,
     @SerializedName("24h")
     val twentyFourHours: UnitChange,
     @SerializedName("now")
     val now: UnitChange

)
