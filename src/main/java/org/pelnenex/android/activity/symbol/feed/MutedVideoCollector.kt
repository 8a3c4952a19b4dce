/*
 * Applies each mute flag to the fragment's message adapter, and drops the flag when the controller
 * or the adapter is null.
 */
package org.pelnenex.android.activity.symbol.feed

import kotlinx.coroutines.flow.FlowCollector

internal class MutedVideoCollector(
    private val fragment: SymbolFeedsFragmentV4,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.concatController?.getMessageAdapter()?.setVideoMuted(value)
    }
}
