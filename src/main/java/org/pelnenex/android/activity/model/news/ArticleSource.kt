/*
 * Publisher of an article as read by Gson, with the snake_case keys source_name and url_domain
 * mapped to properties.
 */
package org.pelnenex.android.activity.model.news

import com.google.gson.annotations.SerializedName

data class ArticleSource(
    val id: Int,
    @SerializedName("source_name")
    val sourceName: String,
    @SerializedName("url_domain")
    val urlDomain: String
)
