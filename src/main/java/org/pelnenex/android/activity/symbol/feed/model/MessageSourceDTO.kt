/*
 * Nullable id, title and url of a message's source, kept by @Keep.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep

@Keep
data class MessageSourceDTO(
    val id: Int?,
    val title: String?,
    val url: String?
)
