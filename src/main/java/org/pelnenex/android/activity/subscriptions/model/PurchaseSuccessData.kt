/*
 * Pairs an optional premium tier with a SubscriptionsPurchaseSuccessSource value, which is always
 * required.
 */
package org.pelnenex.android.activity.subscriptions.model

import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsPurchaseSuccessSource

data class PurchaseSuccessData(
    val premiumTier: String?,
    val successSource: SubscriptionsPurchaseSuccessSource,
)
