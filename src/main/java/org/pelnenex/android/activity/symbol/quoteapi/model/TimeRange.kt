/*
 * Holds an optional from and to pair of strings, kept through code shrinking.
 */
package org.pelnenex.android.activity.symbol.quoteapi.model

import androidx.annotation.Keep

@Keep
data class TimeRange(
    val from: String?,
    val to: String?
)
