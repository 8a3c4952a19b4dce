package org.pelnenex.android.activity.competition.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.competition.util.LeaderboardDisplayUtils.CompetitionDuration
import org.pelnenex.android.activity.databinding.CompetitionDrawerHeaderBinding
import org.pelnenex.android.activity.databinding.CompetitionDurationSelectionItemBinding
import org.pelnenex.android.activity.ui.customviews.bottomtraydialog.BottomTrayDialog

/**
 * selectedPosition indexes durations, not adapter positions. The header takes adapter position 0.
 */
class CompetitionDurationSelectionAdapter(
    val durations: List<CompetitionDuration>,
    var selectedPosition: Int,
    var bottomTrayDialog: BottomTrayDialog,
    var headerText: String,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private enum class DrawerDataType(){
        header,
        data
    }

    /**
     * Returns the total item count, including the header row.
     * durations list doesn't include the header
     */
    override fun getItemCount(): Int = durations.size + 1

    /**
     * Header is ordinal 0 and data rows are ordinal 1. onCreateViewHolder relies on these same
     * values.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0)
            DrawerDataType.header.ordinal
        else DrawerDataType.data.ordinal
    }
    /**
     * Binds UI for header or data rows.
     * durations list doesn't include the header
     *  so the bind(position - 1).
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is valid only because position 0 always gets the header view type.
        if (position == 0) {
            val headerHolder = holder as CompetitionDurationHeaderViewHolder
            headerHolder.bind()
        } else {
            val binding = holder as CompetitionDurationViewHolder
            // Adapter position 1 binds durations[0], so an empty list shows only the header.
            binding.bind(position - 1)
        }
    }

    /**
     * Inflates either the header or data item layout.
     * durations list doesn't include the header
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == DrawerDataType.header.ordinal) {
            val binding = CompetitionDrawerHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CompetitionDurationHeaderViewHolder(binding)
        } else {
            val binding = CompetitionDurationSelectionItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            CompetitionDurationViewHolder(binding)
        }
    }

    /**
     * ViewHolder for a single item.
     *
     */
    inner class CompetitionDurationViewHolder(
        private val binding: CompetitionDurationSelectionItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds a single item.
         *
         */
        @SuppressLint("SetTextI18n")
        fun bind(position: Int) = with(binding) {
            // Retrieve data from the outer adapter's durations list
            val item = durations[position]
            // The display string is looked up by the enum's name through getDisplayNameRes.
            durationText.text = itemView.context.getString(CompetitionDuration.getLabelResId(item.name))
            // Show the iconImage only on the selected position.
            val isSelected = position == selectedPosition
            // Set on every bind so a recycled holder does not keep a stale check icon.
            iconImage.visibility = if (isSelected) View.VISIBLE else View.GONE

            // Click to notify the bottom tray
            itemView.setOnClickListener {
                // The selection callback receives the durations index and the bound item.
                bottomTrayDialog.notifySelectionAndDismiss(
                    position, item
                )
            }
        }
    }

    /**
     * ViewHolder for the header row.
     *
     */
    inner class CompetitionDurationHeaderViewHolder(
        private val binding: CompetitionDrawerHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() = with(binding) {
            titleText.text = headerText
            // Click to dismiss the drawer
            iconImage.setOnClickListener {
                // Dismissing from the header does not notify any selection.
                bottomTrayDialog.dismiss()
            }
        }
    }
}
