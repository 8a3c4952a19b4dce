/*
 * Bundles a RevenueCat PurchasesError with a SubscriptionsMarketingAnalyticsPlan and a canceled
 * flag; all three values are required.
 */
package org.pelnenex.android.activity.subscriptions.model

import com.revenuecat.purchases.PurchasesError
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingAnalyticsPlan

data class RevenueCatPurchaseFailed(
    val canceled: Boolean,
    val plan: SubscriptionsMarketingAnalyticsPlan,
    val error: PurchasesError,
)
