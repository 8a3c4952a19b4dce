package org.pelnenex.android.activity.video.adapter.streaming

/**
 * A stream row that holds its own video player. Adapters and screens release the player when the
 * row is detached, recycled or the screen goes away.
 */
interface VideoStreamViewHolder {
    fun releaseVideoPlayer()
}
