/*
 * Feeds a RecyclerView with earnings day cells and tracks which one is selected. The adapter owns
 * the list, and selection lives in each item's isSelected flag. selectPosition and
 * highlightPosition rewrite these flags so that only the item at one index is true, then redraw
 * every row. A tap goes through the view holder's bind callback into selectPosition, which also
 * reports the position to clickListener. highlightPosition changes the highlight without calling
 * the listener.
 */
package org.pelnenex.android.activity.explore.earningscalendar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.CalendarFragmentItem2Binding
import org.pelnenex.android.activity.explore.earningscalendar.domain.EarningsHorizontalDisplayItemDomain

/**
 * Every row uses one view type and layout, so onBindViewHolder can cast each holder to
 * CalendarViewHolderV2.
 */
class EarningsCalendarHorizontalAdapterV2 :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface HorizontalCalendarAdapterClickListener {
        fun onItemSelected(position: Int)
    }

    /**
     * JvmName renames the generated setter so it does not clash on the JVM with the setItems
     * function, which takes the same erased List parameter. The same holds for clickListener and
     * setClickListener.
     */
    @set:JvmName("setItemsProperty") var items: List<EarningsHorizontalDisplayItemDomain>? = null
    @set:JvmName("setClickListenerProperty") var clickListener: HorizontalCalendarAdapterClickListener? = null

    private fun selectPosition(clickedPosition: Int) {
        // The tapped value is compared with list indexes, so it selects correctly only when each
        // item's position equals its index. With three items and a tap on 1, the flags become
        // false, true, false, and an out-of-range value clears them all.
        items = items?.mapIndexed { index, displayItem ->
            displayItem.copy(isSelected = index == clickedPosition)
        }
        clickListener?.onItemSelected(clickedPosition)
        // A full refresh rebinds the row that lost selection as well as the new one. The listener
        // has already run by this point, and it runs even when items is null.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CalendarFragmentItem2Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CalendarViewHolderV2(binding)
    }

    fun setClickListener(listener: HorizontalCalendarAdapterClickListener?) {
        clickListener = listener
    }

    fun highlightPosition(position: Int) {
        items = items?.mapIndexed { index, displayItem ->
            displayItem.copy(isSelected = index == position)
        }
        notifyDataSetChanged()
    }

    fun setItems(items: List<EarningsHorizontalDisplayItemDomain>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CalendarViewHolderV2
        val items = items ?: return
        // Skips a bind request for a position past the current list, leaving that row as last
        // bound.
        if (position < items.size) {
            viewHolder.bind(items[position]) { selected ->
                selectPosition(selected)
            }
        }
    }

    inner class CalendarViewHolderV2(
        private val binding: CalendarFragmentItem2Binding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            displayItem: EarningsHorizontalDisplayItemDomain,
            onItemClick: (Int) -> Unit
        ) {
            binding.dateLabel.text = displayItem.dayText
            binding.weekdayLabel.text = displayItem.dateNumber
            val descriptionData = displayItem.descriptionData

            // Format text based on template type
            binding.eventLabel.text = when (descriptionData.stringResourceId) {
                R.string.feature_earnings_date_single_symbol -> {
                    binding.root.context.getString(
                        descriptionData.stringResourceId,
                        descriptionData.symbolsText,
                        descriptionData.dayText
                    )
                }
                // Format arguments are positional, so this order must match the placeholders in
                // the multiple-symbols string.
                R.string.feature_earnings_date_multiple_symbols -> {
                    binding.root.context.getString(
                        descriptionData.stringResourceId,
                        descriptionData.symbolsText,
                        descriptionData.remainingCount,
                        descriptionData.dayText
                    )
                }
                R.string.feature_earnings_date_no_symbols -> {
                    // Custom text without symbols
                    binding.root.context.getString(
                        descriptionData.stringResourceId,
                        descriptionData.dayText
                    )
                }
                else -> {
                    binding.root.context.getString(
                        descriptionData.stringResourceId,
                        descriptionData.dayText
                    )
                }
            }

            // Time/Stocks count
            binding.timeLabel.text = displayItem.stockCount

            // Selection state
            if (displayItem.isSelected) {
                // Both branches set all three properties because recycled views otherwise keep
                // whatever the previous item left.
                binding.eventContainer.setBackgroundResource(displayItem.selectedBackground)
                binding.dateLabel.setBackgroundResource(displayItem.selectedDayBackground)
                binding.dateLabel.setTextColor(binding.root.context.getColor(displayItem.selectedTextColor))
            } else {
                binding.eventContainer.setBackgroundResource(displayItem.nonSelectedBackground)
                binding.dateLabel.setBackgroundResource(displayItem.nonSelectedDayBackground)
                binding.dateLabel.setTextColor(binding.root.context.getColor(displayItem.nonSelectedTextColor))
            }

            // The click listener is replaced on each bind so the recycled view reports the item it
            // now shows.
            binding.container.setOnClickListener {
                onItemClick(displayItem.position)
            }
        }
    }
}
