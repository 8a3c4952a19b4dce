/*
 * Decides whether a quote price DTO has anything worth showing: a non-zero last price, change or
 * percent change, a non-zero extended-hours or combined figure, or any preformatted text.
 */
package org.pelnenex.android.activity.util.extensions

import kotlin.math.abs

import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

fun SymbolQuoteV2PriceDTO?.hasAnyPriceData(): Boolean {
    // A null DTO never counts as having data.
    if (this == null) return false

    val hasLast = last.isNonZero()
    val hasChange = change.isNonZero() || percentChange.isNonZero()

    // extended hours
    val ext = extendedHours
    val hasExtendedHours = ext?.let {
        it.price.isNonZero() || (it.change.isNonZero() || it.percentChange.isNonZero())
    } == true

    // any preformatted value counts as data
    val hasFormatted = lastFormatted != null || changeFormatted != null ||
        ext?.priceFormatted != null || ext?.changeFormatted != null

    val hasCombined = combined?.let {
        it.change.isNonZero() || it.percentChange.isNonZero() || it.price.isNonZero()
    } == true

    return hasLast || hasChange || hasExtendedHours || hasFormatted || hasCombined
}

/**
 * Null, and any magnitude at or below 1e-12 such as 1e-15, counts as zero.
 */
private fun Double?.isNonZero(): Boolean = this != null && abs(this) > 1e-12
