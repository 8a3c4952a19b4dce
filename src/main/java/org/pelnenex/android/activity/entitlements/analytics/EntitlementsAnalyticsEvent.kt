/*
 * Analytics event names for entitlement gating, each carrying the string that is tracked.
 */
package org.pelnenex.android.activity.entitlements.analytics

enum class EntitlementsAnalyticsEvent(
    val eventName: String,
) {
    CLICKED_ON_MARKETS_LISTS_HARD_GATING("clicked_on_markets_lists_hard_gating"),
}
