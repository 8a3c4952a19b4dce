package org.pelnenex.android.activity.common.model

import androidx.annotation.Keep

/**
 * Generic API response wrapper
 *
 * @param success returns success status for current API call
 * @param data data object retrieved from the API endpoint
 * @param message optional message parameter from API response
 * @param errors errors containing from the API
 */
@Keep
data class GenericApiResponse(
    val success: Boolean? = null,
    val data: Any? = null,
    val message: String? = null,
    val errors: Any? = null,
)
