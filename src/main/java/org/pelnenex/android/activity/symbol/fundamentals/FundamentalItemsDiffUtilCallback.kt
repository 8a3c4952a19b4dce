package org.pelnenex.android.activity.symbol.fundamentals

import androidx.recyclerview.widget.DiffUtil
import org.pelnenex.android.activity.symbol.fundamentals.data.FundamentalItem

/**
 * Rows are the same row when their labels match; they are redrawn when any field changed.
 */
class FundamentalItemsDiffUtilCallback : DiffUtil.ItemCallback<FundamentalItem>() {
    override fun areItemsTheSame(oldItem: FundamentalItem, newItem: FundamentalItem): Boolean =
        oldItem.label == newItem.label

    override fun areContentsTheSame(oldItem: FundamentalItem, newItem: FundamentalItem): Boolean =
        oldItem == newItem
}
