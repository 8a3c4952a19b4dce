/*
 * Shows a fixed list of menu items. Each item is bound by a StreamMessageMenuItemViewHolder, which
 * receives the selection callback when it is created. The list is given once in the constructor
 * and cannot be replaced afterwards.
 */
package org.pelnenex.android.activity.symbol.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.StreamMessageMenuListItemBinding
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageMenuItem
import org.pelnenex.android.activity.symbol.feed.viewholder.StreamMessageMenuItemViewHolder

class StreamMessageMenuAdapter(
    private val menuItemList: List<StreamMessageMenuItem>,
    private val onMenuItemSelected: ((StreamMessageMenuItem) -> Unit)?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return menuItemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: StreamMessageMenuListItemBinding = StreamMessageMenuListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StreamMessageMenuItemViewHolder(binding, onMenuItemSelected)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        val viewHolder = holder as StreamMessageMenuItemViewHolder
        viewHolder.bindItem(menuItemList[position])
    }
}
