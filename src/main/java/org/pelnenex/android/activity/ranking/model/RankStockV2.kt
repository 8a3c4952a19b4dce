/*
 * Stock identity for a ranked entry, parsed by Gson.
 */
package org.pelnenex.android.activity.ranking.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * symbolDisplay, symbolMic and logoUrl have no defaults, so direct constructor calls must pass
 * them.
 */
@Keep
data class RankStockV2(
    val symbol: String? = null,
    val name: String? = null,
    @SerializedName("symbol_display")
    val symbolDisplay: String?,
    @SerializedName("symbol_mic")
    val symbolMic: String?,
    @SerializedName("logo_url")
    val logoUrl: String?,
    @SerializedName("stock_id")
    val stockId: Float? = null
)
