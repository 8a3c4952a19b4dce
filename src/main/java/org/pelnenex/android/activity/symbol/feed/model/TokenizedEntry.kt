/*
 * Pairs a token's kind with a map of string data for it.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep

@Keep
data class TokenizedEntry(
    val type: TokenizedType?,
    val data: Map<String, String>
)
