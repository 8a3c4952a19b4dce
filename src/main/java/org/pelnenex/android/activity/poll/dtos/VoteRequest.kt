/*
 * Vote body that Gson sends as JSON keys "id" and "vote", not the property names.
 */
package org.pelnenex.android.activity.poll.dtos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VoteRequest(
    @SerializedName("id") val pollId: Int,
    @SerializedName("vote") val voteIndex: Int,
)
