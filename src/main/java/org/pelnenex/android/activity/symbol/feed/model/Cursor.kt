/*
 * Paging marker: a more flag, false by default, and nullable since and max.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep

@Keep
data class Cursor(
    val more: Boolean = false,
    val since: Long?,
    val max: Long?
)
