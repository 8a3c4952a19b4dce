/*
 * A link preview image: its size and URL, plus an optional unfurled title, source and link
 * metadata.
 */
package org.pelnenex.android.activity.symbol.feed.model

data class LinkImageMessageDomain(
    val imageDimen: ImageDimen,
    val imageUrl: String,
    val unfurledTitle: String?,
    val unfurledSource: String?,
    val linkMetaDataDomain: LinkMetaDataDomain?,
)
