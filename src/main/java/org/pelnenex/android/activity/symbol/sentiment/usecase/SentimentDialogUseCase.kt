/*
 * Suspending contract the dialog's view model calls to learn which learn-more button state to
 * show.
 */
package org.pelnenex.android.activity.symbol.sentiment.usecase

import org.pelnenex.android.activity.symbol.sentiment.uistate.SentimentDialogUiState

interface SentimentDialogUseCase {
    suspend fun getLearnMoreButtonState(): SentimentDialogUiState
}
