package org.pelnenex.android.activity.pricealert.alertshistory.analytics

/**
 * Alert history page analytics; both calls suspend and need a coroutine.
 */
interface AlertsHistoryAnalytics {

    /**
     * Log alert history page viewed analytics
     */
    suspend fun logHistoryViewed(historyCount: Int)

    /**
     * Log failed alert history analytics
     */
    suspend fun logHistoryFailed()
}
