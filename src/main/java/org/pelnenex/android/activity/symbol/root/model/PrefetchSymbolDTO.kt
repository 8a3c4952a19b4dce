/*
 * Gson-mapped prefetch entry for one symbol: snake_case keys fill the display symbol, logo URL,
 * deep link and external ID. symbol and response keep their own names as keys, and only symbol is
 * declared non-null.
 */
package org.pelnenex.android.activity.symbol.root.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.home.model.ResponseV2

@Keep
data class PrefetchSymbolDTO(
    val symbol: String,
    @SerializedName("symbol_display")
    val displaySymbol: String?,
    @SerializedName("logo_url")
    val logoUrl: String?,
    @SerializedName("deeplink")
    val deepLink: String?,
    @SerializedName("external_id")
    val externalId: String?,
    val response: ResponseV2?,
)
