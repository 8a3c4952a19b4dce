/*
 * Gson-kept holder for a possibly null list of disabled symbol strings.
 */
package org.pelnenex.android.activity.symbol.crypto.model

import androidx.annotation.Keep

@Keep
data class ClaimProjectDisabledSymbolDTO(
    val disabledSymbols: List<String>?
)
