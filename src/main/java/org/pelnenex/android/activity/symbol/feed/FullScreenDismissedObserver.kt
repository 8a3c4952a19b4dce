/*
 * Suspends while collecting the global event bus as dismissed-video events, passing those that
 * FullScreenDismissedFilter accepts to FullScreenDismissedHandler.
 */
package org.pelnenex.android.activity.symbol.feed

import kotlinx.coroutines.flow.filter
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus

internal suspend fun observeFullScreenDismissed(fragment: SymbolFeedsFragmentV4) {
    FullScreenDismissedFlow(FullScreenDismissedSource(GlobalEventBus.eventFlow))
        .filter(FullScreenDismissedFilter(fragment))
        .collect(FullScreenDismissedHandler(fragment))
}
