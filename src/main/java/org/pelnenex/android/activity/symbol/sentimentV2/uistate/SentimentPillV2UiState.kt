/*
 * Lists the states a sentiment pill can be put in: shown, hidden, gated, shown as not available,
 * or updated with an optional value string.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.uistate

import org.pelnenex.android.activity.common.UIState

sealed class SentimentPillV2UiState : UIState {
    object ShowValue : SentimentPillV2UiState()
    data class UpdateValue(val sentimentValue: String?) : SentimentPillV2UiState()
    object HideValue : SentimentPillV2UiState()
    object GateValue : SentimentPillV2UiState()
    object ShowNaValue : SentimentPillV2UiState()
}
