/*
 * Converts news API responses into a NewsDomain for display. The V2 path maps every NewsItem
 * twice, once into a display NewsUI and once into a StockArticle, and uses the same URL logic for
 * both. Items whose source domain matches the in-house domain get ArticleData, a built site URL
 * and the ST icon. The older path builds only the display list and returns the response itself as
 * the article list. Image size and corner rounding are computed once per mapper and shared by all
 * items.
 */
package org.pelnenex.android.activity.news.domian

import com.facebook.drawee.generic.RoundingParams
import javax.inject.Inject
import org.pelnenex.android.activity.articleviewer.domain.ArticleData
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.ImageTypeV2
import org.pelnenex.android.activity.common.MessageUtilsV2
import org.pelnenex.android.activity.model.news.ArticleSource
import org.pelnenex.android.activity.model.news.NewsResponse
import org.pelnenex.android.activity.model.news.StockArticle
import org.pelnenex.android.activity.news.dto.ArticleType
import org.pelnenex.android.activity.news.dto.NewsItem
import org.pelnenex.android.activity.news.dto.NewsResponseV2

class NewsDomainMapperImpl @Inject constructor(private val generalUtilsV2: GeneralUtilsV2, private val messageUtilsV2: MessageUtilsV2) :
    NewsDomainMapper {

                /**
                 * Thumbnail size is 92dp square, turned into pixels once at construction and used
                 * for every reduced image URL.
                 */
                private val imageWidth = generalUtilsV2.dpToPixels(92f)
            private val imageHeight = generalUtilsV2.dpToPixels(92f)
            private val roundingParams = RoundingParams.fromCornersRadius(2 * generalUtilsV2.scaledFontSize)


            // In-house articles get a site URL built from their slugs; others use the canonical URL.
            private fun resolveArticleUrl(item: NewsItem): String? {
                // A site URL is built only when the domain matches and both sid and urlSlug are
                // present; otherwise the method falls through.
                val domain = item.source?.urlDomain
                if (domain != null && domain.contains("newsportal.example", true) &&
                                        item.sid != null && item.urlSlug != null
                                    ) {
                                        return if (item.type == ArticleType.WEBSTORY) {
                                            "https://newsportal.example/web-stories/${item.urlSlug}/${item.sid}"
                                        } else {
                                            // For example, a category named "Stock Market & News"
                                            // becomes "stock-market-news".
                                            val category = item.category?.name?.slugify()
                                            val subCategory = item.subCategory?.name?.slugify()
                                            // If either slug ends up empty, the result is null and
                                            // the canonical URL is not used.
                                            if (!category.isNullOrEmpty() && !subCategory.isNullOrEmpty()) {
                                                "https://newsportal.example/news-articles/$category/$subCategory/${item.urlSlug}/${item.sid}"
                                            } else null
                                        }
                                    }
                return item.canonicalUrl
            }
            /**
             * Items are mapped in the order of the response. ArticleData is created only for items
             * from the in-house domain, and missing text fields become empty strings.
             */
            private fun buildNewsUiList(
                newsResponseV2: NewsResponseV2,
                useAuthoranme: Boolean
            ): List<NewsUI> =
                newsResponseV2.map { item ->
                    val articleData = if (item.source?.urlDomain?.contains("newsportal.example", true) == true) {
                        ArticleData(
                            url = resolveArticleUrl(item),
                            symbol = item.primarySymbolCode
                        )
                    } else null

                    NewsUI(
                        newsId = item.sid ?: "",
                        title = item.headline ?: "",
                        summary = item.summary ?: "",
                        url = resolveArticleUrl(item),
                        imageUrl = if (!item.imageUrl.isNullOrEmpty())
                            generalUtilsV2.reducedCoreImageUrl(item.imageUrl, ImageTypeV2.news, imageWidth, imageHeight)
                        else null,
                        publishedDate = item.createdAt?.let { messageUtilsV2.getRelativeTimeAgo(it) } ?: "",
                        source = item.source?.sourceName?.replace(Regex("^(http[s]?://www\\.|http[s]?://|www\\.)"), "") ?: "",
                        symbol = item.primarySymbolCode ?: "",
                        displaySourceName = if (articleData != null)
                            item.source?.sourceName?.replace(Regex("^(http[s]?://www\\.|http[s]?://|www\\.)"), "") ?: ""
                        else
                            (if (useAuthoranme) item.author?.name else null) ?: item.source?.sourceName?.replace(Regex("^(http[s]?://www\\.|http[s]?://|www\\.)"), "") ?: "",
                        authorName = item.author?.name,
                        articleData = articleData,
                        roundingParams = roundingParams,
                        showSTIcon = item.source?.urlDomain?.contains("newsportal.example", true) == true
                    )
                }

            /**
             * Builds the article list from the same response and in the same order as
             * buildNewsUiList, so index i in both lists is the same item.
             */
            private fun buildStockArticleList(
                newsResponseV2: NewsResponseV2
            ): List<StockArticle> =
                newsResponseV2.map { item ->
                    val articleData = if (item.source?.urlDomain?.contains("newsportal.example", true) == true) {
                        ArticleData(
                            url = resolveArticleUrl(item),
                            symbol = item.primarySymbolCode
                        )
                    } else null

                    // A missing sid becomes an empty id and a missing source id becomes 0;
                    // language is always null, and the symbol codes are copied into a new
                    // ArrayList.
                    StockArticle(
                        id = item.sid ?: "",
                        imageUrl = item.imageUrl,
                        language = null,
                        publishedAt = item.createdAt,
                        source = item.source?.let { src ->
                            ArticleSource(
                                id = src.id ?: 0,
                                sourceName = src.sourceName,
                                urlDomain = src.urlDomain
                            )
                        },
                        summary = item.summary,
                        symbols = ArrayList(item.symbolCodes ?: emptyList()),
                        symbolMetadataMap = item.symbolMetadataMap,
                        title = item.headline,
                        updatedAt = item.updatedAt,
                        url = resolveArticleUrl(item),
                        articleData = articleData,
                        authorName = item.author?.name
                    )
                }

            /**
             * Lowercases the text, drops every character that is not a letter, digit, whitespace
             * or hyphen, replaces runs of whitespace with a hyphen, and trims hyphens from both
             * ends.
             */
            private fun String.slugify(): String {
                return this
                    .lowercase()
                    .replace(Regex("[^a-zA-Z0-9\\s-]"), "")
                    .replace(Regex("\\s+"), "-")
                    .trim('-')
            }

    /**
     * Maps each article of the older response into a NewsUI with no author name or ArticleData.
     * The response itself is returned as the article list.
     */
    override fun mapNewsResponse(newsResponse: NewsResponse): NewsDomain {
        val mappedList = newsResponse.map { article ->
            val imageUrl = if(!article.imageUrl.isNullOrEmpty()){
                generalUtilsV2.reducedCoreImageUrl(article.imageUrl, ImageTypeV2.news, imageWidth, imageHeight)
            }else{
                null
            }
            val publishedAt = article.publishedAt?.let { messageUtilsV2.getRelativeTimeAgo(it) } ?: ""
            val source = article.source?.sourceName?.replace(Regex("^(http[s]?://www\\.|http[s]?://|www\\.)"), "") ?: ""
            // Here the ST icon depends on the cleaned source name containing the in-house domain,
            // not on urlDomain as in the V2 path.
            NewsUI(
                newsId = article.id,
                title = article.title ?: "",
                summary = article.summary ?: "",
                url = article.url,
                imageUrl = imageUrl,
                publishedDate = publishedAt,
                source = source,
                displaySourceName = source,
                symbol = article.symbols?.firstOrNull() ?: "",
                roundingParams = roundingParams,
                showSTIcon = source.contains("newsportal.example", true),
            )
        }

        return NewsDomain(newsUI = mappedList, articles = newsResponse)
    }


    /**
     * Both lists come from the same response, so they have the same size and order.
     */
    override fun mapNewsResponseV2(
        newsResponseV2: NewsResponseV2,
        useAuthorName: Boolean
    ): NewsDomain {
        val newsUIList = buildNewsUiList(newsResponseV2, useAuthorName)
        val newsResponseList = buildStockArticleList(newsResponseV2)
        return NewsDomain(newsUI = newsUIList, articles = newsResponseList)
    }
}
