/*
 * Renders reply sort choices as a list, one row per ReplySortItem, and reports the tapped
 * ReplySortOption to an optional listener. Each row shows the option's label and shows an icon
 * only when the item is marked selected. The adapter keeps its item list as given and never
 * changes the selection itself.
 */
package org.pelnenex.android.activity.coversation.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.coversation.domain.ReplySortItem
import org.pelnenex.android.activity.coversation.domain.ReplySortOption
import org.pelnenex.android.activity.databinding.FilterMenuItemBinding

class ReplySortBottomSheetAdapter(
    private val items: List<ReplySortItem>,
    private val listener: ReplySortBottomSheetListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            FilterMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReplySortViewHolder(binding, listener)
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns ReplySortViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ReplySortViewHolder).bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class ReplySortViewHolder(
        private val binding: FilterMenuItemBinding,
        private val listener: ReplySortBottomSheetListener?,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ReplySortItem) {
            with(binding) {
                labelText.apply {
                    // Set on every bind because a recycled row may carry state from an earlier
                    // item.
                    isEnabled = true
                    text = context.getString(item.option.displayResId)
                }

                // GONE rather than INVISIBLE, so unselected rows reserve no space for the icon.
                iconImage.visibility = if (item.isSelected) View.VISIBLE else View.GONE

                // With a null listener the tap is ignored, and the adapter does not mark the
                // tapped row as selected on its own.
                root.setOnClickListener { listener?.onSortSelected(item.option) }
            }
        }
    }

    /**
     * Implemented by the sheet's host to learn which sort option was tapped.
     */
    interface ReplySortBottomSheetListener {
        fun onSortSelected(option: ReplySortOption)
    }
}
