package org.pelnenex.android.activity.video.util

/**
 * Shared headers attached to video HTTP requests.
 */
object VideoAnalyticsHeaders {
    /**
     * Volatile so that sources reading it in open() see the latest whole-map replacement.
     */
    @Volatile
    var headers: Map<String, String> = emptyMap()
}
