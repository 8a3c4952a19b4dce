/*
 * Opens each URI string passed to it through the fragment's openUri, in the order received.
 */
package org.pelnenex.android.activity.symbol.feed

import kotlinx.coroutines.flow.FlowCollector

internal class RootDeeplinkCollector(
    private val fragment: SymbolFeedsFragmentV4,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        SymbolFeedsFragmentV4.openUri(fragment, value)
    }
}
