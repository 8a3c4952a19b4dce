/*
 * Holds the experience-change row: taps on its icon go to an optional
 * ExperienceChangeViewListener, and its country selector reports to an optional
 * SegmentedCountryListener. bindListeners wires up both, and resetSelection asks the selector to
 * select by region.
 */
package org.pelnenex.android.activity.home.watchlistv2.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.ChangeExperienceLayoutBinding
import org.pelnenex.android.activity.home.watchlistv2.adapter.ExperienceChangeAdapter
import org.pelnenex.android.activity.ui.customviews.onboarding.SegmentedCountrySelector

class ExperienceChangeViewHolder(
    private val binding: ChangeExperienceLayoutBinding,
    private val experienceChangeListener: ExperienceChangeAdapter.ExperienceChangeViewListener?,
    private val segmentedCountrySelectorListener: SegmentedCountrySelector.SegmentedCountryListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The View parameter is unused; it lets the method be passed to setOnClickListener as a
     * function reference.
     */
    private fun onChangeClick(view: View) {
        experienceChangeListener?.onChangeRequested()
    }

    fun bindListeners() {
        binding.icon.setOnClickListener(::onChangeClick)
        binding.countrySelector.setSegmentedCountryListener(segmentedCountrySelectorListener)
    }

    fun resetSelection() {
        binding.countrySelector.selectByRegion()
    }
}
