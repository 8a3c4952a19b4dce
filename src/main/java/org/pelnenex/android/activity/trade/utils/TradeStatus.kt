/*
 * Holds enums for a user's trade status and a stock's trade mode; StockTradeStatus's empty
 * companion lets extensions attach to it.
 */
package org.pelnenex.android.activity.trade.utils

object TradeStatus {
    enum class UserTradeStatus {
        requestedWaitlist, WAITLISTED, PENDING_MFA, VERIFIED, APPLICATION_PENDING, APPLICATION_REQURED, COMPLETED, ERROR
    }

    enum class StockTradeStatus {
        DISABLED, WHOLE, FRACTIONAL, LIQUIDATE_WHOLE, LIQUIDATE_FRACTIONAL;

        companion object
    }
}
