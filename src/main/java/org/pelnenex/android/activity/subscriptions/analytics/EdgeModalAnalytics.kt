/*
 * Suspending analytics hooks for two Edge modal clicks, each tagged with a location.
 */
package org.pelnenex.android.activity.subscriptions.analytics

interface EdgeModalAnalytics {
    suspend fun logEdgeSubscriberBadgeClicked(location: EdgeModalLocation)
    suspend fun logCheckOutEdgeClicked(location: EdgeModalLocation)
}
