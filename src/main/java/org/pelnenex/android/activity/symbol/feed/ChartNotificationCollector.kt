/*
 * Forwards each chart notification passed to it into the fragment's feeds view model, one call per
 * value, in the order emitted.
 */
package org.pelnenex.android.activity.symbol.feed

import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.symbol.feed.model.ChartNotificationDTO

internal class ChartNotificationCollector(
    private val fragment: SymbolFeedsFragmentV4,
) : FlowCollector<ChartNotificationDTO> {
    override suspend fun emit(value: ChartNotificationDTO) {
        SymbolFeedsFragmentV4.feedsViewModel(fragment).handleChartNotification(value)
    }
}
