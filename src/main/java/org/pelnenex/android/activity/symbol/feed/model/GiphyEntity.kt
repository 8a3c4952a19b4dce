/*
 * Holds a GIF id and aspect ratio; the ratio is 0.0 unless one is passed.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep

@Keep
data class GiphyEntity(
    val id: String?,
    val ratio: Double = 0.0,
)
