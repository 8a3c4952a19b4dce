/*
 * Optional text or text resource, icon resource and URL for one chip.
 */
package org.pelnenex.android.activity.symbol.crypto.model

data class ChipData(
    val chipDisplayText: String? = null,
    val chipDisplayRes: Int? = null,
    val chipIconResId: Int? = null,
    val url: String? = null
)
