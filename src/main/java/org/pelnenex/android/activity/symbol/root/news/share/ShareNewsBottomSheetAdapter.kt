/*
 * Shows share options in a bottom tray list with a single row layout. setShareOptions replaces the
 * whole list and redraws every row. Each bind fills a row from its ShareNewsAdapterAttributes. A
 * tap reports the position and the raw item to the tray listener, then to the optional click
 * callback.
 */
package org.pelnenex.android.activity.symbol.root.news.share

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.ShareNewsBottomSheetListItemBinding
import org.pelnenex.android.activity.symbol.root.news.share.viewholder.ShareNewsBottomSheetListItemViewHolder
import org.pelnenex.android.activity.ui.customviews.bottomtraydialog.BottomTrayDialog

/**
 * The adapter for bottom tray list option
 */

class ShareNewsBottomSheetAdapter(listener: BottomTrayDialog.BottomTrayListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Typed as Any, but every element must be a ShareNewsAdapterAttributes. Binding casts each
     * one, and any other type throws ClassCastException.
     */
    private var shareOptions: List<Any> = emptyList()

    private var listener: BottomTrayDialog.BottomTrayListener? = listener
    private var onItemClickListener: ((adapterPosition: Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return shareOptions.size
    }

    /**
     * Takes the caller's list as is and refreshes all rows, with no item-level diffing.
     */
    fun setShareOptions(shareOptionList: List<Any>) {
        shareOptions = shareOptionList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: ShareNewsBottomSheetListItemBinding = ShareNewsBottomSheetListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ShareNewsBottomSheetListItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ShareNewsBottomSheetListItemViewHolder).apply {
            bind(shareOptions[position] as ShareNewsAdapterAttributes, position)
            // The tray listener is told before onItemClickListener runs. A null listener or
            // callback simply skips its step.
            itemView.setOnClickListener {
                listener?.onItemSelected(position, shareOptions[position])
                onItemClickListener?.invoke(position)
            }
        }
    }
}
