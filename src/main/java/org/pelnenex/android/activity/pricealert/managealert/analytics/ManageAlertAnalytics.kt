/*
 * Suspend analytics hooks for the manage-alert page: page view, page failure, delete click and
 * delete confirmation.
 */
package org.pelnenex.android.activity.pricealert.managealert.analytics

interface ManageAlertAnalytics {
    suspend fun trackPageView(alertsCount: Int)
    suspend fun trackDeleteAlertConfirmed(symbolName: String, alertId: String)
    suspend fun trackDeleteAlertClicked(symbolName: String, alertId: String)
    suspend fun trackPageFailed()
}
