/*
 * Declares the suspend tracking calls that subscription screens make, one per user action or
 * purchase outcome. Most arguments are enums rather than raw strings, and the implementation turns
 * each call into one analytics event. Because every method is suspend, it must be called from a
 * coroutine.
 */
package org.pelnenex.android.activity.subscriptions.analytics

import org.pelnenex.android.activity.home.model.PremiumData
import org.pelnenex.android.activity.subscriptions.model.SubscriptionFeatureData

interface SubscriptionsMarketingPageAnalytics {
    suspend fun trackSkuEvent(
        skuId: String?,
        location: SubscriptionsMarketingAnalyticsLocation,
        eventName: SubscriptionsMarketingAnalyticsEvents
    )

    suspend fun trackUpgradeCtaClicked(location: SubscriptionsMarketingAnalyticsLocation)

    /**
     * Here plan is a raw SKU string; the implementation maps it through fromSku, so an unmatched
     * value is reported as unknown_plan.
     */
    suspend fun trackPaymentSuccessProcessing(
        plan: String,
        location: SubscriptionsMarketingAnalyticsLocation
    )

    suspend fun trackRemoveAdsCtaClicked(
        context: SubscriptionsMarketingAnalyticsContext,
        location: SubscriptionsMarketingAnalyticsLocation
    )

    suspend fun trackLocationEvent(
        location: SubscriptionsMarketingAnalyticsLocation,
        eventName: SubscriptionsMarketingAnalyticsEvents
    )

    suspend fun trackSettingsClicked(
        premiumData: PremiumData?
    )

    /**
     * Kotlin overrides use these null defaults, so callers may omit tier and successSource; a null
     * one is left out of the event.
     */
    suspend fun trackNewAdFreeSubscriptionWithTierLocation(
        tier: SubscriptionsMarketingAnalyticsPlan? = null,
        location: SubscriptionsMarketingAnalyticsLocation,
        successSource: SubscriptionsPurchaseSuccessSource? = null,
        eventName: SubscriptionsMarketingAnalyticsEvents
    )

    suspend fun trackAdFreeProfileMenuClicked()

    suspend fun trackDetailsPageViewed(
        premiumData: PremiumData?
    )

    suspend fun trackManageSubscriptionClicked(
        premiumData: PremiumData?
    )

    suspend fun trackPurchaseFailure(
        plan: SubscriptionsMarketingAnalyticsPlan?,
        location: SubscriptionsMarketingAnalyticsLocation,
        failureSource: SubscriptionsPurchaseFailureSource?,
        eventName: SubscriptionsMarketingAnalyticsEvents
    )

    suspend fun trackMarketingIconClicked(feature: SubscriptionFeatureData.FeatureInfoType)
}
