/*
 * Wraps a loaded SentimentDomainV2 as the one UI state, Success, that this sealed type allows.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.uistate

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentDomainV2

sealed class SentimentV2UiState : UIState {
    data class Success(val sentimentDomainV2: SentimentDomainV2) : SentimentV2UiState()
}
