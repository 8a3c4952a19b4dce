/*
 * Holds one ranking type with its optional rank list and paging cursor.
 */
package org.pelnenex.android.activity.ranking.model

import androidx.annotation.Keep

@Keep
data class RankingV2(
    var type: String = "",
    val ranks: ArrayList<RanksV2>? = null,
    val cursor: RankingCursor? = null
)
