/*
 * Image width and height, made Parcelable through @Parcelize so it can be put in a Bundle.
 */
package org.pelnenex.android.activity.symbol.feed.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageDimen (
        val imageWidth: Int,
        val imageHeight: Int
) : Parcelable
