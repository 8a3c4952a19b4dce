/*
 * Reports composer taps to analytics; the location may be null.
 */
package org.pelnenex.android.activity.compose.analytics

interface ComposeAnalytics {
    suspend fun logIncreaseCharCountClick(location: ComposeAnalyticsLocation?)
}
