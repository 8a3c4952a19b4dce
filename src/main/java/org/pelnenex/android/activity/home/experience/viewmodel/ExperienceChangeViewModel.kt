/*
 * Connects ExperienceChangeUseCase and the global event bus to the UI through LiveData and a
 * SharedFlow. Every call launches in viewModelScope on Dispatchers.IO, so LiveData is updated with
 * postValue. Construction loads the CTA value once. Global ExperienceChanged events are relayed
 * only after observeExperienceChangeGlobalEvent is called.
 */
package org.pelnenex.android.activity.home.experience.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.home.experience.usecase.ExperienceChangeUseCase
import org.pelnenex.android.activity.ui.customviews.onboarding.SegmentedCountrySelector
import timber.log.Timber

@HiltViewModel
class ExperienceChangeViewModel @Inject constructor(
    private val useCase: ExperienceChangeUseCase
) : ViewModel() {

    /**
     * Typed Any; it carries whatever useCase.getExperience() returns and is posted once, from
     * init.
     */
    private val mutableCtaShownLiveData = MutableLiveData<Any>()
    val ctaShownLiveData: LiveData<Any> = mutableCtaShownLiveData

    private val mutableStateLiveData =
        MutableLiveData<SegmentedCountrySelector.SegmentedCountryState>()
    val currentExpLiveData: LiveData<SegmentedCountrySelector.SegmentedCountryState> =
        mutableStateLiveData

    /**
     * No replay or buffer, so results emitted while nothing collects are dropped.
     */
    private val mutableSearchExperienceFlow = MutableSharedFlow<UIState>()
    val searchExperienceFlow: SharedFlow<UIState> = mutableSearchExperienceFlow.asSharedFlow()

    private val mutableExperienceChanged = MutableLiveData<STAppEvents.ExperienceChanged>()
    val experienceChanged: LiveData<STAppEvents.ExperienceChanged> = mutableExperienceChanged

    init {
        isExperienceCTAShown()
    }

    fun observeExperienceChangeGlobalEvent() {
        // The collector runs until viewModelScope is cancelled, and each call adds another one, so
        // calling twice posts every event twice.
        viewModelScope.launch(Dispatchers.IO) {
            GlobalEventBus.eventFlow.filterIsInstance<STAppEvents.ExperienceChanged>().collect {
                Timber.tag("ExperienceChangeViewModel").i("Experience changed event received")
                // postValue is needed off the main thread; several quick events may coalesce so
                // observers see only the latest.
                mutableExperienceChanged.postValue(it)
            }
        }
    }

    fun setExperienceCTAShown() {
        viewModelScope.launch(Dispatchers.IO) {
            // The refresh result is discarded and ctaShownLiveData is not posted again.
            useCase.refreshExperience()
        }
    }

    private fun isExperienceCTAShown() {
        viewModelScope.launch(Dispatchers.IO) {
            mutableCtaShownLiveData.postValue(useCase.getExperience())
        }
    }

    fun updateSearchExperience(state: SegmentedCountrySelector.SegmentedCountryState) {
        viewModelScope.launch(Dispatchers.IO) {
            mutableSearchExperienceFlow.emit(useCase.updateSearchExperience(state))
        }
    }

    companion object
}
