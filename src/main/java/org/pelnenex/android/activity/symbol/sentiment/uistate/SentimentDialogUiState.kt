/*
 * Two singleton states tell the sentiment dialog whether its learn-more button is enabled.
 */
package org.pelnenex.android.activity.symbol.sentiment.uistate

import org.pelnenex.android.activity.common.UIState

sealed class SentimentDialogUiState : UIState {
    object LearnMoreButtonDisabled : SentimentDialogUiState()
    object LearnMoreButtonEnabled : SentimentDialogUiState()
}
