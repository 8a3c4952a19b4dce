package org.pelnenex.android.activity.explore.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.databinding.NewsHeaderBinding
import org.pelnenex.android.activity.databinding.NewsItemBinding
import org.pelnenex.android.activity.news.domian.NewsUI

/**
 * Adds one header row at adapter position 0 ahead of the paged news, so item positions are offset
 * by one.
 */
class NewsPagingAdapter(private var listener: NewsOverviewAdapterListener?) :
    PagingDataAdapter<NewsUI, RecyclerView.ViewHolder>(newsDiffCallback) {

    /**
     * Returns the total item count including the header row.
     */
    override fun getItemCount(): Int {
        val total = super.getItemCount()
        // The header is only shown once at least one news item is loaded. An empty list shows no
        // rows at all, not a lone header. For example, 25 items give 26 rows.
        return if (total > 0) total + 1 else 0
    }

    /**
     * Paging reports its changes at item positions, so each observer gets them one row down, past
     * the header. The header comes in with the first items and goes out with the last ones.
     */
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) =
        super.registerAdapterDataObserver(HeaderShiftObserver(observer, this))

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) =
        super.unregisterAdapterDataObserver(HeaderShiftObserver(observer, this))

    /**
     * Returns the view type for the given position.
     * Position 0 is always the header; the rest are news items.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER else TYPE_ITEM
    }

    /**
     * Binds a [NewsUI] item to the appropriate view holder.
     * Position 0 is the header; subsequent positions map to news-backed items.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NewsHeaderViewHolder -> holder.bind()
            is NewsItemViewHolder -> getItem(position - 1)?.let { holder.bind(it) }
        }
    }

    /**
     * Creates view holders for header and item rows.
     * The viewType determines which layout and holder to inflate.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val binding = NewsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            NewsHeaderViewHolder(binding)
        } else {
            val binding = NewsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            NewsItemViewHolder(binding)
        }
    }

    inner class NewsHeaderViewHolder(private val binding: NewsHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The click listener is set again on every bind, so a recycled header never keeps a
            // stale listener.
            binding.imageView.setOnClickListener { listener?.onHeaderClick() }
        }
    }

    inner class NewsItemViewHolder(private val binding: NewsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds news text, date, source, and optional image URL to the row.
         * - Sets `textView3` with `NewsUI`'s title, `textView1` with `NewsUI`'s source
         * - Formats `textView2` via string resource with `NewsUI`'s date
         * - Shows and loads the image when available; hides otherwise
         * - Attaches an `onItemClicked` click handler to forward the item
         *
         * @param newsItem The mapped `NewsUI` item for this row.
         * @see org.pelnenex.android.activity.R#string.moregy_explore_list_item_subheading
         * @see #onItemClicked
         */
        fun bind(newsItem: NewsUI) {
            binding.textView3.text = newsItem.title
            binding.textView1.text = newsItem.source
            binding.textView2.text = binding.root.context.getString(
                org.pelnenex.android.activity.R.string.moregy_explore_list_item_subheading,
                newsItem.publishedDate
            )
            // Both branches set visibility. A recycled row that showed an image would otherwise
            // keep it visible for an item without one.
            if (!newsItem.imageUrl.isNullOrEmpty()) {
                binding.draweeImage.visibility = View.VISIBLE
                binding.draweeImage.setImageURI(newsItem.imageUrl)
            } else {
                binding.draweeImage.visibility = View.GONE
            }
            binding.layout.setOnClickListener { onItemClicked(newsItem) }
        }

        private fun onItemClicked(newsUI: NewsUI) {
            listener?.onItemClick(newsUI)
        }
    }

    // Equal for the same observer and adapter, so unregistering finds the wrapper registered.
    private data class HeaderShiftObserver(
        private val observer: RecyclerView.AdapterDataObserver,
        private val adapter: NewsPagingAdapter
    ) : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = observer.onChanged()

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
            observer.onItemRangeChanged(positionStart + 1, itemCount, payload)

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
            if (adapter.itemCount == itemCount + 1) observer.onItemRangeInserted(0, itemCount + 1)
            else observer.onItemRangeInserted(positionStart + 1, itemCount)

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
            if (adapter.itemCount == 0) observer.onItemRangeRemoved(0, itemCount + 1)
            else observer.onItemRangeRemoved(positionStart + 1, itemCount)

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
            observer.onItemRangeMoved(fromPosition + 1, toPosition + 1, itemCount)

        override fun onStateRestorationPolicyChanged() = observer.onStateRestorationPolicyChanged()
    }

    interface NewsOverviewAdapterListener {
        fun onHeaderClick()
        fun onItemClick(newsUI: NewsUI)
    }
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1

        private val newsDiffCallback = object : DiffUtil.ItemCallback<NewsUI>() {
            // Rows are matched by newsId. Any other field change then counts as a content change,
            // not a new item.
            override fun areItemsTheSame(oldItem: NewsUI, newItem: NewsUI): Boolean =
                oldItem.newsId == newItem.newsId

            override fun areContentsTheSame(oldItem: NewsUI, newItem: NewsUI): Boolean =
                oldItem == newItem
        }
    }
}
