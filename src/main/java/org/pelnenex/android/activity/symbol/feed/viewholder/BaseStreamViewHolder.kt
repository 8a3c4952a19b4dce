package org.pelnenex.android.activity.symbol.feed.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base class for stream item view holder
 */
abstract class BaseStreamViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Hook for releasing per-item state when a holder is reused.
     */
    abstract fun recycle()
}
