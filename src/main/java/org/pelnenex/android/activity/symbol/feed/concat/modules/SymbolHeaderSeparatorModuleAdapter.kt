/*
 * Supplies exactly one fixed separator row to a RecyclerView. Each holder is inflated from the
 * separator binding, binding does nothing because the row carries no data, and holders get their
 * recycle call when RecyclerView recycles them.
 */
package org.pelnenex.android.activity.symbol.feed.concat.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.SymbolHeaderSeperatorBinding
import org.pelnenex.android.activity.symbol.feed.viewholder.HeaderSeparatorViewHolder

class SymbolHeaderSeparatorModuleAdapter : RecyclerView.Adapter<HeaderSeparatorViewHolder>() {
    /**
     * The count is constant, so this row can never be removed from the list.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderSeparatorViewHolder {
        val binding = SymbolHeaderSeperatorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return HeaderSeparatorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HeaderSeparatorViewHolder, position: Int) {}

    override fun onViewRecycled(holder: HeaderSeparatorViewHolder) {
        holder.recycle()
        super.onViewRecycled(holder)
    }
}
