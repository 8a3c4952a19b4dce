/*
 * Hands each socket message to the root view model, one call per value, so messages arrive in the
 * order emitted.
 */
package org.pelnenex.android.activity.symbol.feed

import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2

internal class SocketMessageCollector(
    private val fragment: SymbolFeedsFragmentV4,
) : FlowCollector<MessageDTOV2> {
    override suspend fun emit(value: MessageDTOV2) {
        SymbolFeedsFragmentV4.rootViewModelOf(fragment).onMessageReceivedV2(value)
    }
}
