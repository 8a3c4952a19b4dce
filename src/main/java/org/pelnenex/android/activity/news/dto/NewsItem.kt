/*
 * Holds one news article parsed from JSON. @SerializedName maps snake_case keys such as
 * canonical_url and symbols_metadata onto camelCase properties, and the other properties match
 * their keys by name. Author, source, category, tags and per-symbol metadata keyed by code are
 * held as their own types. Every property except canonicalUrl and type is nullable.
 */
package org.pelnenex.android.activity.news.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewsItem(
        val author: Author?,
        @SerializedName("canonical_url")
        val canonicalUrl: String,
        val category: Category?,
        val content: String?,
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("featured_image")
        val featuredImage: String?,
        @SerializedName("featured_image_attributes")
        val featuredImageAttributes: FeaturedImageAttributes?,
        val headline: String?,
        @SerializedName("image_url")
        val imageUrl: String?,
        @SerializedName("meta_description")
        val metaDescription: String?,
        @SerializedName("meta_keywords")
        val metaKeywords: String?,
        @SerializedName("meta_title")
        val metaTitle: String?,
        @SerializedName("primary_symbol_code")
        val primarySymbolCode: String?,
        val sid: String?,
        val source: Source?,
        @SerializedName("subcategory")
        val subCategory: SubCategory?,
        val summary: String?,
        @SerializedName("symbol_codes")
        val symbolCodes: List<String>? ,
        @SerializedName("symbols_metadata")
        val symbolMetadataMap: Map<String,SymbolMetaDataDTO>? ,
        val tags: List<Tag>?,
        val type: ArticleType = ArticleType.UNKNOWN,
        @SerializedName("updated_at")
        val updatedAt: String?,
        @SerializedName("url_slug")
        val urlSlug: String?
)
