/*
 * Fetches the anonymous-user feature flags on the IO dispatcher and stores them in
 * FeatureFlagManager when the fetch succeeds. It then posts a completion marker on RXBus, which
 * LandingFragment waits for. The marker is sent after both success and failure, so the screen is
 * unblocked either way.
 */
package org.pelnenex.android.activity.ui.fragment.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.featureflag.data.FeatureFlagsUiState
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.util.RXBus
import timber.log.Timber

@HiltViewModel
class LandingViewModel @Inject constructor(
    private val featureFlagManagerV2: FeatureFlagManagerV2,
) : ViewModel() {

    fun fetchAnonymousFeatureFlags() {
        // The coroutine is tied to viewModelScope, so it is cancelled when the view model is
        // cleared, and the network work runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val uiState = featureFlagManagerV2.fetchAllFeatureFlags()
            // Only the FetchAnonymousFlagsSuccess state updates FeatureFlagManager; every other
            // state is only logged.
            if (uiState is FeatureFlagsUiState.FetchAnonymousFlagsSuccess) {
                FeatureFlagManager.updateAnonymousFeatureFlags(uiState.anonymousUserFeatureFlagResponse)
                Timber.tag("FeatureFlagsRedesign").i("fetchAnonymousFeatureFlags success - $uiState")
            } else {
                Timber.tag("FeatureFlagsRedesign")
                    .i("fetchAnonymousFeatureFlags failed uiState - $uiState")
            }
            // This string must contain the text that LandingFragment.handleFeatureFlagEvent
            // searches for, or the wait indicator is never hidden.
            RXBus.getSubject().onNext("feature_flags_anonymous_user_completed")
        }
    }
}
