/*
 * Reads, stores and clears a trending filter option string, kept separately for crypto and
 * non-crypto mode.
 */
package org.pelnenex.android.activity.home.trending.repository

interface TrendingPreferencesRepository {
    fun getFilterOption(isCryptoMode: Boolean): String?
    suspend fun setFilterOption(filterOption: String, isCryptoTwitsMode: Boolean)
    suspend fun clearFilterOption(isCryptoMode: Boolean)
}
