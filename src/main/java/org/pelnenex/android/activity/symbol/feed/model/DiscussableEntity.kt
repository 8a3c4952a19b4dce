/*
 * Gson-mapped discussable payload that pairs a type tag with an optional poll or an earnings
 * summary in version 1 or 2.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.poll.dtos.PollResponse

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor that Gson can use, and keys
 * missing from the JSON stay null.
 */
@Keep
data class DiscussableEntity(
    val type: DiscussableEntityType? = null,
    val poll: PollResponse? = null,
    @SerializedName("earnings_summary_v1")
    val earningsSummaryV1: EarningsSummaryV1? = null,
    @SerializedName("earnings_summary_v2")
    val earningsSummaryV2: EarningsSummaryV2? = null,
)
