/*
 * Contract for warming video and thumbnail caches and handing out player media items.
 */
package org.pelnenex.android.activity.video.prefetch

import androidx.media3.common.MediaItem

interface VideoPrefetcher {
    fun prefetch(urls: List<Pair<String, String?>>) // Pair(videoUrl, thumbUrl)
    fun cancelAll()
    fun getMediaItem(url: String): MediaItem
}
