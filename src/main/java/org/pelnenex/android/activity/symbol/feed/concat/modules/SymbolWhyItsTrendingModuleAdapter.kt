/*
 * Shows one trending-rank row, or nothing, inside a larger list. setTrendingRank stores the rank
 * and sends the matching RecyclerView notification, and getItemCount derives the row count from
 * that same field. Each holder gets the shared listener when created and is reset through recycle
 * before reuse.
 */
package org.pelnenex.android.activity.symbol.feed.concat.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.LayoutWhyItsTrendingBinding
import org.pelnenex.android.activity.symbol.feed.listeners.WhyItsTrendingListener
import org.pelnenex.android.activity.symbol.feed.viewholder.WhyItsTrendingViewHolder
import org.pelnenex.android.activity.symbol.whytrending.domain.TrendingRankDomain

class SymbolWhyItsTrendingModuleAdapter(
    private val listener: WhyItsTrendingListener,
) : RecyclerView.Adapter<WhyItsTrendingViewHolder>() {

    private var trendingRank: TrendingRankDomain? = null

    /**
     * One row while a rank is set, none while it is null; setTrendingRank relies on this when it
     * picks a notification.
     */
    override fun getItemCount(): Int = if (trendingRank != null) 1 else 0

    override fun onBindViewHolder(holder: WhyItsTrendingViewHolder, position: Int) {
        holder.bindRank(trendingRank)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WhyItsTrendingViewHolder {
        val binding = LayoutWhyItsTrendingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WhyItsTrendingViewHolder(binding, listener)
    }

    override fun onViewRecycled(holder: WhyItsTrendingViewHolder) {
        holder.recycle()
        super.onViewRecycled(holder)
    }

    fun setTrendingRank(rank: TrendingRankDomain?) {
        val hadRank = trendingRank != null
        val hasRank = rank != null
        trendingRank = rank
        // The field is assigned first, so the count already matches the notification; going from
        // null to null sends nothing because the count stays zero.
        when {
            !hadRank && hasRank -> notifyItemInserted(0)
            hadRank && !hasRank -> notifyItemRemoved(0)
            hadRank && hasRank -> notifyItemChanged(0)
        }
    }
}
