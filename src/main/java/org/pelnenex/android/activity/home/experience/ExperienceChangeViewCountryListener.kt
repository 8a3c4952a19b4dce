/*
 * Forwards changes from the segmented country selector to the view model of the bound
 * ExperienceChangeView.
 */
package org.pelnenex.android.activity.home.experience

import org.pelnenex.android.activity.ui.customviews.onboarding.SegmentedCountrySelector

class ExperienceChangeViewCountryListener : SegmentedCountrySelector.SegmentedCountryListener {
    /**
     * Must be assigned before the first state change, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: ExperienceChangeView
    override fun onStateChanged(
        segmentControl: SegmentedCountrySelector?,
        state: SegmentedCountrySelector.SegmentedCountryState
    ) {
        val searchRegions = ExperienceChangeView.getViewModel(view)
        // When the view has no view model, the change is dropped.
        searchRegions?.updateSearchExperience(state)
    }
}
