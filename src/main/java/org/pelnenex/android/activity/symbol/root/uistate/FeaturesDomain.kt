/*
 * Four flags telling which symbol features, like price alerts or earnings, apply.
 */
package org.pelnenex.android.activity.symbol.root.uistate

data class FeaturesDomain(
    val isPriceAlertSupported: Boolean,
    val hasSocialData: Boolean,
    val hasTrendingMessages: Boolean,
    val isEarningsEnabled: Boolean
)
