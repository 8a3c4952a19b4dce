/*
 * Gson fills poll and errors by their property names; either may be null.
 */
package org.pelnenex.android.activity.poll.dtos

import androidx.annotation.Keep

@Keep
data class UpdatedPollResponse(
    val poll: PollResponse? = null,
    val errors: List<PollError>? = null,
)
