/*
 * Applies SpecificEventCollector to the source, so collectors see only dismissals while the
 * declared element type stays STAppEvents.
 */
package org.pelnenex.android.activity.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

class SpecificEventFlow(
    private val source: Flow<STAppEvents>,
) : Flow<STAppEvents> {

    override suspend fun collect(collector: FlowCollector<STAppEvents>) {
        source.collect(SpecificEventCollector(collector))
    }
}
