/*
 * Banner ad: MAX id, height, targeting map and disclaimer flag.
 */
package org.pelnenex.android.activity.symbol.feed.model

data class BannerAdDomain(
        val maxAdId: String,
        val height: Int,
        val customTargetingMap: Map<*, *>,
        val shouldShowDisclaimerMessage: Boolean
)
