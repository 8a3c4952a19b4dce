/*
 * Binds one settings row: it shows a string resource as the title, and a tap reports the row's
 * bound position to an optional callback.
 */
package org.pelnenex.android.activity.ui.adapter.Settings.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import org.pelnenex.android.activity.databinding.SubSettingsListItemBinding

class SubSettingsItemViewHolder(
    private val binding: SubSettingsListItemBinding,
    private val listItemClickedListener: ((Int) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * listItemText must be a string resource id, because it is resolved through getString.
     */
    fun bind(listItemText: Int, position: Int) {
        binding.titleText.text = itemView.context.getString(listItemText)
        binding.root.setOnClickListener {
            handleItemClick(position)
        }
    }
    private fun handleItemClick(position: Int) {
        listItemClickedListener?.invoke(position)
    }
}
