/*
 * Models a discussable item's tabs as either an AI summary or a poll, each carrying its own
 * payload.
 */
package org.pelnenex.android.activity.poll.domian

import org.pelnenex.android.activity.earningssummary.model.EarningsSummarySymbolDomain

/**
 * isExpanded is a var so expanded state can be toggled in place, while viewType is fixed and not
 * checked against the subclass.
 */
sealed class DiscussableDomain(val viewType: PollComponentViewType, var isExpanded: Boolean) {
    class AISummaryTabDomain(
        val aiSummaryDomain: EarningsSummarySymbolDomain,
        viewType: PollComponentViewType,
        isExpanded: Boolean
    ) : DiscussableDomain(viewType, isExpanded)

    class PollTabDomain(
        val pollDomain: PollDomain,
        viewType: PollComponentViewType,
        isExpanded: Boolean
    ) : DiscussableDomain(viewType, isExpanded)
}
