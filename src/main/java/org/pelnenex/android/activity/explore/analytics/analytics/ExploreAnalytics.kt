/*
 * Marker interface for explore-screen analytics. It declares no members.
 */
package org.pelnenex.android.activity.explore.analytics.analytics

interface ExploreAnalytics {

}
