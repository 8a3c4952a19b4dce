/*
 * Flag data: an enable switch, an optional default link and an optional map of custom links.
 */
package org.pelnenex.android.activity.symbol.root.model

import androidx.annotation.Keep

@Keep
data class GeminiSymbolFFData(
    val customLinks: Map<String, String>?,
    val defaultLink: String?,
    val isEnabled: Boolean
)
