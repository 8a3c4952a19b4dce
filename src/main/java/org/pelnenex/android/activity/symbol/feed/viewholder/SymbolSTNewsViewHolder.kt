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
        // A null item hides the whole row instead of binding empty text.
        newsUI?.let {
            binding.root.visibility = View.VISIBLE
            // With no image URL the thumbnail keeps whatever it showed before; setImageURI is not
            // called.
            it.imageUrl?.let { imageUrl ->
                binding.thumbnailImage.setImageURI(imageUrl)
            }
            binding.sourceText.text = it.title
            binding.headlineText.text = binding.root.context.getString(
                R.string.news_caption_label,
                it.authorName,
                it.publishedDate
            )
            // The click handler captures this bound item, so each rebind replaces it.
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
