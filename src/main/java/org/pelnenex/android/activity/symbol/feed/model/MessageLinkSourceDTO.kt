/*
 * Gives the name and website of a link's source, both nullable.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep

@Keep
data class MessageLinkSourceDTO(
    val name: String?,
    val website: String?
)
