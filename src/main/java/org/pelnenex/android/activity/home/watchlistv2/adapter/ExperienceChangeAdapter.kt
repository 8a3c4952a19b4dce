/*
 * A one-row RecyclerView adapter for the change-experience view: it creates its view holder once
 * and hands it both listeners. refreshExperienceView later reaches that same cached holder to
 * reset its selection.
 */
package org.pelnenex.android.activity.home.watchlistv2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.ChangeExperienceLayoutBinding
import org.pelnenex.android.activity.home.watchlistv2.viewholder.ExperienceChangeViewHolder
import org.pelnenex.android.activity.ui.customviews.onboarding.SegmentedCountrySelector
import timber.log.Timber

class ExperienceChangeAdapter(
    private val experienceChangeListener: ExperienceChangeViewListener?,
    private val segmentedCountryListener: SegmentedCountrySelector.SegmentedCountryListener?
) : RecyclerView.Adapter<ExperienceChangeViewHolder>() {
    /**
     * Cached so refreshExperienceView can reach the holder outside binding; stays null until the
     * first onCreateViewHolder.
     */
    private var viewHolder: ExperienceChangeViewHolder? = null

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: ExperienceChangeViewHolder, position: Int) {
        holder.bindListeners()
    }

    /**
     * Inflates only on the first call; later calls return the same cached holder, which keeps the
     * listeners passed at construction.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExperienceChangeViewHolder {
        if (viewHolder == null) {
            viewHolder = ExperienceChangeViewHolder(
                ChangeExperienceLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                experienceChangeListener,
                segmentedCountryListener
            )
        }
        return viewHolder!!
    }

    /**
     * Does nothing if no holder has been created yet.
     */
    fun refreshExperienceView() {
        Timber.tag("ExperienceChangeAdapter").d("Refreshing Experience View")
        viewHolder?.resetSelection()
    }

    interface ExperienceChangeViewListener {
        fun onChangeRequested()
    }

    companion object {
    }
}
