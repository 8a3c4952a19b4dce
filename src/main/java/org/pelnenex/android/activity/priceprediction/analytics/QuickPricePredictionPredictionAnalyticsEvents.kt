/*
 * Lists the quick-prediction analytics events; each constant carries the string that becomes the
 * tracked event's name.
 */
package org.pelnenex.android.activity.priceprediction.analytics

enum class QuickPricePredictionPredictionAnalyticsEvents(val value: String) {
    CLICKED_MAYBE_LATER("clicked_maybe_later"),
    CLICKED_CREATE_YOUR_PREDICTION_PREDICTION_CTA("clicked_create_your_prediction_cta"),
    CLICKED_CREATE_YOUR_PREDICTION_PREDICTION("clicked_create_your_prediction")
}
