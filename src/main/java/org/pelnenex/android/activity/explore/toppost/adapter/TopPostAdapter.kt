/*
 * Shows a list of top discussion posts as one horizontally scrolling row inside an outer list. The
 * outer adapter holds the posts and reports a single item whenever the list is non-empty. That
 * item's section holder creates a nested horizontal adapter on its first bind and passes the whole
 * list to it, one card per post. When the section is recycled, its horizontal scroll state is
 * saved in the outer adapter and reapplied when a section is next attached, so the row keeps its
 * position. Card clicks go to the listener as the clicked post.
 */
package org.pelnenex.android.activity.explore.toppost.adapter

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.generic.RoundingParams
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.databinding.TopPostComponentBinding
import org.pelnenex.android.activity.databinding.TopPostItemBinding
import org.pelnenex.android.activity.explore.toppost.domain.TopDiscussionDomain
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show

/**
 * listener is a var so reset() can drop it; generalUtils is used only to turn the card avatar
 * corner radius from dp into pixels.
 */
class TopPostAdapter(
    private var listener: TopPostAdapterListener?,
    private val generalUtils: GeneralUtilsV2,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var topPosts: List<TopDiscussionDomain> = emptyList()
    /**
     * Layout manager state taken from the section when it is recycled and reapplied when one is
     * attached; reset() clears it so a new list starts unscrolled.
     */
    private var savedState: Parcelable? = null

    companion object {
        /**
         * The only view type: getItemViewType returns it for every position, so onCreateViewHolder
         * ignores viewType.
         */
        private const val HEADER_TOP_POST = 2
    }

    override fun getItemCount(): Int {
        // The whole list renders as one section, so 5 posts give a count of 1 and an empty list
        // gives 0.
        return if (topPosts.isNotEmpty()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return HEADER_TOP_POST
    }

    fun reset() {
        // Read before topPosts is emptied, because itemCount would then already return 0.
        val oldCount = itemCount
        topPosts = emptyList()
        listener = null
        savedState = null
        // Only report a removal when the section was showing; an adapter that was already empty
        // has nothing to remove.
        if (oldCount == 1) notifyItemRemoved(0)
    }

    fun updateTopPosts(topPosts: List<TopDiscussionDomain>) {
        // The old size picks the notification: 0 to 3 posts inserts position 0, 3 to 0 removes it,
        // 3 to 4 rebinds it, and 0 to 0 sends nothing.
        val oldSize = this.topPosts.size
        this.topPosts = topPosts
        when {
            topPosts.isNotEmpty() && oldSize == 0 -> notifyItemInserted(0)
            topPosts.isEmpty() && oldSize > 0 -> notifyItemRemoved(0)
            topPosts.isNotEmpty() -> notifyItemChanged(0)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only TopPostSectionViewHolder is ever created, so this branch handles every holder.
        when (holder) {
            is TopPostSectionViewHolder -> holder.bind(topPosts, listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TopPostSectionViewHolder(
            TopPostComponentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Runs after super; with no saved state the row is left where it is.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? TopPostSectionViewHolder)?.also { viewHolder ->
            savedState?.let { viewHolder.restoreState(it) }
        }
    }

    /**
     * A null state from saveState keeps the previously saved one instead of wiping it.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? TopPostSectionViewHolder)?.also { viewHolder ->
            viewHolder.saveState()?.let { savedState = it }
            // Drops the nested adapter so the next bind on this holder builds a new one with the
            // listener passed at that time.
            viewHolder.releaseAdapter()
        }
    }

    inner class TopPostSectionViewHolder(
        private val binding: TopPostComponentBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Built lazily on the first bind and null again after releaseAdapter.
         */
        private var horizontalAdapter: TopPostsHorizontalAdapter? = null
        private var placeholderView: View? = null

        init {
            setupLayoutManager()
        }

        private fun hidePlaceholder() {
            placeholderView?.hide()
        }

        /**
         * Set once in init, so the same layout manager carries the scroll state across every bind
         * of this holder.
         */
        private fun setupLayoutManager() {
            with(binding.recyclerView) {
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            }
        }

        private fun bindTopPosts(topPosts: List<TopDiscussionDomain>, listener: TopPostAdapterListener?) {
            // The listener is captured only when the adapter is created; later binds reuse the
            // existing adapter and its listener.
            if (horizontalAdapter == null) {
                horizontalAdapter = TopPostsHorizontalAdapter(listener).also {
                    binding.recyclerView.adapter = it
                }
            }
            horizontalAdapter?.setTopPosts(topPosts)
        }

        private fun renderTopPosts(
            topPosts: List<TopDiscussionDomain>,
            listener: TopPostAdapterListener?
        ) {
            binding.recyclerView.show()
            hidePlaceholder()
            bindTopPosts(topPosts, listener)
        }

        fun bind(
            topPostDomain: List<TopDiscussionDomain>,
            listener: TopPostAdapterListener?
        ) {
            renderTopPosts(topPostDomain, listener)
        }

        fun releaseAdapter() {
            horizontalAdapter?.clear()
            horizontalAdapter = null
        }

        fun restoreState(state: Parcelable) {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(state)
        }

        fun saveState(): Parcelable? {
            return binding.recyclerView.layoutManager?.onSaveInstanceState()
        }
    }

    inner class TopPostsHorizontalAdapter(
        private val listener: TopPostAdapterListener?
    ) : RecyclerView.Adapter<TopPostsHorizontalAdapter.TopPostItemViewHolder>() {

        private var topPosts: List<TopDiscussionDomain> = emptyList()
        /**
         * Computed once per horizontal adapter: a 24dp corner radius converted to pixels and
         * shared by every avatar it binds.
         */
        private val roundingParams = RoundingParams.fromCornersRadius(
            generalUtils.dpToPixels(24f).toFloat()
        )

        override fun getItemCount() = topPosts.size

        fun clear() {
            topPosts = emptyList()
        }

        override fun onBindViewHolder(holder: TopPostItemViewHolder, position: Int) {
            holder.bind(topPosts[position])
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): TopPostItemViewHolder {
            return TopPostItemViewHolder(
                TopPostItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        fun setTopPosts(topPostDomain: List<TopDiscussionDomain>) {
            this.topPosts = topPostDomain
            // Refreshes every card, since the new list is not compared with the old one.
            notifyDataSetChanged()
        }

        inner class TopPostItemViewHolder(
            private val binding: TopPostItemBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(topPostDomain: TopDiscussionDomain) {
                with(binding) {
                    countText.text = topPostDomain.formattedCommentCount
                    captionText.text = topPostDomain.postContent
                    // Replaced below with the uppercase symbol when it is non-empty.
                    tickerText.text = topPostDomain.highlightedSymbol
                    usernameText.text = topPostDomain.username
                    timeText.text = topPostDomain.formattedLikeCount
                    avatarImage.setImageURI(topPostDomain.avatarUrl)
                    // Applied on every bind because recycled holders may be reused for any post.
                    avatarImage.hierarchy.roundingParams = this@TopPostsHorizontalAdapter.roundingParams

                    // A symbol such as "abc" is shown as "ABC"; an empty one hides the ticker
                    // view.
                    if (topPostDomain.highlightedSymbol.isNotEmpty()) {
                        tickerText.show()
                        tickerText.text = topPostDomain.highlightedSymbol.uppercase()
                    } else {
                        tickerText.hide()
                    }
                    val mediaUrl = topPostDomain.mediaUrl
                    // Needs both the flag and a non-empty URL: hasMedia true with a null or empty
                    // URL still hides the media container.
                    if (topPostDomain.hasMedia && !mediaUrl.isNullOrEmpty()) {
                        mediaContainer.show()
                        mediaImage.show()
                        mediaImage.setImageURI(mediaUrl)
                    } else {
                        mediaContainer.hide()
                    }

                    // Set again on each bind so a recycled card reports the post it currently
                    // shows.
                    root.setOnClickListener { onItemClick(topPostDomain, it) }

                }

            }

            private fun onItemClick(domain: TopDiscussionDomain, view: View) {
                // Nothing happens when the adapter was created with a null listener.
                listener?.onTopPostClick(domain)
            }
        }
    }

    interface TopPostAdapterListener {
        fun onTopPostClick(topPostDomain: TopDiscussionDomain)
    }
}
