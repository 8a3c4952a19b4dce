package org.pelnenex.android.activity.symbol.feed

import org.pelnenex.android.activity.globaleventflow.GlobalEventBus

/**
 * Observe video analytics milestone events from the global event bus.
 */
internal suspend fun SymbolFeedsFragmentV4.observeVideoAnalytics() {
    // The filter wrapper must come before the cast wrapper; reversing them makes the cast throw on
    // other events.
    GlobalEventBus.eventFlow
        .let { AppEventFlow(it) }
        .let { VideoMilestoneEventFlow(it) }
        .collect(VideoAnalyticsCollector(this))
}
