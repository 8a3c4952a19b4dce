/*
 * Symbol model that Parcelize makes Parcelable, so it can be passed in a Bundle or Intent.
 */
package org.pelnenex.android.activity.symbol.feed.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SymbolDomain(
    val symbol: String,
    val displaySymbol: String,
    val symbolMic: String?,
    val companyName: String?,
    val logoUrl: String?,
    val deeplink: String? = null
) : Parcelable {
    /**
     * Compares all six constructor properties in turn. The data class hashCode is not overridden
     * and covers the same six, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SymbolDomain) return false

        if (symbol != other.symbol) return false
        if (displaySymbol != other.displaySymbol) return false
        if (symbolMic != other.symbolMic) return false
        if (companyName != other.companyName) return false
        if (logoUrl != other.logoUrl) return false
        if (deeplink != other.deeplink) return false

        return true
    }
}
