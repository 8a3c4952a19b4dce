/*
 * Parameter keys for ad events; campaign clicks use CAMPAIGN_ID, TYPE and ATTRIBUTION.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

enum class GAMAnalyticsConstants(val value: String) {
    SYMBOL_ADDED("symbol_added"),
    ATTRIBUTION("attribution"),
    CAMPAIGN_ID("campaign_id"),
    TYPE("type"),
}
