/*
 * Wraps another HTTP data source factory so that each data source it creates copies the stored
 * default request properties and the shared VideoAnalyticsHeaders map onto its upstream source
 * just before every open. All other calls go straight to the upstream source.
 * setDefaultRequestProperties keeps its own copy of the map and also hands it to the delegate
 * factory.
 */
package org.pelnenex.android.activity.video.util

import android.net.Uri
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.TransferListener
import java.util.concurrent.ConcurrentHashMap

@UnstableApi
class AnalyticsHttpDataSourceFactory(
    private val delegateFactory: HttpDataSource.Factory
) : HttpDataSource.Factory {
    /**
     * A concurrent map, so open can iterate it while setDefaultRequestProperties replaces its
     * contents on another thread, without a ConcurrentModificationException.
     */
    private val defaultRequestProperties = ConcurrentHashMap<String, String>()

    override fun setDefaultRequestProperties(defaultRequestProperties: Map<String, String>): HttpDataSource.Factory {
        // Clearing first makes the call a replacement rather than a merge, so keys missing from
        // the new map are dropped.
        this.defaultRequestProperties.clear()
        this.defaultRequestProperties.putAll(defaultRequestProperties)
        this.delegateFactory.setDefaultRequestProperties(defaultRequestProperties)
        return this
    }

    override fun createDataSource(): HttpDataSource {
        val upstream = delegateFactory.createDataSource()

        return object : HttpDataSource {
            override fun getResponseCode(): Int = upstream.responseCode
            override fun getResponseHeaders(): Map<String, List<String>> {
                return upstream.responseHeaders
            }

            override fun setRequestProperty(name: String, value: String) {
                upstream.setRequestProperty(name, value)
            }

            override fun clearRequestProperty(name: String) {
                upstream.clearRequestProperty(name)
            }

            override fun clearAllRequestProperties() {
                upstream.clearAllRequestProperties()
            }

            override fun open(dataSpec: DataSpec): Long {
                // Both maps are reapplied on every open, including a reopen of the same source, so
                // header changes take effect on the next request; analytics headers are written
                // second, so for a shared name their value is the one set last.
                defaultRequestProperties.forEach { (key, value) ->
                    upstream.setRequestProperty(key, value)
                }
                VideoAnalyticsHeaders.headers.forEach { (key, value) ->
                    upstream.setRequestProperty(key, value)
                }
                return upstream.open(dataSpec)
            }

            override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
                return upstream.read(buffer, offset, length)
            }

            override fun getUri(): Uri? {
                return upstream.uri
            }

            override fun close() {
                upstream.close()
            }

            override fun addTransferListener(transferListener: TransferListener) {
                upstream.addTransferListener(transferListener)
            }
        }
    }
}
