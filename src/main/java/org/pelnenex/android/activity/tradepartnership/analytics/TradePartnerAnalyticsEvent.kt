/*
 * Analytics event names, each carrying the string sent as its value.
 */
package org.pelnenex.android.activity.tradepartnership.analytics

enum class TradePartnerAnalyticsEvent(val value: String) {
    TRADE_BUTTON_CLICKED("trade_button_clicked"),
    CONTINUE_CLICKED_TRADE_MODAL("continue_clicked_trade_modal")
}
