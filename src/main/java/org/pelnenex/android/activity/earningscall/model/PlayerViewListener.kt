/*
 * Declares the callbacks a player view uses to hand off user events: taps on users, symbols, calls
 * to action and sponsors, swipes, reactions, leaving, dismissing, replay, expanding and state
 * changes. Most members return nothing and only report an event. isEnded and isOptionSelected
 * instead let the caller ask the implementer for state, so the implementer holds that state.
 */
package org.pelnenex.android.activity.earningscall.model

import android.graphics.PointF
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallAnalyticsEventType
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallLocationProperties
import org.pelnenex.android.activity.earningscall.model.sponsorship.EarningsCallSponsorshipActionDomain
import org.pelnenex.android.activity.symbol.feed.analytics.UserActionSourceAnalyticsProperty
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain

interface PlayerViewListener {
    /**
     * Location, symbol source, event type and title may each be null, so an implementer must
     * handle a click that carries only the id, source and name.
     */
    fun onUserClicked(
        userId: Int,
        userActionSourceAnalyticsProperty: UserActionSourceAnalyticsProperty,
        userName: String,
        earningsCallLocationProperties: EarningsCallLocationProperties?,
        symbolSource: String?,
        earningsCallEventType: EarningsCallEventType?,
        eventTitle: String?,
    )
    fun onSwipeStarted(startPosition: PointF)
    /**
     * The reaction may be null and reactionSent is passed on its own, so a call can carry either
     * sent value with no reaction.
     */
    fun onReactionSelected(callId: String, reaction: EarningsCallReaction?, reactionSent: Boolean)
    fun onCtaClicked(
        symbol: String,
        symbolDomain: SymbolDomain?,
        earningsCallCTA: EarningsCallCTA,
        earningsCallLocationProperties: EarningsCallLocationProperties,
        eventType: EarningsCallEventType?,
        eventId: String?,
        eventTitle: String?
    )
    fun onLeave(leaveContext: PLAYER_LEAVE_CONTEXT)
    fun onStateChanged(state: EarningsCallState)
    fun isEnded(): Boolean
    fun onSymbolClicked(symbol: String)
    fun onDismiss()
    fun onReplay()
    fun onSponsorshipClicked(sponsor: EarningsCallSponsorshipActionDomain, eventType: EarningsCallAnalyticsEventType)
    fun showMessage(callId: String?, message: String)
    fun onExpandChanged(isExpanded: Boolean, fromUserAction: Boolean)
    fun isOptionSelected(): Boolean
    fun toggleOption()
}
