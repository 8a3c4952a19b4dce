/*
 * Pairs an ErrorCodes value with message text; unrecognised codes leave code null.
 */
package org.pelnenex.android.activity.poll.dtos

import androidx.annotation.Keep

@Keep
data class PollError (
    val code: ErrorCodes?=null,
    val message: String?=null
)
