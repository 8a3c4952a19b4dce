/*
 * Binds one news article into a list row: the image, title, summary and an author-and-time line,
 * plus click handlers on the row and its share button. Both handlers pass the position given to
 * bind on to the optional callbacks, so a null callbacks object leaves clicks doing nothing.
 */
package org.pelnenex.android.activity.symbol.root.news.share.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.drawable.ScalingUtils
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.databinding.ArticlesComponentBinding
import org.pelnenex.android.activity.news.domian.NewsUI
import org.pelnenex.android.activity.symbol.root.news.NewsArticlesCallbacks

class NewsListItemViewHolder(
    private val articlesComponentBinding: ArticlesComponentBinding,
    private val newsArticlesCallbacks: NewsArticlesCallbacks?,
    private val generalUtils: GeneralUtilsV2
) :
    RecyclerView.ViewHolder(articlesComponentBinding.root) {

    private var imageSizePx = 0

    /**
     * Converts 92 dp to pixels once per holder, and the also block copies the same value into
     * imageSizePx, so both fields start equal.
     */
    private var currentImageSizePx = generalUtils.dpToPixels(92.0f).also {
        imageSizePx = it
    }

    fun bind(symbolNewsDisplayListItem: NewsUI, position: Int) {

        articlesComponentBinding.image.apply {
            // A null imageUrl clears the view, so it keeps no image from an earlier bind.
            setImageURI(symbolNewsDisplayListItem.imageUrl)
            hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
            hierarchy.roundingParams = symbolNewsDisplayListItem.roundingParams
        }

        articlesComponentBinding.title.text = symbolNewsDisplayListItem.title

        articlesComponentBinding.subtitle.text = symbolNewsDisplayListItem.summary

        // The string resource is formatted with the author name as the first argument and the
        // published date as the second.
        articlesComponentBinding.timeStamp.text = articlesComponentBinding.root.context.getString(
            R.string.author_and_time,
            symbolNewsDisplayListItem.authorName,
            symbolNewsDisplayListItem.publishedDate
        )

        // The position is captured when bind runs, so a holder reused for another item must be
        // bound again to report the new position.
        articlesComponentBinding.rootLayout.setOnClickListener { newsArticlesCallbacks?.onArticleClick(position) }

        articlesComponentBinding.shareNews.setOnClickListener { newsArticlesCallbacks?.onArticleShare(position) }
    }
}
