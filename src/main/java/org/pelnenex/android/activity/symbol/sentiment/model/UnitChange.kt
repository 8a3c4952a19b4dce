/*
 * Carries one reading as raw and normalized values, a change amount, and raw and normalized
 * labels.
 */
package org.pelnenex.android.activity.symbol.sentiment.model

import androidx.annotation.Keep

/**
 * label defaults to null, and loaded is mutable and starts false.
 */
@Keep
data class UnitChange (
        val value: Double,
        val valueNormalized: Double,
        val change: Double,
        val label: String? = null,
        var loaded: Boolean = false,
        var labelNormalized: String
)
