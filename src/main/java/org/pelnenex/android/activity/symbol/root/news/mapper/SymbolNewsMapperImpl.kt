/*
 * Turns fetched stock articles into display rows, one per article and in the same order. For each
 * article it resizes the image link through GeneralUtils at a fixed square size and replaces a
 * missing title or summary with an empty string. It builds a "time ago • source" line only when
 * both parts exist. The original article travels with each row so later handlers can reach its
 * full data.
 */
package org.pelnenex.android.activity.symbol.root.news.mapper

import android.content.Context
import javax.inject.Inject
import org.pelnenex.android.activity.model.news.StockArticle
import org.pelnenex.android.activity.symbol.root.news.model.SymbolNewsDisplayListItem
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.MessageUtils
import org.pelnenex.android.activity.util.extensions.orElseCompute

class SymbolNewsMapperImpl @Inject constructor(private val context: Context) : SymbolNewsMapper {

    /**
     * Square thumbnail size in pixels, worked out once from 92dp when the mapper is created and
     * passed to every image link built here.
     */
    private var imageWidth = GeneralUtils.dpToPx(92f)
    private var imageHeight = imageWidth

    private fun fallbackImageUrl(): String? {
        return null
    }

    private fun fallbackTimeStamp(): String {
        return ""
    }

    private fun fallbackSourceLine(): String {
        return ""
    }

    /**
     * An article with no image link gets the null from fallbackImageUrl, so the row shows no image
     * rather than a broken link.
     */
    override fun invoke(stockArticleList: List<StockArticle>): List<SymbolNewsDisplayListItem> {
        val symbolNewsDisplayList = arrayListOf<SymbolNewsDisplayListItem>()
        stockArticleList.forEach { stockArticle ->
            val imageUrl: String? = stockArticle.imageUrl
                ?.let { imageUrl ->
                    GeneralUtils.buildImageUrl(
                        imageUrl,
                        GeneralUtils.ImageType.news,
                        imageWidth,
                        imageHeight
                    )
                }
                .orElseCompute { fallbackImageUrl() }

            // A null title or summary becomes an empty string, so the row's text fields are never
            // null.
            val title: String = stockArticle.title ?: ""

            val subTitle: String = stockArticle.summary ?: ""

            // The line stays empty unless both the publish time and the source name are known
            val timeStamp: String = stockArticle.publishedAt?.let { publishedAt ->
                val timeAgo = MessageUtils.formatTimeAgoCompact(publishedAt)
                stockArticle.source?.sourceName?.let { sourceName ->
                    timeAgo + " \u2022 " + "^(http[s]?://www\\.|http[s]?://|www\\.)".toRegex().replace(sourceName, "")
                }.orElseCompute { fallbackSourceLine() }
            }
                .orElseCompute { fallbackTimeStamp() }

            symbolNewsDisplayList.add(
                SymbolNewsDisplayListItem(
                    imageUrl = imageUrl,
                    title = title,
                    subTitle = subTitle,
                    timeStamp = timeStamp,
                    stockArticle = stockArticle
                )
            )
        }
        return symbolNewsDisplayList
    }

}
