/*
 * Wraps a single non-null body string, and @Keep keeps it through code shrinking.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep

@Keep
data class EarningsSummaryBody(
    val body: String
)
