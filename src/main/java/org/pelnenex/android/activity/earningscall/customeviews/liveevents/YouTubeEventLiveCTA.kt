/*
 * Shows a live event as a clickable card with a thumbnail, title, state and listener count,
 * sentiment and an elapsed-time header. bind fills the views and wires the listener; setCountup
 * and updateConnectionCounts then update parts of the card. Taps on the card reach the listener as
 * join requests, and taps on the share image reach it as secondary actions.
 */
package org.pelnenex.android.activity.earningscall.customeviews.liveevents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.YoutubeEventLiveCtaBinding
import org.pelnenex.android.activity.earningscall.customeviews.SymbolScreenLiveEarningsView
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallRemainingTime
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketConnectionCounts
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show

class YouTubeEventLiveCTA(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs) {

    val binding = YoutubeEventLiveCtaBinding.inflate(LayoutInflater.from(context), this, true)
    var earningsCallInitializationDomain: EarningsCallInitializationDomain? = null
    var listener: SymbolScreenLiveEarningsView.LiveEarningsSymbolCTAListener? = null

    private fun setConnectionCount(mappedCount: EarningsCallMappedSocketConnectionCounts) =
        binding.earningsCallStateAndListenersView.updateListenerCount(
            mappedCount.count
        )

    fun bind(earningsCallInitializationDomain: EarningsCallInitializationDomain) {
        show(this)
        // A null thumbnail URL leaves whatever image the view already holds.
        earningsCallInitializationDomain.report.thumbnailUrl?.let {
            binding.youTubeThumbnail.setImageURI(it)
        }

        binding.youTubeTitle.text = earningsCallInitializationDomain.title
        binding.earningsCallStateAndListenersView.bind(
            earningsCallInitializationDomain.state,
            earningsCallInitializationDomain.connectionCounts.count
        )
        // Shown as the sentiment value, a space, then its localized label.
        binding.sentimentTextView.text = "${earningsCallInitializationDomain.sentiment.value} ${context.getString(earningsCallInitializationDomain.sentiment.labelRes)}"
        binding.shareImage.setOnClickListener {
            listener?.onSecondaryAction()
        }
        // The lambda captures the domain passed to this bind, not the
        // earningsCallInitializationDomain field; binding again replaces both click listeners.
        setOnClickListener {
            listener?.onJoinRequested(earningsCallInitializationDomain)
        }
    }

    /**
     * Works like the upcoming countdown but uses only days, hours and minutes. A null unit
     * contributes an empty string, and the parts are joined without separators into the count-up
     * string. isStartingSoon replaces all of it with the starting-soon text.
     */
    fun setCountup(timeRemaining: EarningsCallRemainingTime) {
        val daysPortion = timeRemaining.days?.let {
            context.getString(timeRemaining.daysStringRes, it)
        }.orElseCompute {
            ""
        }
        val hoursPortion = timeRemaining.hours?.let {
            context.getString(timeRemaining.hoursStringRes, it)
        }.orElseCompute {
            ""
        }
        val minutesPortion = timeRemaining.minutes?.let {
            context.getString(timeRemaining.minutesStringRes, it)
        }.orElseCompute {
            ""
        }

        val time = if (timeRemaining.isStartingSoon) {
            context.getString(R.string.earnings_call_starting_soon)
        } else {
            context.getString(R.string.earnings_call_live_cta_call_countup,"$daysPortion$hoursPortion$minutesPortion")
        }

        binding.headerTextView.text = time
    }

    fun updateConnectionCounts(connectionCounts: Map<String, EarningsCallMappedSocketConnectionCounts>) {
        // Counts are looked up by the id of the call held in earningsCallInitializationDomain;
        // while that field is null, or the map has no entry for the id, nothing changes.
        earningsCallInitializationDomain?.let { currentCall ->
            connectionCounts[currentCall.id]?.let {
                setConnectionCount(it)
            }
        }
    }

}
