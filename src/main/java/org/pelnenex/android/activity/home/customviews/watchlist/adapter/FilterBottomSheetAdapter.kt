package org.pelnenex.android.activity.home.customviews.watchlist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.FilterMenuItemBinding
import org.pelnenex.android.activity.home.trending.domain.FilterDomainItem

/**
 * The adapter only displays and reports. It never changes enabled or selected itself, so a new
 * selection has to arrive as new list data.
 */
class FilterBottomSheetAdapter(
    private val filterOptionList: List<FilterDomainItem>,
    private val listener: FilterBottomSheetAdapterListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * @return The total number of filter options to display in the bottom sheet
     */
    override fun getItemCount(): Int = filterOptionList.size

    /**
     * Creates a new ViewHolder when needed by the RecyclerView.
     * Inflates the layout for a filter option item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterBottomSheetViewHolder {
        val binding = FilterMenuItemBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        // A null listener is allowed. In that case rows render but clicks have no effect.
        return FilterBottomSheetViewHolder(binding, listener)
    }

    /**
     * Binds the filter option data to the ViewHolder at the specified position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FilterBottomSheetViewHolder).bind(
            filterDomainItem = filterOptionList[position]
        )
    }

    /**
     * Interface for handling filter option selection events.
     */
    interface FilterBottomSheetAdapterListener {
        /**
         * Called when a filter option is selected by the user.
         *
         * @param filterDomainItem The selected filter option
         */
        fun onFilterSelected(filterDomainItem: FilterDomainItem)
    }

    /**
     * ViewHolder class for filter option items.
     * Manages the binding of filter data to UI elements.
     */
    inner class FilterBottomSheetViewHolder(
        private val binding: FilterMenuItemBinding,
        private val listener: FilterBottomSheetAdapterListener?
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Handles click events on filter option items.
         * Only processes clicks for enabled items and notifies the listener.
         *
         * @param filterDomainItem The filter option that was clicked
         */
        private fun onItemClick(filterDomainItem: FilterDomainItem) {
            // Disabled rows still receive clicks, because the row listener is always set. The
            // clicks are dropped here instead.
            if (filterDomainItem.enabled) {
                listener?.onFilterSelected(filterDomainItem)
            }
        }

        /**
         * Binds filter option data to the item view.
         * Sets up text, icon visibility, and click listener.
         *
         * @param filterDomainItem The filter option data to bind
         */
        fun bind(filterDomainItem: FilterDomainItem) {
            binding.labelText.apply {
                // Only the label is disabled, which greys it out. The row itself stays clickable.
                isEnabled = filterDomainItem.enabled
                text = binding.root.context.getString(filterDomainItem.filterOption.displayResId)
            }
            // GONE rather than INVISIBLE, so unselected rows leave no space for the check mark.
            binding.iconImage.visibility = if (filterDomainItem.selected) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Holders are recycled, so the listener is replaced on every bind to capture the item
            // now shown.
            itemView.setOnClickListener {
                onItemClick(filterDomainItem)
            }
        }
    }
}
