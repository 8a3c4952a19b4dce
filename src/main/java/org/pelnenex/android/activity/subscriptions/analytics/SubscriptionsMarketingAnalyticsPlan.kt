/*
 * Names the subscription plans as they are reported to analytics.
 */
package org.pelnenex.android.activity.subscriptions.analytics

enum class SubscriptionsMarketingAnalyticsPlan(val value: String) {
    AD_FREE_MONTHLY("ad_free_monthly"),
    AD_FREE_YEARLY("ad_free_yearly"),
    EDGE_MONTHLY("edge_monthly"),
    EDGE_YEARLY("edge_yearly"),
    UNKNOWN_PLAN("unknown_plan");

    companion object {
        /**
         * Map SKU identifier to analytics plan enum
         */
        fun fromSku(sku: String): SubscriptionsMarketingAnalyticsPlan {
            // Matching is by prefix, so android_edge_yearly_v2 still maps to EDGE_YEARLY; no
            // prefix starts another, so branch order does not change the result, and any other
            // string gives UNKNOWN_PLAN.
            return when {
                sku.startsWith("android_ad_free_monthly") -> AD_FREE_MONTHLY
                sku.startsWith("android_ad_free_yearly") -> AD_FREE_YEARLY
                sku.startsWith("android_edge_monthly") -> EDGE_MONTHLY
                sku.startsWith("android_edge_yearly") -> EDGE_YEARLY
                else -> UNKNOWN_PLAN
            }
        }
    }
}
