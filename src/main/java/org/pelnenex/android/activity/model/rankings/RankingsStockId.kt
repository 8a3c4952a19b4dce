/*
 * Pairs a stock id with a value, both kept as strings; the JSON key val fills value.
 */
package org.pelnenex.android.activity.model.rankings

import com.google.gson.annotations.SerializedName

class RankingsStockId {
    @SerializedName("stock_id")
    var stockId: String? = null
        private set
    @SerializedName("val")
    var value: String? = null
        private set
}
