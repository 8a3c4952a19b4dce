/*
 * Holds a message's like total, recent likes and liker ids as read from JSON.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * userIds has no default, so Kotlin callers must pass it.
 */
@Keep
data class MessageLikeDTO(
    val total: Int = 0,
    val recent: List<RecentLikesDTO>? = null,
    @SerializedName("user_ids")
    val userIds: List<Int>?
)
