/*
 * Flag data: an enable switch, an optional disabled-locale list and an optional supported-symbol
 * map.
 */
package org.pelnenex.android.activity.symbol.root.model

import androidx.annotation.Keep

@Keep
data class HelixSymbolFFData(
    val isEnabled: Boolean,
    val disabledLocales: List<String>?,
    val supportedSymbols: Map<String, String>?
)
