/*
 * Holds one symbol's now and then prices as strings, with their formatted forms and a change
 * color, and gives the class hand-written value equality like a data class.
 */
package org.pelnenex.android.activity.symbol.feed.model

import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPrice

/**
 * The two formatted prices are private, so outside code sees them only through equals, hashCode
 * and toString below.
 */
class MessagePriceDomain(
        val nowPrice: String,
        private val nowPriceFormatted: FormattedPrice?,
        val thenPrice: String,
        private val thenPriceFormatted: FormattedPrice?,
        val formattedCurrent: String,
        val symbol: String,
        val changeColor: Int

) {
    /**
     * Compares all seven constructor values, private ones included, so two instances built from
     * the same data are equal; FormattedPrice comparison relies on that type's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessagePriceDomain) return false

        if (nowPrice != other.nowPrice) return false
        if (nowPriceFormatted != other.nowPriceFormatted) return false
        if (thenPrice != other.thenPrice) return false
        if (thenPriceFormatted != other.thenPriceFormatted) return false
        if (formattedCurrent != other.formattedCurrent) return false
        if (symbol != other.symbol) return false
        if (changeColor != other.changeColor) return false

        return true
    }

    /**
     * Folds the same seven values as equals with multiplier 31, a null formatted price adding 0,
     * so equal instances share a hash; a field added to equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = nowPrice.hashCode()
        result = 31 * result + (nowPriceFormatted?.hashCode() ?: 0)
        result = 31 * result + thenPrice.hashCode()
        result = 31 * result + (thenPriceFormatted?.hashCode() ?: 0)
        result = 31 * result + formattedCurrent.hashCode()
        result = 31 * result + symbol.hashCode()
        result = 31 * result + changeColor.hashCode()
        return result
    }

    override fun toString(): String {
        // Also prints the private formatted prices; a null one appears as the text null.
        return "MessagePriceDomain(nowPrice=$nowPrice, nowPriceFormatted=$nowPriceFormatted, thenPrice=$thenPrice, thenPriceFormatted=$thenPriceFormatted, formattedCurrent=$formattedCurrent, symbol=$symbol, changeColor=$changeColor)"
    }
}
