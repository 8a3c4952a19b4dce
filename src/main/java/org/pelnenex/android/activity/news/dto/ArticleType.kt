/*
 * Gson maps the lowercase JSON type strings onto these constants through their SerializedName
 * values.
 */
package org.pelnenex.android.activity.news.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class ArticleType {
    @SerializedName("webstory")
    WEBSTORY,

    @SerializedName("article")
    ARTICLE,

    @SerializedName("unknown")
    UNKNOWN,
}
