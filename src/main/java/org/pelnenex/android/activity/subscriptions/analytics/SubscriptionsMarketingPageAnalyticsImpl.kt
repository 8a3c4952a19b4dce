/*
 * Turns each tracking call into one AnalyticsEvent and hands it to the injected AnalyticsManager,
 * whose trackEvent is suspend. Every method follows the same path: it picks an event name, builds
 * a property map keyed by SubscriptionsMarketingAnalyticsProperties values, and sets an event type
 * of Navigation or Other. The class keeps no state of its own, so calls may come in any order.
 * Plan values reach the map in three ways: an exact SKU match, fromSku prefix matching, or
 * buildPlanKey from PremiumData.
 */
package org.pelnenex.android.activity.subscriptions.analytics

import javax.inject.Inject

import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.home.model.PremiumData
import org.pelnenex.android.activity.subscriptions.model.SubscriptionFeatureData
import org.pelnenex.android.activity.util.extensions.orElseCompute

/**
 * AnalyticsManager arrives by constructor injection and is the only place any event goes.
 */
class SubscriptionsMarketingPageAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager,
) : SubscriptionsMarketingPageAnalytics {
    override suspend fun trackSkuEvent(
        skuId: String?,
        location: SubscriptionsMarketingAnalyticsLocation,
        eventName: SubscriptionsMarketingAnalyticsEvents
    ) {
        // The SKU is matched exactly, not by prefix as in fromSku, so android_edge_monthly gives
        // edge_monthly, while a null, suffixed or unknown SKU gives an empty plan string rather
        // than unknown_plan.
        analyticsManager.trackEvent(
            AnalyticsEvent(
                eventName = eventName.value,
                properties = mapOf(
                    SubscriptionsMarketingAnalyticsProperties.PLAN.value to when (skuId) {
                        "android_ad_free_monthly" -> SubscriptionsMarketingAnalyticsPlan.AD_FREE_MONTHLY.value
                        "android_ad_free_yearly" -> SubscriptionsMarketingAnalyticsPlan.AD_FREE_YEARLY.value
                        "android_edge_monthly" -> SubscriptionsMarketingAnalyticsPlan.EDGE_MONTHLY.value
                        "android_edge_yearly" -> SubscriptionsMarketingAnalyticsPlan.EDGE_YEARLY.value
                        else -> ""
                    },
                    SubscriptionsMarketingAnalyticsProperties.LOCATION.value to location.value
                ),
                eventType = "Other"
            )
        )
    }

    override suspend fun trackUpgradeCtaClicked(location: SubscriptionsMarketingAnalyticsLocation) {
        analyticsManager.trackEvent(
            AnalyticsEvent(
                eventName = SubscriptionsMarketingAnalyticsEvents.SUBSCRIPTION_UPGRADE_CTA_CLICKED.value,
                properties = mapOf(
                    SubscriptionsMarketingAnalyticsProperties.LOCATION.value to location.value
                ),
                eventType = "Navigation"
            )
        )
    }

    override suspend fun trackPaymentSuccessProcessing(
        plan: String,
        location: SubscriptionsMarketingAnalyticsLocation
    ) {
        // Unlike trackSkuEvent, the plan goes through fromSku, so android_ad_free_yearly_promo is
        // reported as ad_free_yearly and an unmatched string as unknown_plan.
        analyticsManager.trackEvent(
            AnalyticsEvent(
                eventName = SubscriptionsMarketingAnalyticsEvents.SUBSCRIPTION_PAYMENT_SUCCESS_BUT_PROCESSING.value,
                properties = mapOf(
                    SubscriptionsMarketingAnalyticsProperties.PLAN.value to SubscriptionsMarketingAnalyticsPlan.fromSku(
                        plan
                    ).value,
                    SubscriptionsMarketingAnalyticsProperties.LOCATION.value to location.value
                ),
                eventType = "Navigation"
            )
        )
    }

    override suspend fun trackRemoveAdsCtaClicked(
        context: SubscriptionsMarketingAnalyticsContext,
        location: SubscriptionsMarketingAnalyticsLocation
    ) {
        // Carries two properties, context and location, both taken from the enums' value strings.
        analyticsManager.trackEvent(
            AnalyticsEvent(
                eventName = SubscriptionsMarketingAnalyticsEvents.REMOVE_ADS_CTA_CLICKED.value,
                properties = mapOf(
                    SubscriptionsMarketingAnalyticsProperties.CONTEXT.value to context.value,
                    SubscriptionsMarketingAnalyticsProperties.LOCATION.value to location.value
                ),
                eventType = "Other"
            )
        )
    }

    override suspend fun trackLocationEvent(
        location: SubscriptionsMarketingAnalyticsLocation,
        eventName: SubscriptionsMarketingAnalyticsEvents
    ) {
        // Handles events that need only a location; the caller chooses the event name.
        analyticsManager.trackEvent(
            AnalyticsEvent(
                eventName = eventName.value,
                properties = mapOf(
                    SubscriptionsMarketingAnalyticsProperties.LOCATION.value to location.value
                ),
                eventType = "Other"
            )
        )
    }

    override suspend fun trackSettingsClicked(
        premiumData: PremiumData?
    ) {
        // The plan key comes from the user's current PremiumData through buildPlanKey, not from a
        // SKU.
        analyticsManager.trackEvent(
            AnalyticsEvent(
                eventName = SubscriptionsMarketingAnalyticsEvents.SUBSCRIPTION_SETTINGS_CLICKED.value,
                properties = mapOf(
                    SubscriptionsMarketingAnalyticsProperties.PLAN.value to buildPlanKey(
                        premiumData
                    ),
                ),
                eventType = "Other"
            )
        )
    }

    override suspend fun trackNewAdFreeSubscriptionWithTierLocation(
        tier: SubscriptionsMarketingAnalyticsPlan?,
        location: SubscriptionsMarketingAnalyticsLocation,
        successSource: SubscriptionsPurchaseSuccessSource?,
        eventName: SubscriptionsMarketingAnalyticsEvents
    ) {
        // buildMap lets optional properties be skipped, so the event carries one, two or three
        // keys depending on which arguments are null.
        analyticsManager.trackEvent(
            AnalyticsEvent(
                eventName = eventName.value,
                properties = buildMap {
                    // A null tier leaves PLAN out altogether, unlike trackPurchaseFailure, which
                    // always writes PLAN.
                    tier?.let { put(SubscriptionsMarketingAnalyticsProperties.PLAN.value, it.value) }
                    put(SubscriptionsMarketingAnalyticsProperties.LOCATION.value, location.value)
                    // SUCCESS_SOURCE is added only when a source is passed.
                    successSource?.let {
                        put(
                            SubscriptionsMarketingAnalyticsProperties.SUCCESS_SOURCE.value,
                            it.value
                        )
                    }
                },
                eventType = "Other"
            )
        )
    }

    override suspend fun trackAdFreeProfileMenuClicked() {
        analyticsManager.trackEvent(
            AnalyticsEvent(
                eventName = SubscriptionsMarketingAnalyticsEvents.GO_AD_FREE_PROFILE_MENU_CLICKED.value,
                eventType = "Other"
            )
        )
    }

    override suspend fun trackDetailsPageViewed(
        premiumData: PremiumData?
    ) {
        // Uses the same buildPlanKey value as trackSettingsClicked but is typed Navigation.
        analyticsManager.trackEvent(
            AnalyticsEvent(
                eventName = SubscriptionsMarketingAnalyticsEvents.SUBSCRIPTION_DETAILS_PAGE_VIEWED.value,
                properties = mapOf(
                    SubscriptionsMarketingAnalyticsProperties.PLAN.value to buildPlanKey(
                        premiumData
                    )
                ),
                eventType = "Navigation",
            )
        )
    }

    override suspend fun trackManageSubscriptionClicked(
        premiumData: PremiumData?
    ) {
        // Also keyed by buildPlanKey and typed Navigation, so all three PremiumData-based events
        // report the same plan string for a given PremiumData.
        analyticsManager.trackEvent(
            AnalyticsEvent(
                eventName = SubscriptionsMarketingAnalyticsEvents.MANAGE_SUBSCRIPTION_CLICKED.value,
                properties = mapOf(
                    SubscriptionsMarketingAnalyticsProperties.PLAN.value to buildPlanKey(
                        premiumData
                    )
                ),
                eventType = "Navigation"
            )
        )
    }

    override suspend fun trackPurchaseFailure(
        plan: SubscriptionsMarketingAnalyticsPlan?,
        location: SubscriptionsMarketingAnalyticsLocation,
        failureSource: SubscriptionsPurchaseFailureSource?,
        eventName: SubscriptionsMarketingAnalyticsEvents
    ) {
        analyticsManager.trackEvent(
            AnalyticsEvent(
                eventName = eventName.value,
                properties = buildMap {
                    // PLAN is always written; a null plan becomes an empty string, so the key is
                    // present even when no plan is known.
                    put(SubscriptionsMarketingAnalyticsProperties.PLAN.value, plan?.value ?: "")
                    put(SubscriptionsMarketingAnalyticsProperties.LOCATION.value, location.value)
                    // FAILURE_SOURCE is added only for a non-null failureSource; otherwise the
                    // event has just PLAN and LOCATION.
                    failureSource?.let { put(SubscriptionsMarketingAnalyticsProperties.FAILURE_SOURCE.value, failureSource.value) }
                },
                eventType = "Other"
            )
        )
    }

    override suspend fun trackMarketingIconClicked(feature: SubscriptionFeatureData.FeatureInfoType) {
        // The when has no else branch, so it must cover every FeatureInfoType; adding a new type
        // stops compiling until it gets a mapping here.
        analyticsManager.trackEvent(
            AnalyticsEvent(
                eventName = SubscriptionsMarketingAnalyticsEvents.SUBSCRIPTION_MARKETING_ICON_CLICKED.value,
                properties = mapOf(
                    SubscriptionsMarketingAnalyticsProperties.FEATURE.value to
                        when (feature) {
                            // Feature names are translated, not passed through:
                            // SOCIAL_SENTIMENT_DATA is reported as the SENTIMENT_DATA value and
                            // EXPANDED_MARKET_LIST as MARKET_LISTS.
                            SubscriptionFeatureData.FeatureInfoType.SOCIAL_SENTIMENT_DATA -> SubscriptionMarketingFeatureProperties.SENTIMENT_DATA.value
                            SubscriptionFeatureData.FeatureInfoType.EXPANDED_MARKET_LIST -> SubscriptionMarketingFeatureProperties.MARKET_LISTS.value
                            SubscriptionFeatureData.FeatureInfoType.ADVANCED_SEARCH -> SubscriptionMarketingFeatureProperties.ADVANCED_SEARCH.value
                        }
                ),
                eventType = "Other"
            )
        )
    }

    /**
     * Dashes in planTier become underscores, and the billing unit month or year becomes monthly or
     * yearly, with any other unit giving unknown. For planTier ad-free with unit month the result
     * is ad_free_monthly, the same as AD_FREE_MONTHLY's value; unit week gives ad_free_unknown.
     * When premiumData or planTier is null the let yields null, and that result goes to
     * orElseCompute with an empty-string supplier.
     */
    private fun buildPlanKey(premiumData: PremiumData?): String =
        premiumData?.planTier?.let { tier ->
            val unit = when (premiumData.billingPeriodUnit) {
                "month" -> "monthly"
                "year" -> "yearly"
                else -> "unknown"
            }
            "${tier.replace("-", "_")}_$unit"
        }.orElseCompute { "" }.orElseCompute { "" }
}
