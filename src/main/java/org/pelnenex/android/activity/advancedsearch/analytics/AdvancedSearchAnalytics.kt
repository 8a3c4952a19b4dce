/*
 * Contract for reporting clicks on the advanced-search hard gate.
 */
package org.pelnenex.android.activity.advancedsearch.analytics

interface AdvancedSearchAnalytics {

    suspend fun trackHardGatingClick(location: AdvancedSearchLocation, type: AdvancedSearchType)
}
