/*
 * Takes each emitted list of watchlist symbols and passes it, together with the trending symbols,
 * to the home ViewModel. This happens only while the fragment is visible.
 */
package org.pelnenex.android.activity.home

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SocketSymbolsCollector(private val fragment: HomeFragmentV2) : FlowCollector<List<String>> {

    override suspend fun emit(value: List<String>) {
        handleSocketUpdate(value)
    }

    private suspend fun handleSocketUpdate(symbols: List<String>) {
        // toList makes a snapshot, so the list passed on is separate from the emitted one.
        val symbolList = symbols.toList()
        Timber.tag("HomeFragmentV2").i("Socket update received for watchlist: ${symbolList.size}")
        // A list emitted while the fragment is hidden is dropped rather than queued. The next
        // emission after the fragment becomes visible is the one applied.
        if (fragment.isVisible) {
            fragment.getHomeViewModel().updateSocketData(symbolList, fragment.getTrendingViewModel().symbols)
        } else {
            Timber.tag("HomeFragmentV2").d("Fragment is not visible, skipping socket update")
        }
    }
}
