/*
 * Suspends while opening each URI that the root view model emits.
 */
package org.pelnenex.android.activity.symbol.feed

internal suspend fun observeRootDeeplink(fragment: SymbolFeedsFragmentV4) {
    SymbolFeedsFragmentV4.rootViewModelOf(fragment).uriFlow.collect(RootDeeplinkCollector(fragment))
}
