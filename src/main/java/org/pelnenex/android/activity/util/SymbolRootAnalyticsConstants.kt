/*
 * Analytics keys for the symbol page, each entry holding its lowercase string key in value.
 */
package org.pelnenex.android.activity.util

enum class SymbolRootAnalyticsConstants(val value: String) {
    SYMBOL_ALERT_COUNT("symbol_alert_counts"),
    HAS_EXISTING_ALERTS("has_existing_alerts"),
    USER_EMAIL_VERIFIED("user_email_verified"),
    SYMBOL_PAGE("symbol_page"),
    ALERT_ICON_CLICKED("alert_icon_clicked"),
    CLICK_SYMBOL_TAB("click_symbol_tab"),
    CLICK_SYMBOL_REP("click_symbol_rep"),
    CLICK_ON_CHAT_BUTTON("click_on_chat_button"),
    SYMBOL_INFO_TAB("symbol_info_tab"),
}
