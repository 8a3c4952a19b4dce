/*
 * Suspending analytics hooks for the stream promotion dialog's view and button clicks.
 */
package org.pelnenex.android.activity.promotestream.analytics

interface PromoteStreamAnalytics {
    suspend fun trackGoToStreams()
    suspend fun trackDialogShown()
    suspend fun trackMaybeLater()
}
