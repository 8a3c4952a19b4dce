package org.pelnenex.android.activity.symbol.root.news

import androidx.recyclerview.widget.DiffUtil
import org.pelnenex.android.activity.news.domian.NewsUI

/**
 * Articles are the same row when their ids match; the row is redrawn when any field changed.
 */
class SymbolNewsDiffUtilCallback : DiffUtil.ItemCallback<NewsUI>() {
    override fun areItemsTheSame(oldItem: NewsUI, newItem: NewsUI): Boolean = oldItem.newsId == newItem.newsId

    override fun areContentsTheSame(oldItem: NewsUI, newItem: NewsUI): Boolean = oldItem == newItem
}
