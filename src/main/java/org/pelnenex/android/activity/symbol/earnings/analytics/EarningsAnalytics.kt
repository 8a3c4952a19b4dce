/*
 * Declares a suspending hook that records which earnings history tab was selected.
 */
package org.pelnenex.android.activity.symbol.earnings.analytics

interface EarningsAnalytics {

    suspend fun trackSelectedTab(selectedTabPosition: Int)
}
