/*
 * Full-screen media description; @Parcelize generates the Parcel code so it can travel in Bundles.
 */
package org.pelnenex.android.activity.symbol.feed.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FullScreenMediaDomain(
    val mediaType: MediaTypes,
    val imageUrl: String? = null,
    val giphyId: String? = null,
    val mediaDimen: ImageDimen?
) : Parcelable
