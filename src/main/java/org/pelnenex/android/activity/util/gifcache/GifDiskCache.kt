/*
 * Keyed store for sized GIF data, with lookup, insert and membership checks.
 */
package org.pelnenex.android.activity.util.gifcache

interface GifDiskCache {
    fun get(gifId: String): GifMediaData?
    fun put(gifId: String, response: GifMediaData)
    fun contains(gifId: String): Boolean
}
