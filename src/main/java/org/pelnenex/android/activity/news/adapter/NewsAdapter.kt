/*
 * Shows each NewsUI as an article row and reports share and row clicks through optional callbacks.
 * onCreateViewHolder gives each holder the adapter's current listeners and articles, and the
 * holder keeps them. onBindViewHolder then fills the row from newsItems. A row click looks up the
 * StockArticle at the same position in articles, which is a separate list, so the two lists are
 * matched by index.
 */
package org.pelnenex.android.activity.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.drawable.ScalingUtils

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.ArticlesComponentBinding
import org.pelnenex.android.activity.model.news.StockArticle
import org.pelnenex.android.activity.news.domian.NewsUI

@Deprecated("")
class NewsAdapter : RecyclerView.Adapter<NewsAdapter.NewsViewHolder>() {

    /**
     * Called with the bound NewsUI when the share button is tapped; while null, taps do nothing.
     */
    private var shareClickListener: ((NewsUI) -> Unit)? = null
    private var articleClickListener: ((newsData: List<StockArticle>, sourceAdapterItem: NewsUI?, symbol: String, articlePosition: Int) -> Unit)? =
        null

    /**
     * Empty until assigned, so the adapter shows no rows before then.
     */
    private var newsItems: List<NewsUI> = emptyList()
    /**
     * Indexed by adapter position on a row click and passed whole to the article callback.
     */
    private var articles: List<StockArticle> = emptyList()

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        holder.bind(newsItems[position])
    }

    override fun getItemCount(): Int {
        return newsItems.size
    }

    class NewsViewHolder(
        private val binding: ArticlesComponentBinding,
        private val shareClickListener: ((NewsUI) -> Unit)?,
        private val articleClickListener: ((newsData: List<StockArticle>, sourceAdapterItem: NewsUI?, symbol: String, articlePosition: Int) -> Unit)?,
        private val articles: List<StockArticle>
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.shareNews.setOnClickListener(this::onShareClick)
            binding.rootLayout.setOnClickListener(this::onArticleClick)
        }

        /**
         * Set by bind; until then share taps are ignored and the article callback gets null as its
         * source item.
         */
        private var newsUI: NewsUI? = null

        private fun onShareClick(view: View?) {
            newsUI?.also {
                shareClickListener?.invoke(it)
            }
        }

        private fun onArticleClick(view: View?) {
            // Returns when the holder has no adapter position (a negative value) or when articles
            // has no entry for this row, as with position 3 and only 3 articles.
            if (bindingAdapterPosition < 0 || articles.isEmpty() || articles.size <= bindingAdapterPosition) return
            articles[bindingAdapterPosition].also { selectedArticle ->
                selectedArticle.symbols?.also {
                    if (it.isEmpty()) return

                    // Only the first symbol is reported; a null first entry becomes an empty
                    // string.
                    articleClickListener?.invoke(articles, newsUI, it[0] ?: "", bindingAdapterPosition)
                }
            }
        }

        fun bind(newsDomain: NewsUI) {
            newsUI = newsDomain
            binding.title.text = newsDomain.title
            binding.subtitle.text = newsDomain.summary
            binding.image.also {
                it.setImageURI(newsDomain.imageUrl)
                // Set on each bind, so a recycled row always takes this item's rounding.
                it.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
                it.hierarchy.roundingParams = newsDomain.roundingParams
            }
            binding.timeStamp.text =
                binding.root.context.getString(R.string.author_and_time, newsDomain.authorName, newsDomain.publishedDate)
        }
}

/**
 * Each holder captures the listeners and articles present at this moment, so values assigned later
 * reach only holders created afterwards.
 */
override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
    val binding =
        ArticlesComponentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return NewsViewHolder(
        binding,
        shareClickListener,
        articleClickListener,
        articles
    )
}
}
