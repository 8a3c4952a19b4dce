/*
 * Gson wrapper for the featured messages reply: the entry list plus a response block, each null
 * when absent.
 */
package org.pelnenex.android.activity.explore.toppost.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.symbol.feed.model.Response

@Keep
data class FeaturedMessagesResponse(
    @SerializedName("featured_messages") val featuredMessages: List<FeaturedMessage>? = null,
    @SerializedName("response") val response: Response? = null
)
