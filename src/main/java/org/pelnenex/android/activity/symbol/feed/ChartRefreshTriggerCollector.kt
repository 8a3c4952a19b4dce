/*
 * Turns each Unit emission into a logged call to the fragment's onFeedOpened.
 * observeChartRefreshTrigger attaches it to the view model's symbolFlow.
 */
package org.pelnenex.android.activity.symbol.feed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Collects chart refresh requests emitted after a random delay.
 */
internal class ChartRefreshTriggerCollector(
    private val fragment: SymbolFeedsFragmentV4,
) : FlowCollector<Unit> {

    /**
     * The value carries no data, so every emission, repeats included, triggers another chart
     * request.
     */
    override suspend fun emit(value: Unit) {
        onChartRefreshTrigger(value = value)
    }

    private fun onChartRefreshTrigger(value: Unit) {
        Timber.tag("SymbolFeedsFragmentV4").i("Chart refresh trigger received after random delay, requesting chart data.")
        fragment.onFeedOpened()
    }
}
