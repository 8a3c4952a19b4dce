/*
 * Stock identity with private setters, so only reflection-based deserialization such as Gson fills
 * these properties.
 */
package org.pelnenex.android.activity.model.rankings

import com.google.gson.annotations.SerializedName

class RankStock {
    /**
     * Read as a Float here, while RankingsStockId holds stock_id as a String.
     */
    @SerializedName("stock_id")
    var stockId: Float? = null
        private set

    var name: String? = null
        private set

    var symbol: String? = null
        private set
}
