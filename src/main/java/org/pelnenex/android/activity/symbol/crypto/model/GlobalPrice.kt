/*
 * Gson model of a price in one currency, holding the raw number beside a formatted form.
 */
package org.pelnenex.android.activity.symbol.crypto.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPrice

@Keep
data class GlobalPrice(
    val currency: String?,
    val price: Double?,
    @SerializedName("price_formatted") val priceFormatted: FormattedPrice?
)
