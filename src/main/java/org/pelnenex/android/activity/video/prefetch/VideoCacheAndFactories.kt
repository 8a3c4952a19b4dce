/*
 * Holds the process-wide cache-backed data source factory and the media source factory built on
 * it, which VideoPlayer uses for every item. init must run once with the Application before either
 * property is read; otherwise the getters throw IllegalStateException. Building also requires
 * VideoCacheModule.cache to be set, or init throws. Each media item gets a CMCD configuration with
 * a fresh random session id. cachedUrls collects the URLs VideoPlayer records on a first frame.
 */
package org.pelnenex.android.activity.video.prefetch

import android.app.Application
import android.content.Context

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.upstream.CmcdConfiguration

import com.google.common.collect.ImmutableListMultimap

import java.util.UUID

import org.pelnenex.android.activity.network.NetworkManager

@UnstableApi
object VideoCacheAndFactories {
  /**
   * Volatile so the unlocked check in init, and the getters on other threads, see the values
   * written inside the lock.
   */
  @Volatile private var cacheFactoryOrNull: CacheDataSource.Factory? = null
  @Volatile private var mediaSourceFactoryOrNull: DefaultMediaSourceFactory? = null

  val cachedUrls: MutableSet<String> = mutableSetOf()

  val cacheDataSourceFactory: CacheDataSource.Factory
    get() = checkNotNull(cacheFactoryOrNull) { "VideoCacheAndFactories.init(app) must be called first" }

  val mediaSourceFactory: DefaultMediaSourceFactory
    get() = checkNotNull(mediaSourceFactoryOrNull) { "VideoCacheAndFactories.init(app) must be called first" }

  /**
   * Network reads time out after 10 s to connect and 30 s to read. DefaultDataSource sends
   * non-network URIs to local sources and network ones to the HTTP factory. With
   * FLAG_IGNORE_CACHE_ON_ERROR, a cache failure makes a read go upstream instead of failing.
   */
  private fun createCacheDataSourceFactory(ctx: Context): CacheDataSource.Factory {
    val cache = VideoCacheModule.cache
    checkNotNull(cache) { "CacheModule.init(app) must be called first" }

    val http = DefaultHttpDataSource.Factory()
      .setUserAgent(NetworkManager.userAgent)
      .setConnectTimeoutMs(10_000)
      .setReadTimeoutMs(30_000)

    val defaultFactory = DefaultDataSource.Factory(ctx, http)

    return CacheDataSource.Factory()
      .setCache(cache)
      .setUpstreamDataSourceFactory(defaultFactory)
      .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
  }

  /**
   * The content id is the item's mediaId. Every CMCD key is allowed, no custom data is added, and
   * the measured throughput is reported unchanged.
   */
  private fun buildMediaSourceFactory(cacheFactory: CacheDataSource.Factory): DefaultMediaSourceFactory {
    // Provide a CMCD configuration factory with a fresh session id per media item
    val cmcdFactory = CmcdConfiguration.Factory { mediaItem ->
      CmcdConfiguration(
        UUID.randomUUID().toString(),
        mediaItem.mediaId,
        object : CmcdConfiguration.RequestConfig {
          override fun getCustomData(): ImmutableListMultimap<String, String> {
            // no custom CMCD data
            return ImmutableListMultimap.Builder<String, String>().build()
          }
          override fun isKeyAllowed(key: String): Boolean = true
          override fun getRequestedMaximumThroughputKbps(throughputKbps: Int): Int {
            return throughputKbps
          }
        },
        0,
      )
    }
    return DefaultMediaSourceFactory(cacheFactory)
      .setCmcdConfigurationFactory(cmcdFactory)
  }

  /**
   * Double-checked locking: the outer check skips the lock once the factories exist, and the inner
   * check stops two racing callers from both building them.
   */
  fun init(app: Application) {
    if (cacheFactoryOrNull != null) return
    synchronized(this) {
      if (cacheFactoryOrNull != null) return
      val cacheFactory = createCacheDataSourceFactory(app.applicationContext) // shared CacheDataSource.Factory
      cacheFactoryOrNull = cacheFactory
      mediaSourceFactoryOrNull = buildMediaSourceFactory(cacheFactory)
    }
  }
}
