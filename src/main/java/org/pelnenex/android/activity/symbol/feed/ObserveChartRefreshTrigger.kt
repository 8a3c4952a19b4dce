/*
 * Collects symbolFlow until it completes or is cancelled, requesting chart data on every emission.
 */
package org.pelnenex.android.activity.symbol.feed

internal suspend fun observeChartRefreshTrigger(fragment: SymbolFeedsFragmentV4) {
    fragment.feedsViewModel.symbolFlow.collect(
        collector = ChartRefreshTriggerCollector(fragment = fragment)
    )
}
