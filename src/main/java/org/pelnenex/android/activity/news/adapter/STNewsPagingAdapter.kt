/*
 * Shows paged NewsUI rows and reports a tapped row to the item click callback. Paging supplies
 * items through getItem, and NEWS_DIFFUTIL lets the adapter compare pages by newsId and by full
 * equality. Holders are inner classes, so each click reads the adapter's current
 * itemClickListener. clearItemClickListener therefore also stops callbacks from rows already on
 * screen.
 */
package org.pelnenex.android.activity.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.NewsItemBinding
import org.pelnenex.android.activity.news.domian.NewsUI

class STNewsPagingAdapter(
    private var itemClickListener: NewsItemClickListenerCallBack?
) : PagingDataAdapter<NewsUI, STNewsPagingAdapter.NewsItemViewHolder>(NEWS_DIFFUTIL) {

    inner class NewsItemViewHolder(
        private val binding: NewsItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private fun onItemClicked(newsDomain: NewsUI, view: View) {
            itemClickListener?.onNewsItemClicked(newsDomain)
        }

        fun bind(newsItem: NewsUI) {
            with(binding) {
                textView3.text = newsItem.title
                textView1.text = newsItem.source
                textView2.text = root.context.getString(
                    R.string.time_in_days_and_hours,
                    newsItem.publishedDate
                )
                draweeImage.setImageURI(newsItem.imageUrl)

                // The click listener is set again on every bind, capturing this item, so a
                // recycled holder reports the row it now shows.
                layout.setOnClickListener { view ->
                    onItemClicked(newsItem, view)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: NewsItemViewHolder, position: Int) {
        val item = getItem(position)
        // getItem returns null for placeholders not yet loaded; such a row is not bound, and its
        // views keep whatever they already show.
        item?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsItemViewHolder {
        return NewsItemViewHolder(
            NewsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun clearItemClickListener() {
        itemClickListener = null
    }

    /**
     * Has no members; NewsItemClickListenerCallBack implements it, while the adapter calls
     * onNewsItemClicked on that concrete class.
     */
    interface STNewsItemClickListener

    companion object {
        private val NEWS_DIFFUTIL = object : DiffUtil.ItemCallback<NewsUI>() {
            // Rows with the same newsId are treated as the same item, moved or updated.
            override fun areItemsTheSame(oldItem: NewsUI, newItem: NewsUI): Boolean =
                oldItem.newsId == newItem.newsId

            // Any difference found by equality makes the row rebind with the new item.
            override fun areContentsTheSame(oldItem: NewsUI, newItem: NewsUI): Boolean =
                oldItem == newItem
        }
    }
}
