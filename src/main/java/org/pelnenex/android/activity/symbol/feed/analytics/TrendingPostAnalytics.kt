/*
 * Contract for reporting trending feed filter actions. The nullable parameters let a caller leave
 * a value out, and every method must be called from a coroutine.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

interface TrendingPostAnalytics {
    suspend fun postTrendingFilter(event: TrendingPostEvent, toggle: Boolean?)
    suspend fun postTrendingFilterSelected(
        event: TrendingPostEvent,
        sentimentType: String?,
        postType: String?
    )
    suspend fun postResetStreamSettings()
    suspend fun postTrendingPostClicked(location: TrendingPostTriggerLocation)
}
