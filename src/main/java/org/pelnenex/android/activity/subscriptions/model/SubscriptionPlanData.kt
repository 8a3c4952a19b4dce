/*
 * Describes one plan for display: resource ids for name, CTA, period and billing cycle, optional
 * price strings and offer text, status flags and its feature rows.
 */
package org.pelnenex.android.activity.subscriptions.model

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

data class SubscriptionPlanData(
    @StringRes val planName: Int,
    val planId: String,
    @StringRes val ctaTextName: Int,
    val shouldShowSubscriptionCta: Boolean = true,
    val ctaEnabled: Boolean = true,
    val planType: PlanType,
    @PluralsRes val billingCycleDetails: Int? = null,
    @StringRes val planPeriod: Int,
    val isMostPopular: Boolean,
    val isCurrentPlan: Boolean,
    val actualPrice: String? = null,
    val strikeThroughPrice: String? = null,
    @StringRes val offerText: Int? = null,
    val featureList: List<SubscriptionFeatureData>
){
    /**
     * Has two values, MONTHLY and YEARLY; planType has no default, so every plan must set one.
     */
    enum class PlanType {
        MONTHLY, YEARLY
    }
}
