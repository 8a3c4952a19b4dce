/*
 * Wraps loaded SentimentVariantData as the single Success UI state, so a variant result can travel
 * wherever a UIState is expected.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.uistate

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentVariantData

sealed class SentimentVariantUiState : UIState {
    data class Success(val sentimentVariantData: SentimentVariantData) : SentimentVariantUiState()
}
