/*
 * Shows a list of news rows in a RecyclerView and turns a row click into a callback carrying the
 * matching article and its first symbol. setData fills two index-aligned lists: the NewsUI items
 * that are drawn, and the StockArticle entries used on click. It then refreshes the whole list.
 * Each view holder keeps a reference to the adapter's article list. Because setData clears and
 * refills that same list in place, holders created earlier see the new articles. Clicks go to the
 * listener given at holder creation.
 */
package org.pelnenex.android.activity.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.NewsItemBinding
import org.pelnenex.android.activity.model.news.StockArticle
import org.pelnenex.android.activity.news.domian.NewsDomain
import org.pelnenex.android.activity.news.domian.NewsUI
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain

/**
 * NewsAdapterV2 is responsible for rendering news items.
 * This adapter uses data converted from the API layer dto.
 */
class NewsAdapterV2(
    private var listener: NewsAdapterV2ListenerCallback?
) : RecyclerView.Adapter<NewsAdapterV2.NewsViewHolder>() {

    /**
     * Row content drawn by bind; its size is the item count.
     */
    private val items = mutableListOf<NewsUI>()
    /**
     * Articles indexed by the same position as items; shared by reference with every view holder,
     * so it must be mutated in place rather than reassigned.
     */
    private val articles = mutableListOf<StockArticle>()

    class NewsViewHolder(
        private val binding: NewsItemBinding,
        private val listener: NewsAdapterV2Listener?,
        articles: List<StockArticle>
    ) : RecyclerView.ViewHolder(binding.root) {
        // The NewsUI last bound to this holder, passed along on click; null until bind runs.
        private var newsItem: NewsUI? = null
        private var articles: List<StockArticle>? = articles

        init {
            // Registered once per holder; the position is read at click time through
            // bindingAdapterPosition, so a recycled holder reports the row it currently shows.
            binding.layout.setOnClickListener { onItemClicked(it) }
        }

        private fun onItemClicked(it: View) {
            // Ignores the click unless the article list is non-empty and the position is valid and
            // in range; for example, with 3 articles a position of 3 or NO_POSITION does nothing.
            if (!articles.isNullOrEmpty() && bindingAdapterPosition != RecyclerView.NO_POSITION && (articles?.size
                    ?: 0) > bindingAdapterPosition
            ) {
                val articleFound = articles?.get(bindingAdapterPosition) //find article
                //find first symbol
                articleFound?.symbols?.let { symbols ->
                    if (symbols.isNotEmpty()) {

                        // Only the first symbol is used; an article with null or empty symbols
                        // produces no callback.
                        val symbol = symbols[0]
                        // Metadata may be missing: then the raw symbol fills the first two fields,
                        // and the logo and the last field stay null.
                        val symbolDTO = articleFound.symbolMetadataMap?.get(symbol)
                        //Now Map DTO class to DOMAIN Object
                        val symbolDomain = SymbolDomain(
                            symbolDTO?.symbol ?: symbol,
                            symbolDTO?.symbolDisplay ?: symbol,
                            null,
                            null,
                            symbolDTO?.logoUrl,
                            symbolDTO?.symbol
                        )
                        //invoke click listener
                        listener?.onArticleClicked(this.articles ?: emptyList(), newsItem, symbolDomain, bindingAdapterPosition)

                    }
                }
            }
        }

        fun bind(newsDomain: NewsUI) {
            newsItem = newsDomain
            with(binding) {
                textView3.text = newsDomain.title
                // The icon is hidden with GONE rather than INVISIBLE, so it takes no space when
                // showSTIcon is false.
                if (newsDomain.showSTIcon) {
                    imageView.visibility = View.VISIBLE
                } else {
                    imageView.visibility = View.GONE
                }

                textView1.text = newsDomain.displaySourceName
                textView2.text = root.context.getString(
                    R.string.time_in_days_and_hours,
                    newsDomain.publishedDate
                )

                // Null and empty URLs both hide the image view instead of loading anything.
                if (newsDomain.imageUrl.isNullOrEmpty()) {
                    draweeImage.visibility = View.GONE
                } else {
                    draweeImage.visibility = View.VISIBLE
                    draweeImage.setImageURI(newsDomain.imageUrl)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        return NewsViewHolder(
            NewsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener,
            articles
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun clearListener() {
        this.listener = null
    }

    /**
     * Both lists are replaced together to keep their positions aligned; notifyDataSetChanged then
     * rebinds every row.
     */
    fun setData(newData: NewsDomain) {
        items.clear()
        items.addAll(newData.newsUI)
        articles.clear()
        articles.addAll(newData.articles)
        notifyDataSetChanged()
    }


    /**
     * Callback for when a news item respond to a user event.
     */
    interface NewsAdapterV2Listener {
        /**
         * Fired when a user clicks on an article.
         *
         * @param articles Current list of articles
         * @param newsDomain Item selected by user
         * @param symbolDomain Pre-parsed symbol info.
         * @param position Current position on the list
         */
        fun onArticleClicked(
            articles: List<StockArticle>,
            newsDomain: NewsUI?,
            symbolDomain: SymbolDomain,
            position: Int
        )
    }
}
