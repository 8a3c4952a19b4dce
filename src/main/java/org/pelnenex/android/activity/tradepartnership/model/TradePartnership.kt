/*
 * Gson-mapped data for a trade partnership offer: button URL, modal HTML and partner type, plus
 * optional button text and symbol.
 */
package org.pelnenex.android.activity.tradepartnership.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TradePartnership(
    @SerializedName("button_url")
    val buttonUrl: String?,
    @SerializedName("modal_html")
    val modalHtml: String?,
    val partnership: TradePartnershipType?,
    val buttonText: Int? = null,
    val symbol: String? = null
)
