/*
 * For each fundamentals response, this asks the feed view model to load the symbol and then pairs
 * that response with its screen config. Only the first pair is passed to
 * ConfigAndFundamentalsCollector.
 */
package org.pelnenex.android.activity.symbol.feed

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import org.pelnenex.android.activity.symbol.fundamentals.data.FundamentalsResponse

private suspend inline fun Flow<FundamentalsResponse>.collectCombinedFlow(
    fragment: SymbolFeedsFragmentV2,
    symbol: String
) {
    // If a newer response arrives before any config is emitted, flatMapLatest drops the older
    // wait, and take(1) ends collection after one pair.
    flatMapLatest { fundamentalsResponse ->
        fragment.feedViewModelOf().loadSymbol(symbol)
        fragment.feedViewModelOf().screenConfig.asFlow().map {
            // Runs before the pair is emitted.
            fragment.onConfigLoaded()
            it to fundamentalsResponse
        }
    }.take(1).collect(
        ConfigAndFundamentalsCollector(fragment)
    )
}
