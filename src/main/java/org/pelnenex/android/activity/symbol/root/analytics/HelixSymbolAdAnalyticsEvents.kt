/*
 * Event names for the HelixSymbol ad; value is what AnalyticsManager receives.
 */
package org.pelnenex.android.activity.symbol.root.analytics

enum class HelixSymbolAdAnalyticsEvents(val value: String) {
    VIEW_HELIX_AD("view_helix_ad"),
    CLICK_HELIX_AD("click_helix_ad")
}
