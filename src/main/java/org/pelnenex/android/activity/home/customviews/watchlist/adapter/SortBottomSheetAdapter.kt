package org.pelnenex.android.activity.home.customviews.watchlist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.SortFilterMenuItemBinding
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistSortDomainItem
import org.pelnenex.android.activity.util.extensions.show

/**
 * Every click is reported to the listener. Unlike the filter list, sort options have no enabled
 * state that blocks clicks.
 */
class SortBottomSheetAdapter(
    private val listOfSortOption: List<WatchlistSortDomainItem>,
    private val listener: SortBottomSheetAdapterListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = listOfSortOption.size

    /**
     * Creates a new ViewHolder when needed by the RecyclerView.
     * Inflates the layout for a sort option item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SortFilterMenuItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // This holder is the FilterBottomSheetViewHolder nested in this adapter. It is a different
        // type from the one in FilterBottomSheetAdapter.
        return FilterBottomSheetViewHolder(binding, listener)
    }

    /**
     * Binds the sort option data to the ViewHolder at the specified position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FilterBottomSheetViewHolder).bind(listOfSortOption[position])
    }

    /**
     * Being an inner class, each holder keeps a reference to its adapter.
     */
    inner class FilterBottomSheetViewHolder(
        private val binding: SortFilterMenuItemBinding,
        private val listener: SortBottomSheetAdapterListener?
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Handles click events on sort option items.
         *
         * @param item The sort option that was clicked
         */
        private fun onItemClick(item: WatchlistSortDomainItem) {
            listener?.onSortSelected(item)
        }

        /**
         * Binds sort option data to the item view.
         * Sets up text, icons (trailing icon and selection indicator), and click listener.
         *
         * @param item The sort option data to bind
         */
        fun bind(item: WatchlistSortDomainItem) {
            // Show and set the trailing icon specific to this sort option
            binding.trailingIcon.apply {
                // Every sort option shows a trailing icon. It is set on each bind, because a
                // recycled view may carry another option's icon.
                show()
                // displayIcon is used as a drawable resource id, and displayResId below as a
                // string resource id.
                setImageResource(item.option.displayIcon)
            }

            // Set the text label for this sort option
            binding.text.text = binding.root.context.getString(item.option.displayResId)

            // Show or hide the selection indicator based on current selection state
            binding.icon.visibility = if (item.selected) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The listener is replaced on each bind, so a recycled row reports the item it
            // currently shows.
            itemView.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    /**
     * Interface for handling sort option selection events.
     */
    interface SortBottomSheetAdapterListener {
        /**
         * Called when a sort option is selected by the user.
         *
         * @param watchlistSortDomainItem The selected sort option
         */
        fun onSortSelected(watchlistSortDomainItem: WatchlistSortDomainItem)
    }
}
