/*
 * Settings for an AppLovin MAX ad: id, height and width, MaxAdFormat, placement, custom targeting
 * and a disclaimer flag.
 */
package org.pelnenex.android.activity.symbol.feed.model

import com.applovin.mediation.MaxAdFormat

data class AppLovinMaxAdDomain(
        val maxAdId: String,
        val height: Int,
        val width: Int,
        val maxAdFormat: MaxAdFormat,
        val placement: String,
        val customTargetingMap: Map<*, *>,
        val shouldShowDisclaimerMessage: Boolean
)
