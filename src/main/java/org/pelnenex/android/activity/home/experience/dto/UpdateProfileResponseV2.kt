/*
 * Gson response body for a profile update, where any key absent from the JSON stays null.
 */
package org.pelnenex.android.activity.home.experience.dto

import androidx.annotation.Keep
import org.pelnenex.android.activity.model.ErrorMessage
import org.pelnenex.android.activity.model.Response
import org.pelnenex.android.activity.model.User

@Keep
data class UpdateProfileResponseV2 (
    val response: Response? = null,
    val user: User? = null,
    val errors: List<ErrorMessage>? = null
)
