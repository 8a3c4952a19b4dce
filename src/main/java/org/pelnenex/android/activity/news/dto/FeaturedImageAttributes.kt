/*
 * The featured image's alt text, caption and URL, where any of them may be absent.
 */
package org.pelnenex.android.activity.news.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FeaturedImageAttributes(
    @SerializedName("alt_text")
    val altText: String?,
    val caption: String?,
    val url: String?,
)
