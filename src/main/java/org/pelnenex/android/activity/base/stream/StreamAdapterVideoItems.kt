package org.pelnenex.android.activity.base.stream

import org.pelnenex.android.activity.symbol.feed.adapter.StreamAdapterV2

/**
 * What VideoStreamScrollListener asks a stream adapter for: the video of the message at an
 * adapter position as (video url, thumbnail url), and the stable id its player is pooled under.
 * Rows without a video give null.
 */
fun StreamAdapterV2.getVideoPairAt(position: Int): Pair<String, String?>? =
    getMessageAt(position)?.message?.videoDomain?.let { it.videoUrl to it.thumbnailUrl }

fun StreamAdapterV2.getItemIdAt(position: Int): Long? =
    getMessageAt(position)?.message?.videoDomain?.stableId
