/*
 * Groups a ResponseV2 status, a text, a DeleteMessageDTO and an error string, with every field
 * nullable.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep
import org.pelnenex.android.activity.home.model.ResponseV2

@Keep
data class DeleteMessageResponseDTO(
    val response: ResponseV2?,
    val text: String?,
    val message: DeleteMessageDTO?,
    val errors: String?,
)
