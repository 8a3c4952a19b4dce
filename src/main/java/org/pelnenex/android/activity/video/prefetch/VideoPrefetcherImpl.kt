/*
 * Prefetches the first 512,000 bytes of each video into the shared media cache, then asks Fresco
 * to prefetch the thumbnail to disk, on IO coroutines with at most five running at once. prefetch
 * skips URLs already in flight and launches one job for each remaining URL. cancelAll bumps a
 * generation counter, cancels the jobs and running CacheWriters, and empties the in-flight set. A
 * job removes its URL only if no cancelAll happened since it was launched, so a stale job cannot
 * drop a URL that a newer prefetch call has added again.
 */
package org.pelnenex.android.activity.video.prefetch

import javax.inject.Inject
import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import org.pelnenex.android.activity.util.isOutOfDiskSpace

@OptIn(UnstableApi::class)
class VideoPrefetcherImpl @Inject constructor() : VideoPrefetcher {
    /**
     * SupervisorJob keeps one failed download from cancelling its sibling jobs.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val semaphore = Semaphore(5)
    private val inFlightUrls: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val mediaItems = ConcurrentHashMap<String, MediaItem>()
    private val generation = AtomicInteger()
    private val activeWriters: MutableSet<CacheWriter> = ConcurrentHashMap.newKeySet()

    @Volatile
    private var prefetchDisabled: Boolean = false

    private val cacheDataSourceFactory = VideoCacheAndFactories.cacheDataSourceFactory

    /**
     * Repeated calls with the same URL return the same MediaItem instance.
     */
    override fun getMediaItem(url: String): MediaItem {
        return mediaItems.getOrPut(url) {
            MediaItem.fromUri(url)
        }
    }

    override fun prefetch(urls: List<Pair<String, String?>>) {
        if (prefetchDisabled) return
        // distinct drops only pairs whose video and thumbnail URLs both match; the in-flight check
        // below drops a repeated video URL that comes with a different thumbnail.
        for ((videoUrl, thumbnailUrl) in urls.distinct()) {
            if (!inFlightUrls.add(videoUrl)) continue
            val gen = generation.get()
            scope.launch {
                semaphore.acquire()
                try {
                    cacheVideoAndThumbnail(videoUrl, thumbnailUrl)
                } catch (e: Exception) {
                    // Once disk space runs out, every later prefetch call returns at once, and
                    // nothing here sets the flag back.
                    if (e.isOutOfDiskSpace()) {
                        prefetchDisabled = true
                    }
                } finally {
                    if (generation.get() == gen) inFlightUrls.remove(videoUrl)
                    semaphore.release()
                }
            }
        }
    }

    override fun cancelAll() {
        generation.incrementAndGet()
        scope.coroutineContext.cancelChildren()
        // Writers are cancelled directly because cancelling a coroutine does not interrupt
        // blocking cache() work that is already running on it.
        activeWriters.forEach { it.cancel() }
        inFlightUrls.clear()
    }

    companion object{
        private const val PREFETCH_BYTES: Long = 512_000L // 0.5MB for video
    }

    private fun cacheVideoAndThumbnail(videoUrl: String, thumbnailUrl: String?) {
        val cache = VideoCacheModule.cache ?: return
        val uri = Uri.parse(videoUrl)
        val dataSource = cacheDataSourceFactory
        // getCachedLength counts contiguous cached bytes from position 0, up to PREFETCH_BYTES.
        // For example, with 300,000 bytes cached the check fails and a writer runs.
        val alreadyCached = cache.getCachedLength(uri.toString(), 0, PREFETCH_BYTES) >= PREFETCH_BYTES

        if (!alreadyCached) {
            val spec = DataSpec.Builder()
                .setUri(uri)
                .setPosition(0)
                .setLength(PREFETCH_BYTES)
                .build()
            val cacheDataSource = dataSource.createDataSource()
            val progressListener = CacheWriter.ProgressListener { requestLength, bytesCached, newBytesCached ->
                onCacheProgress(requestLength, bytesCached, newBytesCached)
            }
            val writer = CacheWriter(
                cacheDataSource,
                spec,
                ByteArray(16 * 1024), // buffer size
                progressListener
            )
            // Registering the writer lets cancelAll stop it, and finally removes it even when
            // cache() throws.
            activeWriters.add(writer)
            try {
                writer.cache()
            } finally {
                activeWriters.remove(writer)
            }

            // Fresco: prefetch thumbnail if not already cached
            if (!VideoCacheAndFactories.cachedUrls.contains(thumbnailUrl)) {
                val request = ImageRequest.fromUri(thumbnailUrl)
                Fresco.getImagePipeline().prefetchToDiskCache(request, null)
            }
        }
    }

    private fun onCacheProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
    }
}
