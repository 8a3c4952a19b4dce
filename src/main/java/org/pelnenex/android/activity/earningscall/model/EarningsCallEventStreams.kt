/*
 * Wraps one page of event streams read from JSON, where hasMore tells whether a page after pageNum
 * exists.
 */
package org.pelnenex.android.activity.earningscall.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class EarningsCallEventStreams(
    val streams: List<EarningsCallEventStream>,
    @SerializedName("page_num")
    val pageNum: Int,
    @SerializedName("has_more")
    val hasMore: Boolean
)
