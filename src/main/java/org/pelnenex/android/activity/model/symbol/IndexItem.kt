/*
 * A market index entry read by Gson, with pricing, follow and watchlist details.
 */
package org.pelnenex.android.activity.model.symbol

import com.google.gson.annotations.SerializedName

class IndexItem {
    var id: Int = 0
    var symbol: String? = null
    var title: String? = null
    @SerializedName("has_pricing")
    var hasPricing: Boolean = false
    var isFollowing: Boolean = false
    var watchlistCount: Int = 0
}
