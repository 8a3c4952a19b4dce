/*
 * Carries data about a link attached to a message; every field is nullable, since any key may be
 * absent from the JSON.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps the snake_case JSON keys onto these camelCase properties.
 */
@Keep
data class MessageLinkDTO(
    val title: String?,
    val url: String?,
    @SerializedName("shortened_url")
    val shortenedUrl: String?,
    @SerializedName("shortened_expanded_url")
    val shortenedExpandedUrl: String?,
    val description: String?,
    val image: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("video_url")
    val videoUrl: String?,
    val source: MessageLinkSourceDTO?
)
