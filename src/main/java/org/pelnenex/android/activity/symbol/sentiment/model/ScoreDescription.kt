/*
 * Holds one score, its change, an optional type label and a mutable loaded flag that counts in
 * equality.
 */
package org.pelnenex.android.activity.symbol.sentiment.model

import androidx.annotation.Keep

@Keep
data class ScoreDescription(
    val mainScore: Double,
    val change: Double,
    val sentimentType: String? = null,
    var isLoaded: Boolean = false
)
