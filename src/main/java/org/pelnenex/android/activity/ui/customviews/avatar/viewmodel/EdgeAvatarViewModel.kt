/*
 * Exposes the edge avatar flag to the UI as LiveData and forwards two analytics events. Each
 * method launches a coroutine in viewModelScope on the IO dispatcher, so callers return at once
 * and unfinished work is cancelled when the ViewModel is cleared. The flag arrives later through
 * edgeAvatarEnabledLiveData, which holds no value until getEdgeAvatarEnabled has run.
 */
package org.pelnenex.android.activity.ui.customviews.avatar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.subscriptions.analytics.EdgeModalAnalytics
import org.pelnenex.android.activity.subscriptions.analytics.EdgeModalLocation
import org.pelnenex.android.activity.ui.customviews.avatar.usecase.EdgeAvatarFeatureFlagUseCase

@HiltViewModel
class EdgeAvatarViewModel @Inject constructor(
    private val edgeAvatarFeatureFlagUseCase: EdgeAvatarFeatureFlagUseCase,
    private val edgeModalAnalytics: EdgeModalAnalytics,
) : ViewModel() {

    private val _edgeAvatarEnabled = MutableLiveData<Boolean>()
    val edgeAvatarEnabledLiveData: LiveData<Boolean> = _edgeAvatarEnabled

    fun getEdgeAvatarEnabled() {
        viewModelScope.launch(Dispatchers.IO) {
            // This uses postValue because it runs off the main thread, where setValue is not
            // allowed. Values posted in quick succession may reach observers only as the last one.
            _edgeAvatarEnabled.postValue(edgeAvatarFeatureFlagUseCase.isEdgeAvatarEnabled())
        }
    }

    fun trackCheckOutEdgeClicked(
        location: EdgeModalLocation,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            edgeModalAnalytics.logCheckOutEdgeClicked(location)
        }
    }

    fun trackEdgeSubsriberBadgeClicked(
        location: EdgeModalLocation,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            edgeModalAnalytics.logEdgeSubscriberBadgeClicked(location)
        }
    }
}
