/*
 * Bundles an event's bullish ratio, state, call-to-action and report details into one value that
 * callers can compare as a whole. The hand-written equals and hashCode cover the same four fields
 * in the same order, which keeps them consistent.
 */
package org.pelnenex.android.activity.earningscall.model.socket

import org.pelnenex.android.activity.earningscall.model.EarningsCallCTA
import org.pelnenex.android.activity.earningscall.model.EarningsCallReportDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallState

data class EarningsCallMappedSocketEventUpdate(
    private var bullishRatio: Int,
    private var eventState: EarningsCallState,
    private var earningsCallCTA: EarningsCallCTA,
    private var earningsCallDetails: EarningsCallReportDomain,
) {
    /**
     * Two instances are equal only when all four fields match, and the identity check returns
     * early for the same object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EarningsCallMappedSocketEventUpdate) return false

        if (bullishRatio != other.bullishRatio) return false
        if (eventState != other.eventState) return false
        if (earningsCallCTA != other.earningsCallCTA) return false
        if (earningsCallDetails != other.earningsCallDetails) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the raw ratio and folds in each later hash with multiplier 31. For example,
        // ratio 2 with field hashes a, b and c gives ((2*31+a)*31+b)*31+c, and Int overflow simply
        // wraps.
        var result = bullishRatio
        result = 31 * result + eventState.hashCode()
        result = 31 * result + earningsCallCTA.hashCode()
        result = 31 * result + earningsCallDetails.hashCode()
        return result
    }
}
