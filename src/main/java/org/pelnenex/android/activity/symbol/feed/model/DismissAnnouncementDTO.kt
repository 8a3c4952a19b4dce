/*
 * Wraps a nullable Response, so a reply without that key still parses.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep

@Keep
data class DismissAnnouncementDTO(
    val response: Response?
)
