/*
 * Shows a fixed list of share options in a RecyclerView, one row per option with a label and an
 * icon that is tinted when a color is given, and reports a tap as that row's adapter position. The
 * click listener is copied into each view holder when the holder is created. It must therefore be
 * set before the RecyclerView creates rows, since later changes do not reach existing holders.
 * Detaching clears only the adapter's field.
 */
package org.pelnenex.android.activity.discussable.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.ShareDiscussableListItemBinding

class ShareDiscussableAdapter(
    private val shareOptions: List<ShareDiscussableAdapterAttributes>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onShareClickListener: ((Int) -> Unit)? = null

    fun setOnItemClickListener(listener: ((Int) -> Unit)?) {
        onShareClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ShareDiscussableListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        // The listener is captured here, not read at click time.
        return ShareDiscussableItemViewHolder(binding, onShareClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because only one view type is ever created.
        val viewHolder = holder as ShareDiscussableItemViewHolder
        val content = shareOptions[position]
        viewHolder.bind(content)
    }

    override fun getItemCount(): Int = shareOptions.size

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Holders already created keep their own reference to the old listener.
        onShareClickListener = null
    }

    class ShareDiscussableItemViewHolder(
        private val binding: ShareDiscussableListItemBinding,
        private val onItemClicked: ((Int) -> Unit)?
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(shareOption: ShareDiscussableAdapterAttributes) {
            binding.text.setText(shareOption.name)
            binding.icon.apply {
                setImageResource(shareOption.rightIcon)
                // SRC_IN draws the tint color through the icon's alpha, so its shape stays and its
                // colors are replaced.
                shareOption.rightIconTint?.let {
					setColorFilter(
						ContextCompat.getColor(
							context,
							it
						), PorterDuff.Mode.SRC_IN
					)
                }
            }

            // The position is read when the row is tapped, so it follows moves made after binding.
            binding.root.setOnClickListener { onItemClicked?.invoke(bindingAdapterPosition) }
        }
    }
}
