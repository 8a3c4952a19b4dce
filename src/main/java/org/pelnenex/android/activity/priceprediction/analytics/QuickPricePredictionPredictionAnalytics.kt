/*
 * Declares the suspending hook that records a quick-prediction analytics event, with an optional
 * type.
 */
package org.pelnenex.android.activity.priceprediction.analytics

interface QuickPricePredictionPredictionAnalytics {
    suspend fun trackQuickPredictEvent(quickPredictEvent: QuickPricePredictionPredictionAnalyticsEvents, type: String? = null)
}
