/*
 * Supplies a list with exactly one row, inflated from the block-user item layout, whose tap calls
 * the handler given at construction. The holder is an inner class, so it reads the adapter's
 * handler when clicked, and there is no data to bind.
 */
package org.pelnenex.android.activity.earningscall.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.EarningsCallBlockUserItemBinding

@Suppress("MemberVisibilityCanBePrivate")
class EarningsCallBlockUserAdapter(
    val onItemClickedHandler: (() -> Unit)?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The count is fixed, so position is always 0 and no data list is needed.
     */
    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = EarningsCallBlockUserItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EarningsCallBlockUserItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as EarningsCallBlockUserItemViewHolder
        item.bindClickListener()
    }

    inner class EarningsCallBlockUserItemViewHolder(
        private val binding: EarningsCallBlockUserItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A null handler leaves the row clickable, but a tap then does nothing.
         */
        fun bindClickListener() {
            itemView.setOnClickListener {
                onItemClickedHandler?.invoke()
            }
        }
    }
}
