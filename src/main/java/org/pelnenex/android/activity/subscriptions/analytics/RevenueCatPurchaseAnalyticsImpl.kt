/*
 * Reports RevenueCat purchase results to AnalyticsManager as events of type Transaction. On
 * success, the orderId is sent as subscription_id, and the plan is looked up from the purchase's
 * planId. On failure, the event carries the error message.
 */
package org.pelnenex.android.activity.subscriptions.analytics

import javax.inject.Inject

import com.revenuecat.purchases.PurchasesError
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.subscriptions.model.PurchaseSuccess

class RevenueCatPurchaseAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager
) : RevenueCatPurchaseAnalytics {
    override suspend fun logPurchaseSuccess(purchaseSuccess: PurchaseSuccess) {
        // The plan property holds plan.value from fromSku applied to planId, not the raw planId.
        val plan = SubscriptionsMarketingAnalyticsPlan.fromSku(purchaseSuccess.planId)

        val analyticsEvent = AnalyticsEvent(
            eventName = RevenueCatPurchaseAnalyticsEvent.REVENUECAT_PURCHASE_SUCCESS.value,
            properties = mapOf(
                RevenueCatPurchaseProperties.SUBSCRIPTION_ID.value to purchaseSuccess.orderId,
                RevenueCatPurchaseProperties.PLAN.value to plan.value
            ),
            eventType = "Transaction"
        )

        analyticsManager.trackEvent(analyticsEvent)
    }


    override suspend fun logPurchaseFailed(
        marketingAnalyticsPlan: SubscriptionsMarketingAnalyticsPlan,
        revenueCatError: PurchasesError
    ) {
        val analyticsEvent = AnalyticsEvent(
            eventName = RevenueCatPurchaseAnalyticsEvent.REVENUECAT_PURCHASE_FAILED.value,
            properties = mutableMapOf<String, Any>().apply {
                // The map is typed String to Any, and toMap hands AnalyticsEvent a read-only copy
                // of it.
                put(RevenueCatPurchaseErrorProperties.ERROR_MESSAGE.value, revenueCatError.message)
            }.toMap(),
            eventType = "Transaction"
        )

        analyticsManager.trackEvent(analyticsEvent)
    }
}
