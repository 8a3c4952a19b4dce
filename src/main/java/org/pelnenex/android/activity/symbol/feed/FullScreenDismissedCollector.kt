/*
 * Lets a collector of typed dismissed-video events receive values from an untyped flow.
 */
package org.pelnenex.android.activity.symbol.feed

import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

internal class FullScreenDismissedCollector(
    private val collector: FlowCollector<STAppEvents.FullScreenVideoDismissed>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value, null included, throws ClassCastException and ends the collection.
        collector.emit(value as STAppEvents.FullScreenVideoDismissed)
    }
}
