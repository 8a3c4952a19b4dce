/*
 * Holds everything needed to set up one earnings call screen in a single immutable object: the
 * symbol, stream identity, report, connection counts, state, call-to-action, reactions, price and
 * sponsorship. The constructor takes its arguments under one set of names and exposes them as
 * read-only properties under another, so callers build it by parameter name and readers use the
 * property names. Equality, hashing and the string form are written out by hand over every
 * property, so two instances built from equal inputs compare equal and hash alike.
 */
package org.pelnenex.android.activity.earningscall.model

import org.pelnenex.android.activity.earningscall.model.reactions.EarningsCallReactionDomain
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketConnectionCounts
import org.pelnenex.android.activity.earningscall.model.sponsorship.EarningsCallSponsorshipDomain
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain

class EarningsCallInitializationDomain(
    symbol: SymbolDomain,
    activeStreamId: String,
    streamUrl: String?,
    title: String,
    eventType: EarningsCallEventType,
    report: EarningsCallReportDomain,
    connectionCounts: EarningsCallMappedSocketConnectionCounts,
    callState: EarningsCallState,
    cta: EarningsCallCTA,
    streamTimeStartingLabel: String,
    streamStartTimeEpochMillis: Long,
    reactions: EarningsCallReactionDomain,
    fiscalQuarter: String,
    priceLabel: EarningsCallInitializationDomainPrice?,
    sponsorship: EarningsCallSponsorshipDomain?,
    chatToolTip: String?,
    avatarUrl: String?
) {
    /**
     * Each constructor parameter is copied unchanged into a property that may have a different
     * name; for example, activeStreamId becomes id and callState becomes state.
     */
    val symbolDomain: SymbolDomain = symbol
    val id: String = activeStreamId
    val url: String? = streamUrl
    val title: String = title
    val eventType: EarningsCallEventType = eventType
    val reportDomain: EarningsCallReportDomain = report
    val connectionCounts: EarningsCallMappedSocketConnectionCounts = connectionCounts
    val state: EarningsCallState = callState
    val cta: EarningsCallCTA = cta
    val startTimeDisplay: String = streamTimeStartingLabel
    /**
     * Receives streamStartTimeEpochMillis as is; no subtraction happens here, so the value is
     * exactly what the caller passed.
     */
    val startTimeDifference: Long = streamStartTimeEpochMillis
    val reaction: EarningsCallReactionDomain = reactions
    val period: String = fiscalQuarter
    val price: EarningsCallInitializationDomainPrice? = priceLabel
    val sponsorship: EarningsCallSponsorshipDomain? = sponsorship
    /**
     * Filled from the chatToolTip parameter, so builders must pass this value under that parameter
     * name.
     */
    val analyticsSponsorName: String? = chatToolTip
    val userAvatarUrl: String? = avatarUrl

    /**
     * Compares all seventeen properties in declaration order and returns false at the first
     * mismatch; nested types such as the report, counts and reactions are compared with their own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EarningsCallInitializationDomain) return false

        if (symbolDomain != other.symbolDomain) return false
        if (id != other.id) return false
        if (url != other.url) return false
        if (title != other.title) return false
        if (eventType != other.eventType) return false
        if (reportDomain != other.reportDomain) return false
        if (connectionCounts != other.connectionCounts) return false
        if (state != other.state) return false
        if (cta != other.cta) return false
        if (startTimeDisplay != other.startTimeDisplay) return false
        if (startTimeDifference != other.startTimeDifference) return false
        if (reaction != other.reaction) return false
        if (period != other.period) return false
        if (price != other.price) return false
        if (sponsorship != other.sponsorship) return false
        if (analyticsSponsorName != other.analyticsSponsorName) return false
        if (userAvatarUrl != other.userAvatarUrl) return false

        return true
    }

    /**
     * Folds every property into the hash with the multiply-by-31 pattern and uses 0 for null ones,
     * so any two instances that equals accepts get the same hash. A property added to equals must
     * be added here too. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = symbolDomain.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + eventType.hashCode()
        result = 31 * result + reportDomain.hashCode()
        result = 31 * result + connectionCounts.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + cta.hashCode()
        result = 31 * result + startTimeDisplay.hashCode()
        result = 31 * result + startTimeDifference.hashCode()
        result = 31 * result + reaction.hashCode()
        result = 31 * result + period.hashCode()
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (sponsorship?.hashCode() ?: 0)
        result = 31 * result + (analyticsSponsorName?.hashCode() ?: 0)
        result = 31 * result + (userAvatarUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * Some labels differ from the property names, such as earningsCallDetails for reportDomain and
     * priceDomain for price, which matters when searching logs.
     */
    override fun toString(): String {
        return "EarningsCallInitializationDomain(symbolDomain=$symbolDomain, id=$id, url=$url, title=$title, eventType=$eventType, earningsCallDetails=$reportDomain, connectionCount=$connectionCounts, earningsState=$state, ctaState=$cta, startTimeDisplay=$startTimeDisplay, startTimeDifference=$startTimeDifference, reaction=$reaction, period=$period, priceDomain=$price, sponsorship=$sponsorship, analyticsSponsorName=$analyticsSponsorName, userAvatarUrl=$userAvatarUrl)"
    }
}
