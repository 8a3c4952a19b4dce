/*
 * Shows a fixed list of settings entries, each an Int, by handing each entry and its position to
 * SubSettingsItemViewHolder.bind. The one optional click listener given at construction is passed
 * to every holder when it is created.
 */
package org.pelnenex.android.activity.ui.adapter.Settings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.pelnenex.android.activity.databinding.SubSettingsListItemBinding
import org.pelnenex.android.activity.ui.adapter.Settings.viewholder.SubSettingsItemViewHolder

/**
 * The list is set once here, and the adapter offers no way to replace it or notify about changes.
 */
class SettingsSubMenuAdapter(
    private val settingsList: List<Int>,
    private val listItemClickedListener: ((position: Int) -> Unit)?,
) : RecyclerView.Adapter<SubSettingsItemViewHolder>() {

    override fun getItemCount(): Int {
        return settingsList.size
    }

    override fun onBindViewHolder(holder: SubSettingsItemViewHolder, position: Int) {
        holder.bind(settingsList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubSettingsItemViewHolder {
        val itemBinding = SubSettingsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The same listener, which may be null, is shared by every holder.
        return SubSettingsItemViewHolder(itemBinding, listItemClickedListener)
    }
}
