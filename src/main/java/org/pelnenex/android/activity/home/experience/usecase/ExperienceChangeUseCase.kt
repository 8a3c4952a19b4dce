/*
 * Declares operations to read experience state, refresh it, and apply a segmented-country
 * selection, the last returning its outcome as UIState.
 */
package org.pelnenex.android.activity.home.experience.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.ui.customviews.onboarding.SegmentedCountrySelector

interface ExperienceChangeUseCase {
    suspend fun getExperience(): Any
    suspend fun refreshExperience()
    suspend fun updateSearchExperience(state: SegmentedCountrySelector.SegmentedCountryState): UIState
}
