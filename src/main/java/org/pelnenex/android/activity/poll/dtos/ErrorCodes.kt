/*
 * Gson maps each listed server error string onto its constant; an unlisted string deserializes to
 * null.
 */
package org.pelnenex.android.activity.poll.dtos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ErrorCodes {
    @SerializedName("POLL_VOTE_ALREADY_CAST") VOTED_ALREADY,
    @SerializedName("POLL_NOT_ACTIVE") POLL_NOT_ACTIVE,
    @SerializedName("POLL_VOTE_INVALID_CHOICE") INVALID_CHOICE;


}
