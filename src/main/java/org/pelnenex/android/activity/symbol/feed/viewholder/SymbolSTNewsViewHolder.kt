/*
 * Binds one news item into a stream row. With a NewsUI the row is shown and filled with thumbnail,
 * title and an author/date caption, and a tap sends that item to the optional listener. With null
 * the row is hidden.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

import android.view.View

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.SymbolNewsLayoutBinding
import org.pelnenex.android.activity.news.domian.NewsUI
import org.pelnenex.android.activity.symbol.feed.listeners.SymbolSTNewsListener
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute

class SymbolSTNewsViewHolder(
    private val binding: SymbolNewsLayoutBinding,
    private val listener: SymbolSTNewsListener?
) : BaseStreamViewHolder(binding.root) {

    fun bindNews(newsUI: NewsUI?) {
        newsUI?.let {
            // A null bind hides the root, so a later non-null bind has to make it visible again.
            binding.root.visibility = View.VISIBLE
            // A null image URL clears the thumbnail, so it keeps no image from an earlier bind.
            binding.thumbnailImage.setImageURI(it.imageUrl)
            binding.sourceText.text = it.title
            binding.headlineText.text = binding.root.context.getString(
                R.string.news_caption_label,
                it.authorName,
                it.publishedDate
            )
            // The lambda captures this bind's item, and onNewsClicked does nothing when no
            // listener was given.
            binding.root.setOnClickListener { view -> onNewsClicked(it) }
        }.orElseCompute {
            hideRootView()
        }
    }

    private fun onNewsClicked(newsUI: NewsUI) {
        listener?.onNewsClicked(newsUI)
    }

    override fun recycle() {
        // No state to clear.
    }

    private fun hideRootView() {
        binding.root.hide()
    }

}
