/*
 * Maps the sentiment learn-more feature flag onto one of the two dialog button states and keeps no
 * state of its own.
 */
package org.pelnenex.android.activity.symbol.sentiment.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import org.pelnenex.android.activity.symbol.sentiment.uistate.SentimentDialogUiState

class SentimentDialogUseCaseImpl @Inject constructor() : SentimentDialogUseCase {
    override suspend fun getLearnMoreButtonState(): SentimentDialogUiState {
        // The flag is read fresh on each call and is not cached here.
        val isEnabled: Boolean = FeatureFlagManager.sentimentLearnMoreEnabled
        return if (isEnabled) {
            SentimentDialogUiState.LearnMoreButtonEnabled
        } else {
            SentimentDialogUiState.LearnMoreButtonDisabled
        }
    }
}
