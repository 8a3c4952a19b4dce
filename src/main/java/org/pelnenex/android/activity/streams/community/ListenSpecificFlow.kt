/*
 * Wraps an event flow so that collecting it yields only video milestone events, filtered through
 * ListenSpecificCollector on each collect call.
 */
package org.pelnenex.android.activity.streams.community

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

internal class ListenSpecificFlow(
    private val flow: Flow<STAppEvents>,
) : Flow<STAppEvents> {
    override suspend fun collect(collector: FlowCollector<STAppEvents>) =
        flow.collect(ListenSpecificCollector(collector))
}
