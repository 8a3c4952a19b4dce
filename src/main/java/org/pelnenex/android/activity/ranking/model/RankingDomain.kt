/*
 * One page of ranking rows plus its cursor; both may be null.
 */
package org.pelnenex.android.activity.ranking.model

data class RankingDomain(
    val ranks: List<RankUI>?,
    val cursor: RankingCursor?
)
