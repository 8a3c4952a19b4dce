/*
 * Wraps a media upload reply: a ResponseV2 envelope plus a nullable list of uploaded MediaEntity
 * items.
 */
package org.pelnenex.android.activity.ui.fragment.Compose.domain

import androidx.annotation.Keep
import org.pelnenex.android.activity.home.model.ResponseV2
import org.pelnenex.android.activity.symbol.feed.model.MediaEntity

@Keep
data class MediaUploadResponseDTO(
    val response: ResponseV2?,
    val media: List<MediaEntity>?
)
