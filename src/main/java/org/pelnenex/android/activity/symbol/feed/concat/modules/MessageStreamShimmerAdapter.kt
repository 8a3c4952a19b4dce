/*
 * Shows one fixed loading placeholder row. It always reports exactly one item, inflates the stream
 * loader layout without attaching it to the parent, and binds nothing.
 */
package org.pelnenex.android.activity.symbol.feed.concat.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R

class MessageStreamShimmerAdapter : RecyclerView.Adapter<MessageStreamShimmerAdapter.ShimmerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShimmerViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_ticker_stream_loader, parent, false)
        return ShimmerViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ShimmerViewHolder, position: Int) { }

    override fun getItemCount(): Int = 1

    class ShimmerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
