/*
 * Holds a link's URL, shortened URL, expanded short URL and source website, any of which may be
 * null, made Parcelable via @Parcelize.
 */
package org.pelnenex.android.activity.symbol.feed.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkMetaDataDomain(
        val url: String?,
        val shortenedUrl: String?,
        val shortenedExpandedUrl: String?,
        val sourceWebsite: String?,
): Parcelable
