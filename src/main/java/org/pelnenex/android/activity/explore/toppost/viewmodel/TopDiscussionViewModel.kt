/*
 * Holds the top-discussion screen state: fetchTopDiscussions runs the use case on the IO
 * dispatcher and publishes a loading state, then the result, through one LiveData. Click tracking
 * goes to analytics in a separate coroutine.
 */
package org.pelnenex.android.activity.explore.toppost.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.explore.toppost.analytics.TopPostAnalytics
import org.pelnenex.android.activity.explore.toppost.usecase.TopDiscussionUseCase

@HiltViewModel
class TopDiscussionViewModel @Inject constructor(
    private val topDiscussionUseCase: TopDiscussionUseCase,
    private val topPostAnalytics: TopPostAnalytics
) : ViewModel() {

    /**
     * Typed as Any so it can carry both the loading state and whatever the use case returns.
     */
    private val _TopDiscussionData = MutableLiveData<Any>()
    val liveData: LiveData<Any> = _TopDiscussionData

    fun fetchTopDiscussions() {
        viewModelScope.launch(Dispatchers.IO) {
            // Posted from a background thread, so if both posts land before the main thread runs,
            // observers may see only the final value.
            _TopDiscussionData.postValue(UIState.Loading())
            _TopDiscussionData.postValue(topDiscussionUseCase.fetchTopDiscussions())
        }
    }

    fun trackTopPostClick(postId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            topPostAnalytics.trackClick(postId)
        }
    }
}
