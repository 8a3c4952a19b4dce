/*
 * Wraps an app event flow so that collectors receive only video milestone events; the filter
 * collector drops every other event.
 */
package org.pelnenex.android.activity.symbol.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

class AppEventFlow(
    private val flow: Flow<STAppEvents>,
) : Flow<STAppEvents> {
    override suspend fun collect(collector: FlowCollector<STAppEvents>) {
        flow.collect(VideoMilestoneFilterCollector(collector))
    }
}
