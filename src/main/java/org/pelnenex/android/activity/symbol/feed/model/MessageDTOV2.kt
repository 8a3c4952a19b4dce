package org.pelnenex.android.activity.symbol.feed.model

fun MediaTypeDTO?.toApiValue(): String? =
    when (this) {
        MediaTypeDTO.IMAGE -> "image"
        MediaTypeDTO.VIDEO -> "video"
        MediaTypeDTO.GIF -> "gif"
        null -> null
    }
