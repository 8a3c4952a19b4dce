/*
 * One news article read from a JSON feed by Gson, with nullable fields for values the payload may
 * leave out.
 */
package org.pelnenex.android.activity.model.news

import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.articleviewer.domain.ArticleData
import org.pelnenex.android.activity.news.dto.SymbolMetaDataDTO

/**
 * url, articleData and authorName are var and start as null so callers can set them after parsing;
 * the other fields stay fixed once read.
 */
data class StockArticle(
    val id: String,
    @SerializedName("image_url")
    val imageUrl: String?,
    val language: String?,
    @SerializedName("published_at")
    val publishedAt: String?,
    val source: ArticleSource?,
    val summary: String?,
    val symbols: ArrayList<String>?,
    @SerializedName("symbols_metadata")
    val symbolMetadataMap: Map<String, SymbolMetaDataDTO>?,
    val title: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    var url: String? = null,
    var articleData: ArticleData? = null,
    var authorName: String? = null
)
