/*
 * Holds a GIF's provider id and size; unless given, the id is null and both sizes are zero.
 */
package org.pelnenex.android.activity.symbol.feed.model

data class GifMessageDomain(
    val providerId: String? = null,
    val height: Int = 0,
    val maxWidth: Int = 0,
)
