/*
 * Holds GIPHY media with its computed display height, width and aspect ratio.
 */
package org.pelnenex.android.activity.util.gifcache

import com.giphy.sdk.core.models.Media

data class GifMediaData(
    val gifMedia: Media?,
    val height: Int,
    val width: Int,
    val aspectRatio: Float
)
