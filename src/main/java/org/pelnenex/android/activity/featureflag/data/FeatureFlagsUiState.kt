/*
 * Outcomes of feature flag fetching as UIState values; only the anonymous-user success carries
 * data, and the other three are plain singleton markers.
 */
package org.pelnenex.android.activity.featureflag.data

import org.pelnenex.android.activity.common.UIState

sealed class FeatureFlagsUiState : UIState {
    object FetchFeatureFlagsSuccess : FeatureFlagsUiState()
    data class FetchAnonymousFlagsSuccess(
        val anonymousUserFeatureFlagResponse: AnonymousUserFeatureFlagResponse
    ) : FeatureFlagsUiState()
    object FetchFlagsFailed : FeatureFlagsUiState()
    object FetchLegacyFlagsSuccess : FeatureFlagsUiState()
}
