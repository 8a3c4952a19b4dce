/*
 * Image for the multi-price dialog, given by a nullable url and a nullable Giphy id.
 */
package org.pelnenex.android.activity.symbol.feed.model

data class MultiPriceDialogImageDomain(
    val url: String?,
    val giphyId: String?
)
