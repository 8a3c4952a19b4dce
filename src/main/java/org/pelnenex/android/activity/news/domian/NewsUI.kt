package org.pelnenex.android.activity.news.domian

import com.facebook.drawee.generic.RoundingParams

import org.pelnenex.android.activity.articleviewer.domain.ArticleData

/**
 * url and articleData are var, so they can be reassigned after construction. roundingParams has
 * no default and must always be passed.
 */
data class NewsUI(
    val newsId: String,
    val title: String,
    val summary: String,
    var url: String?,
    val imageUrl: String?,
    val publishedDate: String,
    val source: String,
    val symbol: String,
    val displaySourceName: String,
    val authorName: String? = null,
    var articleData: ArticleData? = null,
    val roundingParams: RoundingParams,
    val showSTIcon: Boolean = false,
)
