/*
 * Event names for the GeminiAd clicks; value is the string that GeminiAdAnalyticsImpl passes as
 * the event name.
 */
package org.pelnenex.android.activity.symbol.root.analytics

enum class GeminiAdAnalyticsEvents(val value: String) {
    CLICK_GEMINI_TRADE_BUTTON("click_gemini_trade_button"),
    CLICK_GEMINI_CRYPTOTWITS_AD("click_gemini_cryptotwits_ad"),
}
