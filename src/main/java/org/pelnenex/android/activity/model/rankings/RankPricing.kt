/*
 * Price and percentage change, both nullable, so a missing value stays null.
 */
package org.pelnenex.android.activity.model.rankings

import com.google.gson.annotations.SerializedName

class RankPricing {
    var price: Double? = null

    @SerializedName("percentage_price_change")
    var percentageChange: Double? = null
}
