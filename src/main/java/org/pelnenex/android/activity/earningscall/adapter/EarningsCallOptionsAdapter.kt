/*
 * Shows a single options row whose label switches between the show-timestamps and hide-timestamps
 * text. setOptions stores the current timestamp state and the tap handler, then redraws so the
 * inner holder reads both when it binds.
 */
package org.pelnenex.android.activity.earningscall.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.EarningsCallOptionsItemBinding

class EarningsCallOptionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var showingTimestamps = false
    /**
     * Public to read but set only through setOptions. It is null until then, so taps before that
     * do nothing.
     */
    var onItemClickedHandler: (() -> Unit)? = null
        private set

    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = EarningsCallOptionsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EarningsOptionsItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as EarningsOptionsItemViewHolder
        item.bind()
    }

    fun setOptions(showingTimestamps: Boolean, onItemClickedHandler: () -> Unit) {
        this.showingTimestamps = showingTimestamps
        this.onItemClickedHandler = onItemClickedHandler
        notifyDataSetChanged()
    }

    inner class EarningsOptionsItemViewHolder(
        private val binding: EarningsCallOptionsItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // When timestamps are shown the row offers to hide them, and the reverse. The text
            // comes from the string resource of the holder's context.
            val optionStringId = if (showingTimestamps) {
                org.pelnenex.android.activity.R.string.hide_timestamps
            } else {
                org.pelnenex.android.activity.R.string.show_timestamps
            }
            itemView.context?.let {
                binding.label.text = it.getString(optionStringId)
                itemView.setOnClickListener {
                    // The handler field is read at tap time rather than captured at bind.
                    onItemClickedHandler?.invoke()
                }
            }
        }
    }
}
