/*
 * Declares the contract for getting the trending filter that should start out selected.
 */
package org.pelnenex.android.activity.home.trending.usecase

import org.pelnenex.android.activity.home.trending.domain.FilterOption

interface TrendingFilterUtility {
    suspend fun getSavedFilterOption(): FilterOption
}
