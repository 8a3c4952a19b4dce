/*
 * Computes on-screen sizes for GIPHY media and keeps them in a disk cache keyed by GIF id.
 * initialize must run first: on an IO coroutine it creates the cache directory and the cache, and
 * sets the default dimensions that createGifMediaData scales from. fetchGifById answers from the
 * cache when it can. Otherwise it fetches through GPHCore.gifById, sizes and stores the media,
 * then calls back on the main dispatcher. loadGif takes the same fetch-and-store path without a
 * callback, so later fetches find the entry cached.
 */
package org.pelnenex.android.activity.util.gifcache

import android.content.Context
import com.giphy.sdk.core.GPHCore
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.utils.aspectRatio
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.pelnenex.android.activity.common.GeneralUtilsV2
import timber.log.Timber

object GifCacheManager {
    /**
     * Assigned only in initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var gifDiskCache: GifDiskCache
    /**
     * Pixel defaults filled in by initialize; they stay zero until that coroutine has run.
     */
    private var defaultGifHeight: Int = 0
    private var defaultGifWidth: Float = 0f

    /**
     * Fits the preview to the default box while keeping its aspect ratio.
     */
    private fun createGifMediaData(media: Media?): GifMediaData {
        val images = media?.images

        val mediaWidth = (images?.preview?.width ?: 0).toFloat()
        val mediaHeight = (images?.preview?.height ?: 0).toFloat()

        val mediaAspectRatio: Float = if (media != null) media.aspectRatio() else mediaWidth / mediaHeight

        var finalHeight = defaultGifHeight
        var finalWidth = defaultGifWidth

        // Wide GIFs keep the default width; others keep the default height unless
        // that makes them narrower than two thirds of the default width.
        if (mediaAspectRatio > 1) {
            finalHeight = (finalWidth / mediaAspectRatio).toInt()
        } else {
            val scaledWidth = finalHeight * mediaAspectRatio
            finalWidth /= 1.5f
            if (scaledWidth < finalWidth && mediaAspectRatio > 0) {
                finalHeight = (finalWidth / mediaAspectRatio).toInt()
            } else {
                finalWidth = scaledWidth
            }
        }

        Timber.tag("GifCacheManager").d("GifCacheManager getGifMediaData with height: $finalHeight, width: $finalWidth")
        // Width is truncated to Int here; height was already truncated when it was computed.
        return GifMediaData(media, finalHeight, finalWidth.toInt(), mediaAspectRatio)
    }

    /**
     * Every path invokes completionHandler on the main dispatcher; a cache hit passes a null
     * throwable.
     */
    fun fetchGifById(gifId: String, completionHandler: (GifMediaData?, Throwable?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val cachedResult = gifDiskCache.get(gifId)
            if (cachedResult == null) {
                GPHCore.gifById(gifId) { mediaByResponse, throwable ->
                    if (mediaByResponse != null) {
                        CoroutineScope(Dispatchers.IO).launch {
                            Timber.tag("GifCacheManager").d("Fetching Gif data using GPHCore for gifId: $gifId")
                            val result = createGifMediaData(mediaByResponse.data)
                            gifDiskCache.put(gifId, createGifMediaData(mediaByResponse.data))
                            CoroutineScope(Dispatchers.Main).launch {
                                Timber.tag("GifCacheManager").d("After fetching throwing result on Main thread")
                                completionHandler(result, throwable)
                            }
                        }
                    } else {
                        // Without media, the handler gets null together with whatever throwable
                        // GPHCore reported.
                        CoroutineScope(Dispatchers.Main).launch {
                            completionHandler(null, throwable)
                        }
                    }
                }
            } else {
                Timber.tag("GifCacheManager").d("Gif found in cache: $gifId")
                withContext(Dispatchers.Main) {
                    Timber.tag("GifCacheManager").d("throwing result on main thread")
                    completionHandler(cachedResult, null)
                }
            }
        }
    }

    /**
     * Returns before setup completes, since the work runs on an IO coroutine.
     */
    fun initialize(context: Context, generalUtilsV2: GeneralUtilsV2) {
        CoroutineScope(Dispatchers.IO).launch {
            val cacheDir = File(context.cacheDir, "pelnenex_gif_cache")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            gifDiskCache = DefaultGifDiskCache(cacheDir, 50)
            defaultGifHeight = generalUtilsV2.dpToPixels(175f)
            // Default width is the screen width less 88dp and default height is 175dp, both
            // converted to pixels.
            defaultGifWidth = (generalUtilsV2.getScreenWidth() - generalUtilsV2.dpToPixels(88f)).toFloat()
            Timber.tag("GifCacheManager").d("GifCacheManager initialized with defaultGifHeight: $defaultGifHeight, defaultGifWidth: $defaultGifWidth")
        }
    }

    /**
     * Prefetches into the cache; a null id returns at once and fetch errors are dropped.
     */
    fun loadGif(gifId: String?) {
        if (gifId == null) {
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            // Skips the network call when the id is already cached.
            if (!gifDiskCache.contains(gifId)) {
                GPHCore.gifById(gifId) { mediaByResponse, _ ->
                    if (mediaByResponse != null) {
                        CoroutineScope(Dispatchers.IO).launch {
                            Timber.tag("GifCacheManager").d("Loading Gif from mapper and storing it in cache")
                            gifDiskCache.put(gifId, createGifMediaData(mediaByResponse.data))
                        }
                    }
                }
            }
        }
    }
}
