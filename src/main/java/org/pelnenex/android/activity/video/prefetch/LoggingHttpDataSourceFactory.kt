/*
 * Creates LoggingHttpDataSource wrappers around sources from an upstream factory, and all of them
 * share one default-property map. Because each wrapper holds that same map,
 * setDefaultRequestProperties replaces its contents in place, so wrappers already created also log
 * the new defaults; the properties are forwarded upstream as well.
 */
package org.pelnenex.android.activity.video.prefetch

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.HttpDataSource

import java.util.concurrent.ConcurrentHashMap

@UnstableApi
class LoggingHttpDataSourceFactory(
  private val upstreamFactory: HttpDataSource.Factory,
  private val defaultRequestProperties: ConcurrentHashMap<String, String>,
) : HttpDataSource.Factory {

  override fun createDataSource(): HttpDataSource {
    val inner = upstreamFactory.createDataSource()
    return LoggingHttpDataSource(inner, defaultRequestProperties)
  }

  /**
   * Returns this rather than the upstream factory, so chained calls keep producing logging
   * wrappers.
   */
  override fun setDefaultRequestProperties(defaultRequestProperties: Map<String, String>): HttpDataSource.Factory {
    this.defaultRequestProperties.clear()
    this.defaultRequestProperties.putAll(defaultRequestProperties)
    upstreamFactory.setDefaultRequestProperties(defaultRequestProperties)
    return this
  }
}
