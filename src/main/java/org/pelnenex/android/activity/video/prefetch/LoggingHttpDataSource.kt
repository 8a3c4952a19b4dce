/*
 * Decorates an HttpDataSource so that each open writes to the debug log, under the VIDEO_HTTP tag,
 * any CMCD, X-Analytics, user-id or session-id header values it is about to send. After the inner
 * open returns, it also logs matching response headers. Every other call delegates straight to the
 * inner source. Request properties set through this wrapper are mirrored locally, because the
 * interface has no getter for them. The default map is the factory's shared one and is read at
 * open time.
 */
package org.pelnenex.android.activity.video.prefetch

import android.net.Uri

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.TransferListener

import java.util.concurrent.ConcurrentHashMap

import timber.log.Timber

@UnstableApi
internal class LoggingHttpDataSource(
  private val inner: HttpDataSource,
  private val defaultProps: Map<String, String>,
) : HttpDataSource {

  /**
   * A concurrent map, so open can iterate it while another thread sets or clears properties
   * without throwing.
   */
  private val requestProperties = ConcurrentHashMap<String, String>()

  override fun addTransferListener(transferListener: TransferListener) = inner.addTransferListener(transferListener)

  override fun clearAllRequestProperties() {
    requestProperties.clear()
    inner.clearAllRequestProperties()
  }

  override fun clearRequestProperty(name: String) {
    requestProperties.remove(name)
    inner.clearRequestProperty(name)
  }

  override fun close() = inner.close()

  override fun getResponseCode(): Int = inner.responseCode

  override fun getResponseHeaders(): Map<String, List<String>> = inner.responseHeaders

  override fun getUri(): Uri? = inner.uri

  /**
   * Logs defaults, per-source properties and DataSpec headers in that order; prefix checks ignore
   * case. The DataSpec loop matches only the two prefixes, not the id headers. Response lines are
   * written only after inner.open returns, so an open that throws logs none.
   */
  override fun open(dataSpec: DataSpec): Long {
    for ((k, v) in defaultProps) {
      if (k.startsWith("CMCD", true) ||
        k.startsWith("X-Analytics", true) ||
        k.equals(CUSTOM_DATA_HEADER_USER_ID, true) ||
        k.equals(CUSTOM_DATA_HEADER_STREAM_ID, true)
      ) {
        Timber.tag("VIDEO_HTTP").d("req(default) $k: $v uri=${dataSpec.uri}")
      }
    }

    for ((k, v) in requestProperties) {
      if (
        k.startsWith("CMCD", true) ||
        k.startsWith("X-Analytics", true) ||
        k.equals(CUSTOM_DATA_HEADER_USER_ID, true) ||
        k.equals(CUSTOM_DATA_HEADER_STREAM_ID, true)
      ) {
        Timber.tag("VIDEO_HTTP").d("req $k: $v uri=${dataSpec.uri}")
      }
    }

    for ((k, v) in dataSpec.httpRequestHeaders) {
      if (k.startsWith("CMCD", true) || k.startsWith("X-Analytics", true)) {
        Timber.tag("VIDEO_HTTP").d("req(DataSpec) $k: $v uri=${dataSpec.uri}")
      }
    }

    return inner.open(dataSpec).also {
      inner.responseHeaders
        .filterKeys { it.startsWith("CMCD", true) || it.startsWith("X-Analytics", true) }
        .forEach { (k, v) -> Timber.tag("VIDEO_HTTP").d("resp $k: $v") }
    }
  }

  override fun read(
    buffer: ByteArray,
    offset: Int,
    readLength: Int,
  ): Int = inner.read(buffer, offset, readLength)

  /**
   * Recorded locally first so open can log it, then forwarded so the request actually carries it.
   */
  override fun setRequestProperty(name: String, value: String) {
    requestProperties[name] = value
    inner.setRequestProperty(name, value)
  }

  companion object {
    private const val CUSTOM_DATA_HEADER_USER_ID = "X-User-Id"
    private const val CUSTOM_DATA_HEADER_STREAM_ID = "X-Playback-Session-Id"
  }
}
