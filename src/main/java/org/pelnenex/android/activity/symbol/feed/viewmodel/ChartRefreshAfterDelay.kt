/*
 * Suspends for delayTime milliseconds, then signals the channel and clears chartRefreshJob.
 */
package org.pelnenex.android.activity.symbol.feed.viewmodel

import kotlinx.coroutines.delay

suspend fun SymbolFeedsViewModelV2.chartRefreshAfterDelay(delayTime: Long, viewModel: SymbolFeedsViewModelV2) {
    delay(delayTime)
    viewModel.channel.trySend(Unit)
    viewModel.chartRefreshJob = null
}
