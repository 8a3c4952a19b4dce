/*
 * Shows zero or one news row, depending on whether a NewsUI is held. setNews stores the new value
 * and picks an insert, remove or change notice for position 0 from its presence before and after,
 * so the row count and notices agree. Binding passes the held news to the holder, which got the
 * listener at creation, and recycled holders run their recycle step.
 */
package org.pelnenex.android.activity.symbol.feed.concat.modules

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.SymbolNewsLayoutBinding
import org.pelnenex.android.activity.news.domian.NewsUI
import org.pelnenex.android.activity.symbol.feed.listeners.SymbolSTNewsListener
import org.pelnenex.android.activity.symbol.feed.viewholder.SymbolSTNewsViewHolder

class SymbolSTNewsModuleAdapter(
    private val newsListener: SymbolSTNewsListener?,
) : RecyclerView.Adapter<SymbolSTNewsViewHolder>() {

    private var news: NewsUI? = null

    override fun getItemCount(): Int = if (news != null) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SymbolSTNewsViewHolder {
        val binding = SymbolNewsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SymbolSTNewsViewHolder(binding, newsListener)
    }

    override fun onBindViewHolder(holder: SymbolSTNewsViewHolder, position: Int) {
        holder.bindNews(news)
    }

    override fun onViewRecycled(holder: SymbolSTNewsViewHolder) {
        holder.recycle()
        super.onViewRecycled(holder)
    }

    fun setNews(newsUI: NewsUI?) {
        // Presence must be checked before news is assigned, or the old and new states would look
        // the same.
        val hadNews = news != null
        val hasNews = newsUI != null

        news = newsUI

        when {
            // Null replaced by null sends no notice because the count stays 0.
            !hadNews && hasNews -> notifyItemInserted(0)
            hadNews && !hasNews -> notifyItemRemoved(0)
            hadNews && hasNews -> notifyItemChanged(0)
        }
    }

}
