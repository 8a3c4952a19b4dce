/*
 * Shows news items in a RecyclerView and diffs each submitted list with
 * SymbolNewsDiffUtilCallback. Each row inflates an articles component binding and gets a
 * NewsListItemViewHolder sharing one callbacks listener and one utils instance.
 */
package org.pelnenex.android.activity.symbol.root.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.databinding.ArticlesComponentBinding
import org.pelnenex.android.activity.news.domian.NewsUI
import org.pelnenex.android.activity.symbol.root.news.share.viewholder.NewsListItemViewHolder

class SymbolNewsAdapter(
    private val newsArticlesCallbacks: NewsArticlesCallbacks,
    private val generalUtils: GeneralUtilsV2
) :
    ListAdapter<NewsUI, NewsListItemViewHolder>(SymbolNewsDiffUtilCallback()) {

    override fun onBindViewHolder(holder: NewsListItemViewHolder, position: Int) {
        // getItem reads from the list last passed to submitList, and the row's position is handed
        // on with the item.
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsListItemViewHolder {
        // The parent is used only for layout params; attaching is left to RecyclerView.
        val binding = ArticlesComponentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NewsListItemViewHolder(binding, newsArticlesCallbacks, generalUtils)
    }

}
