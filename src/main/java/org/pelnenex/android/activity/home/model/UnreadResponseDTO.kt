/*
 * Unread count from the server, plus an optional ResponseV2 payload.
 */
package org.pelnenex.android.activity.home.model

import androidx.annotation.Keep

@Keep
data class UnreadResponseDTO(
    val unread: Int,
    val response: ResponseV2?
)
