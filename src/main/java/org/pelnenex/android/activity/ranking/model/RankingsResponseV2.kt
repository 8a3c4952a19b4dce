/*
 * Wraps a ranking payload with an untyped status; both fields default to null.
 */
package org.pelnenex.android.activity.ranking.model

import androidx.annotation.Keep

@Keep
data class RankingsResponseV2(
    val status : Any? =null,
    val response : RankingV2? =null
)
