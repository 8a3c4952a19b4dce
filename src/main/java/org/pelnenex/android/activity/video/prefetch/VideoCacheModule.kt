/*
 * Holds one process-wide media3 SimpleCache, built by initCache in a media_cache folder under the
 * app cache directory with least-recently-used eviction. If building it throws, the cache and its
 * database provider are released, the folder is deleted and both are built again. The cache
 * property stays null until initCache succeeds.
 */
package org.pelnenex.android.activity.video.prefetch

import android.app.Application
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

@UnstableApi
object VideoCacheModule {
    @Volatile
    var cache: SimpleCache? = null
        private set

    @Volatile
    private var databaseProvider: StandaloneDatabaseProvider? = null

    private var cacheDir: File? = null

    /**
     * Releases the cache before closing its database provider, and nulls both even when either
     * call throws, so the retry in initCache starts from empty state.
     */
    private fun releaseCache() {
        try {
            cache?.release()
        } catch (e: Throwable) {
            // ignore
        } finally {
            cache = null
            try {
                databaseProvider?.close()
            } catch (e: Throwable) {
                // ignore
            }
            databaseProvider = null
        }
    }

    fun initCache(app: Application) {
        // Later calls return at once while a cache exists.
        if (cache != null) return
        cacheDir = File(app.cacheDir, "media_cache")
        // 256 * 1024 * 1024 gives a 268,435,456-byte cap before least-recently-used entries are
        // evicted.
        val evictor = LeastRecentlyUsedCacheEvictor(256L * 1024 * 1024)
        val dir = cacheDir ?: return
        try {
            databaseProvider = StandaloneDatabaseProvider(app)
            cache = SimpleCache(dir, evictor, databaseProvider!!)
        } catch (e: Exception) {
            // Release, delete and recreate the cache
            releaseCache()
            dir.deleteRecursively()
            databaseProvider = StandaloneDatabaseProvider(app)
            cache = SimpleCache(dir, evictor, databaseProvider!!)
        }
    }
}
