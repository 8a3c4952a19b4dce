/*
 * Gson target for the poll list reply; both fields default to null when their JSON keys are
 * absent.
 */
package org.pelnenex.android.activity.poll.dtos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.symbol.feed.model.Response

@Keep
data class PollsIndexResponse(
    @SerializedName("polls") val polls: List<PollResponse>? = null,
    @SerializedName("response") val response: Response? = null,
)
