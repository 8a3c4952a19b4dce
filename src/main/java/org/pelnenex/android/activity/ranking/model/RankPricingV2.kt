/*
 * Pricing for a ranked item, parsed from JSON by Gson.
 */
package org.pelnenex.android.activity.ranking.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPriceV2

/**
 * Keep preserves field names for Gson reflection; snake_case keys map through SerializedName, and
 * every field defaults to null.
 */
@Keep
data class RankPricingV2(
    val price: Double? = null,
    val priceFormatted: FormattedPriceV2? = null,
    @SerializedName("percentage_price_change")
    val percentageChange: Double? = null,
    @SerializedName("currency_code")
    val currencyCode: String? = null
)
