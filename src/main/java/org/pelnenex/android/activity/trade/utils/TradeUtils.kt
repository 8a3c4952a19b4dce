/*
 * Holds lowercase enums for order status, order type and side, so each name matches its lowercase
 * text; empty companions allow extensions.
 */
package org.pelnenex.android.activity.trade.utils

object TradeUtils {
    enum class TradeStatus {
        placed, accepted, filled, executed, canceled, rejected, pending, pending_cancel, pending_replace, partially_filled, complete
    }

    enum class OrderType {
        market, limit, stop, stop_limit;

        companion object
    }

    enum class Side {
        buy, sell, liquidate, short_sell;

        companion object
    }
}
