/*
 * One ranked entry; every field has a default, so each may be absent.
 */
package org.pelnenex.android.activity.ranking.model

import androidx.annotation.Keep

@Keep
data class RanksV2(
    val rank: Int = 0,
    val value: Float = 0.0F,
    val stock: RankStockV2? = null,
    val pricing: RankPricingV2? = null
)
