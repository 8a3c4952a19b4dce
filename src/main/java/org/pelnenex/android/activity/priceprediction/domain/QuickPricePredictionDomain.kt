/*
 * Data shown by the quick prediction card: symbol, formatted prediction time and prompt.
 */
package org.pelnenex.android.activity.priceprediction.domain

data class QuickPricePredictionDomain(
    val showQuickPrediction: Boolean,
    val symbol: String,
    val quickPredictionTime: String,
    val predictionPrompt: String,
)
