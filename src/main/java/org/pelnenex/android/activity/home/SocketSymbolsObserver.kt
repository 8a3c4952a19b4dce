/*
 * Collects the watchlist symbol flow into a SocketSymbolsCollector and suspends until collection
 * ends.
 */
package org.pelnenex.android.activity.home

class SocketSymbolsObserver(private val fragment: HomeFragmentV2) {

    suspend fun observe() {
        fragment.getWatchlistViewModel().symbolFlow.collect(SocketSymbolsCollector(fragment))
    }
}
