package org.pelnenex.android.activity.competition.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.competition.model.CompetitionAttributes
import org.pelnenex.android.activity.databinding.CompetitionDateSelectionItemBinding
import org.pelnenex.android.activity.databinding.CompetitionDrawerHeaderBinding
import org.pelnenex.android.activity.ui.customviews.bottomtraydialog.BottomTrayDialog

/**
 * selectedPosition is an index into competitions, not an adapter position. Adapter position 0 is
 * always the header.
 */
class CompetitionDateSelectionAdapter(
    val competitions: List<CompetitionAttributes>,
    var selectedPosition: Int,
    var bottomTrayDialog: BottomTrayDialog
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private enum class DrawerDataType(){
        header,
        data
    }

    /**
     * Returns the total item count, including the header row.
     * competitions list doesn't include the header
     */
    override fun getItemCount(): Int = competitions.size + 1

    /**
     * View types are the enum ordinals, so the header is 0 and data rows are 1. onCreateViewHolder
     * must compare against the same ordinals.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0)
            DrawerDataType.header.ordinal
        else DrawerDataType.data.ordinal
    }
    /**
     * Binds UI for header or data rows.
     * competitions list doesn't include the header
     *  so the bind(position - 1).
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These casts hold only while position 0 maps to the header view type in getItemViewType.
        if (position == 0) {
            val headerHolder = holder as CompetitionDateHeaderViewHolder
            headerHolder.bind()
        } else {
            val binding = holder as CompetitionDateViewHolder
            // Shifts past the header. For example, adapter position 3 binds competitions[2].
            binding.bind(position - 1)
        }
    }

    /**
     * Inflates either the header or data item layout.
     * competitions list doesn't include the header
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == DrawerDataType.header.ordinal) {
            val binding = CompetitionDrawerHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CompetitionDateHeaderViewHolder(binding)
        } else {
            val binding = CompetitionDateSelectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CompetitionDateViewHolder(binding)
        }
    }

    /**
     * ViewHolder for a single competition item.
     *
     */
    inner class CompetitionDateViewHolder(
        private val binding: CompetitionDateSelectionItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds a single CompetitionAttributes item.
         *
         */
        @SuppressLint("SetTextI18n")
        fun bind(position: Int) = with(binding) {
            // Retrieve data from the outer adapter's competitions list
            val item = competitions[position]
            // Set the date text
            dateText.text = item.startDateDisplayString

            // Show the imageIcon only on the selected position.
            val isSelected = position == selectedPosition
            // Recycled holders keep their old state, so visibility must be set on every bind. GONE
            // also frees the icon's space.
            iconImage.visibility = if (isSelected) View.VISIBLE else View.GONE

            // Update status
            itemView.context?.let { context ->
                statusText.setStatus(item.status, context, false)
            }

            // Click to notify the bottom tray
            itemView.setOnClickListener {
                // Passes the list index and the item captured at bind time, not the adapter
                // position.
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
    inner class CompetitionDateHeaderViewHolder(
        private val binding: CompetitionDrawerHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() = with(binding) {
            val context: Context = itemView.context
            titleText.text = context.getString(R.string.select_tournament)
            // Click to dismiss the drawer
            iconImage.setOnClickListener {
                // The close icon only dismisses and reports no selection.
                bottomTrayDialog.dismiss()
            }
        }
    }
}
