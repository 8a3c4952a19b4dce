/*
 * Forwards every UIState emitted by the experience view model's flow to the fragment's
 * onSearchExperienceState, unchanged and in emission order.
 */
package org.pelnenex.android.activity.home

import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.common.UIState

class ExperienceStateCollector(
    private val fragment: HomeFragmentV2
) : FlowCollector<UIState> {
    override suspend fun emit(value: UIState) {
        applyExperienceState(value)
    }

    private suspend fun applyExperienceState(state: UIState) {
        fragment.onSearchExperienceState(state)
    }
}

suspend fun HomeFragmentV2.collectExperienceChanges() {
    // Suspends the calling coroutine until the flow completes or that coroutine is cancelled.
    peekExperienceViewModel().experienceStateFlow().collect(ExperienceStateCollector(this))
}
