/*
 * Pairs a symbol string with its countdown, and compares and hashes both, so two pairs are equal
 * only when the symbol and every countdown field match.
 */
package org.pelnenex.android.activity.earningscall.model

class EarningsCallRemainingTimeWithSymbol(symbol: String,
                                          remainingTime: EarningsCallRemainingTime) {
    val symbol: String = symbol
    val remainingTime: EarningsCallRemainingTime = remainingTime

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EarningsCallRemainingTimeWithSymbol) return false

        if (symbol != other.symbol) return false
        if (remainingTime != other.remainingTime) return false

        return true
    }

    /**
     * The hash is 31 times the symbol's hash plus the countdown's hash, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = symbol.hashCode()
        result = 31 * result + remainingTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "EarningsCallRemainingTimeWithSymbol(symbol=$symbol, remainingTime=$remainingTime)"
    }
}
