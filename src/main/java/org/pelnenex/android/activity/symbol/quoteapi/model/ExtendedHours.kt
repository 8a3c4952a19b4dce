/*
 * Describes a price outside the regular session, shaped like Combined, plus a SessionType naming
 * its session. Gson fills it and leaves absent keys null.
 */
package org.pelnenex.android.activity.symbol.quoteapi.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPriceV2

@Keep
data class ExtendedHours(
    val price: Double?,
    @SerializedName("price_formatted") val priceFormatted: FormattedPriceV2?,
    val change: Double?,
    @SerializedName("change_formatted") val changeFormatted: FormattedPriceV2?,
    @SerializedName("percent_change") val percentChange: Double?,
    val timestamp: String?,
    @SerializedName("session_type") val sessionType: SessionType?,
)
