/*
 * Shows a compact player bar with a title, a connection counts view and buttons that report leave
 * and expand requests to a listener. The host must call initialize first, because it stores the
 * call id, symbol, state and event type that later updates are checked against.
 * updateConnectionCounts picks this call's entry from a map keyed by call id. setEarningsCallState
 * applies a new state only when the symbol matches the stored one. Both paths redraw the counts
 * view with the stored connection state.
 */
package org.pelnenex.android.activity.earningscall.customeviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.ExoplayerCollapsedViewBinding
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventType
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallState
import org.pelnenex.android.activity.earningscall.model.PLAYER_LEAVE_CONTEXT
import org.pelnenex.android.activity.earningscall.model.PlayerViewListener
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketConnectionCounts
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.util.extensions.show

class CollapsedPlayerView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * Receives leave and expand requests; while it is null, button taps do nothing.
     */
    var listener: PlayerViewListener? = null
    /**
     * Set by initialize and used as the key into the counts map; while it is null,
     * updateConnectionCounts ignores every map.
     */
    var callId: String? = null

    private val binding: ExoplayerCollapsedViewBinding
    /**
     * Stays null until initialize runs, so setEarningsCallState has no effect before then.
     */
    private var symbolDomain: SymbolDomain? = null
    /**
     * Passed with every count to the counts view, so it must be current before counts are redrawn.
     */
    private var connectionState: EarningsCallState = EarningsCallState.NONE
    private var eventType: EarningsCallEventType = EarningsCallEventType.EARNINGS_CALL

    init {
        binding = ExoplayerCollapsedViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.collapseButton.setOnClickListener(::onCollapseClick)
        binding.expandButton.show()
        binding.expandButton.setOnClickListener(::onExpandClick)
    }

    private fun onCollapseClick(view: View) {
        // Collapse is reported as leaving, with the collapsed context, rather than as an expand
        // change.
        listener?.onLeave(PLAYER_LEAVE_CONTEXT.collapsed)
    }

    private fun onExpandClick(view: View) {
        listener?.onExpandChanged(true, true)
    }

    private fun updateConnectionCount(mappedCount: EarningsCallMappedSocketConnectionCounts) {
        binding.connectionCountsView.setState(connectionState, mappedCount.count)
    }

    private fun setConnectionCount(mappedCount: EarningsCallMappedSocketConnectionCounts) {
        updateConnectionCount(mappedCount)
    }

    /**
     * Must run before the update methods, since it stores the call id and symbol they match
     * against.
     */
    fun initialize(earningsCallInitializationDomain: EarningsCallInitializationDomain) {
        symbolDomain = earningsCallInitializationDomain.symbolDomain
        callId = earningsCallInitializationDomain.id
        connectionState = earningsCallInitializationDomain.state
        eventType = earningsCallInitializationDomain.eventType

        // Runs after connectionState is assigned, so the counts view draws with the new state and
        // not the previous one.
        setConnectionCount(earningsCallInitializationDomain.connectionCounts)

        // Company calls and video streams show their own title. Earnings calls format the display
        // symbol and report period into a string resource. Any other event type clears the title.
        binding.titleText.text = when (earningsCallInitializationDomain.eventType) {
            EarningsCallEventType.COMPANY_CALL -> earningsCallInitializationDomain.title
            EarningsCallEventType.VIDEO_STREAM -> earningsCallInitializationDomain.title
            EarningsCallEventType.EARNINGS_CALL -> context.getString(
                R.string.exo_player_title_format, earningsCallInitializationDomain.symbolDomain.displaySymbol,
                earningsCallInitializationDomain.reportDomain.period
            )
            else -> ""
        }
    }


    fun updateConnectionCounts(connectionCounts: Map<String, EarningsCallMappedSocketConnectionCounts>) {
        // For example, with callId "a" and a map holding only "b", nothing is redrawn and the view
        // keeps its last count.
        callId?.let {
            if (connectionCounts.containsKey(it)) {
                connectionCounts[it]?.let { it1 -> setConnectionCount(it1) }
            }
        }
    }

    fun setEarningsCallState(earningsCallInitializationDomain: EarningsCallInitializationDomain) {
        symbolDomain?.let {
            // Drops any update for a different symbol; the call id and title stay as initialize
            // set them.
            if (earningsCallInitializationDomain.symbolDomain.symbol == it.symbol) {
                connectionState = earningsCallInitializationDomain.state
                eventType = earningsCallInitializationDomain.eventType
                // Uses the counts carried by this update, not the per-call map, and draws them
                // with the state assigned just above.
                updateConnectionCount(earningsCallInitializationDomain.connectionCounts)
            }
        }
    }
}
