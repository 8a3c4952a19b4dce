/*
 * Contract for loading a security's quick price prediction state and for dismissing the
 * prediction.
 */
package org.pelnenex.android.activity.priceprediction.usecase

interface QuickPredictionUseCase {
    suspend fun fetchQuickPrediction(
        security: String,
        marketCloseText: String,
        predictionPrompt: String,
    ): Any

    suspend fun hideQuickPrediction()
}
