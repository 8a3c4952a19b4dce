/*
 * Pairs an image's size with its display URL and an optional original URL.
 */
package org.pelnenex.android.activity.symbol.feed.model

data class ImageMessageDomain(
    val imageDimen: ImageDimen,
    val imageUrl: String,
    val originalUrl: String?,
) {
    /**
     * Both getters return the constructor values unchanged.
     */
    fun getDimen() = imageDimen
    fun getUrl() = imageUrl
}
