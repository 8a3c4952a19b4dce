/*
 * Carries the reply to reporting a user: a status object plus the user, which is read from the
 * JSON key flagged_user.
 */
package org.pelnenex.android.activity.user.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.pelnenex.android.activity.home.model.ResponseV2
import org.pelnenex.android.activity.home.model.UserV2

@Keep
data class ReportUserResponse(
    val response: ResponseV2?,
    @SerializedName("flagged_user")
    val user: UserV2?
)
