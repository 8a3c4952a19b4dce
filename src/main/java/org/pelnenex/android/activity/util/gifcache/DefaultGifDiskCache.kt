/*
 * Keeps GifMediaData as Gson JSON files named by gif ID in cacheDir, indexed by an in-memory map
 * that evicts the least recently used entry and deletes its file once the map holds more than
 * maxSize entries. The index starts empty, so only IDs put through this instance are found. get
 * drops an entry whose file has vanished, and read or write failures are only logged. Each method
 * synchronizes on the instance because reads reorder the map.
 */
package org.pelnenex.android.activity.util.gifcache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.lang.reflect.Type

import timber.log.Timber

class DefaultGifDiskCache(
    private val cacheDir: File,
    private val maxSize: Int
) : GifDiskCache {
    private val gson = Gson()
    private val type: Type = object : TypeToken<GifMediaData>() {}.type
    /**
     * With accessOrder true, each get or put moves the key to the end; with maxSize 2, putting a
     * and b, reading a, then putting c evicts b.
     */
    private val cache = object : LinkedHashMap<String, File>(maxSize, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, File>): Boolean {
            if (size > maxSize) {
                eldest.value.delete()
                return true
            }
            return false
        }
    }

    init {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
    }

    @Synchronized
    override fun contains(gifId: String): Boolean {
        return cache.contains(gifId)
    }

    @Synchronized
    override fun put(gifId: String, response: GifMediaData) {
        try {
            val json = File(cacheDir, gifId)
            FileWriter(json).use { gson.toJson(response, it) }
            cache[gifId] = json
        } catch (e: Exception) {
            Timber.tag("GifDiskCache").d(e, "Failed to write gif to file cache")
        }
    }

    @Synchronized
    override fun get(gifId: String): GifMediaData? {
        return cache[gifId]?.let { file ->
            try {
                if (!file.exists()) {
                    cache.remove(gifId)
                    return null
                }

                FileReader(file).use { gson.fromJson(it, type) }
            } catch (e: Exception) {
                Timber.tag("GifDiskCache").d(e, "Failed to read gif from file cache")
                null
            }
        }
    }
}
