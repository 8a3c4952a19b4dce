/*
 * Suspending analytics hooks for the result of a RevenueCat purchase. Success gets the purchase
 * data; failure gets the plan and the RevenueCat error.
 */
package org.pelnenex.android.activity.subscriptions.analytics

import com.revenuecat.purchases.PurchasesError
import org.pelnenex.android.activity.subscriptions.model.PurchaseSuccess

interface RevenueCatPurchaseAnalytics {
    suspend fun logPurchaseSuccess(purchaseSuccess: PurchaseSuccess)
    suspend fun logPurchaseFailed(
        marketingAnalyticsPlan: SubscriptionsMarketingAnalyticsPlan,
        revenueCatError: PurchasesError
    )
}
