/*
 * Attribution string that marks analytics calls as coming from an ad campaign.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

enum class GAMAdAttribution(val value: String) {
    AD_CAMPAIGN("ad_campaign")
}
