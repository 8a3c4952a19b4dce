/*
 * Announcement id with optional symbol id and display title.
 */
package org.pelnenex.android.activity.symbol.feed.model

data class AnnouncementDomain(
        val id: Long,
        val symbolId: Long?,
        val displayTitle: String?
)
