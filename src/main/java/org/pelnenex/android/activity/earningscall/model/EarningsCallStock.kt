/*
 * Carries one stock tied to a call as Gson reads it, with snake_case keys renamed to camelCase.
 * Only cta, symbolDisplay, deeplink and logoUrl are nullable; every other field is declared
 * non-null.
 */
package org.pelnenex.android.activity.earningscall.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.model.symbol.SymbolRegion

@Keep
data class EarningsCallStock(
    val cta: EarningsCallCTA?,
    val exchange: String,
    val id: Int,
    val symbol: String,
    @SerializedName("symbol_display")
    val symbolDisplay: String?,
    val region: SymbolRegion,
    val deeplink: String?,
    @SerializedName("symbol_mic")
    val symbolMic: String,
    val title: String,
    @SerializedName("logo_url")
    val logoUrl: String?,
)
