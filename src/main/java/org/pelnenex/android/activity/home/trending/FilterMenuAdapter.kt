/*
 * Binds FilterDomainItem rows to a list. Each row shows its option's label string, and its check
 * icon only when the item is selected. Tapping an unselected row passes its FilterOption to
 * onItemClick. The adapter never changes selection itself, so the caller must pass a new list
 * through setItems to move the check mark.
 */
package org.pelnenex.android.activity.home.trending

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.FilterMenuItemBinding
import org.pelnenex.android.activity.home.trending.domain.FilterDomainItem
import org.pelnenex.android.activity.home.trending.domain.FilterOption

class FilterMenuAdapter : RecyclerView.Adapter<FilterMenuAdapter.FilterViewHolder>() {
    private var items: List<FilterDomainItem> = listOf()

    var onItemClick : ((FilterOption) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    /**
     * Only replaces the list and makes no notify call, so the caller must refresh the RecyclerView
     * itself or call this before the adapter is attached.
     */
    fun setItems (items : List<FilterDomainItem>) {
        this.items = items
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterMenuAdapter.FilterViewHolder {
        return FilterViewHolder(binding = FilterMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class FilterViewHolder(private val binding: FilterMenuItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FilterDomainItem) {
            binding.labelText.text = binding.root.context.getString(item.filterOption.displayResId)
            binding.iconImage.visibility = if (item.selected) View.VISIBLE else View.GONE
            binding.root.setOnClickListener {
                onItemClicked(item)
            }
        }

        private fun onItemClicked(item: FilterDomainItem) {
            // Taps on the row that is already selected are ignored, so picking the current filter
            // again fires no callback.
            if (!item.selected) {
                onItemClick?.invoke(item.filterOption)
            }
        }
    }
}
