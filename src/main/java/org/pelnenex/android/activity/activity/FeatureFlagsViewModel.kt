/*
 * Runs feature-flag fetches through the injected manager on the IO dispatcher within the view
 * model's scope. When a fetch finishes, it records completion in flagsLoaded and announces it on a
 * shared flow that carries the caller's defColorUpdated value.
 */
package org.pelnenex.android.activity.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.featureflag.util.FeatureFlagUtility
import org.pelnenex.android.activity.util.STVersion

@HiltViewModel
class FeatureFlagsViewModel @Inject constructor(
    private val featureFlagManager: FeatureFlagManagerV2
) : ViewModel() {
    private var fetchJob: Job? = null
    /**
     * Has no replay, so a value emitted while nobody collects is dropped; late collectors can
     * check isEvaluated() instead.
     */
    private val flagsEvents = MutableSharedFlow<Boolean>()
    fun featureFlagsEvaluated(): Flow<Boolean> = flagsEvents

    var flagsLoaded = false

    fun isEvaluated(): Boolean = flagsLoaded

    fun fetchFeatureFlags(defColorUpdated: Boolean) {
        // While a fetch is running, a repeated call does nothing, and its defColorUpdated argument
        // is discarded rather than queued.
        if (fetchJob?.isActive == true) return
        fetchJob = viewModelScope.launch(Dispatchers.IO) {
            featureFlagManager.fetchFeatureFlags(
                request = FeatureFlagUtility.buildRequest()
            )
            // Set before emitting, so a collector reacting to the event already sees isEvaluated()
            // return true.
            flagsLoaded = true
            flagsEvents.emit(defColorUpdated)
        }
    }

    fun fetchLegacyFeatureFlags() {
        // fetchJob does not track this launch, so each call starts a separate fetch.
        viewModelScope.launch(Dispatchers.IO) {
            featureFlagManager.fetchFeatureFlagsForVersion(appVersion = STVersion.versionName)
        }
    }

    override fun onCleared() {
        flagsLoaded = false
        super.onCleared()
    }
}
