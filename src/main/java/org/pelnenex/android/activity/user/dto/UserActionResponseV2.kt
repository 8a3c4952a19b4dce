/*
 * Carries the reply to an action on a user: a status object and that user.
 */
package org.pelnenex.android.activity.user.dto

import androidx.annotation.Keep
import org.pelnenex.android.activity.home.model.ResponseV2
import org.pelnenex.android.activity.home.model.UserV2

@Keep
data class UserActionResponseV2(
    val response: ResponseV2?,
    val user: UserV2?
)
