/*
 * Shows a live event card: bind fills the inflated layout from one
 * EarningsCallInitializationDomain and wires its clicks to the listener, and
 * updateConnectionCounts later refreshes only the listener count. Clicking firstText reports
 * onLeaveRequested, and clicking anywhere else on the root reports onJoinRequested with the bound
 * domain. Count updates look up the earningsCallInitializationDomain property, which bind does not
 * assign, so callers set it themselves.
 */
package org.pelnenex.android.activity.earningscall.customeviews.liveevents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import org.pelnenex.android.activity.databinding.YoutubeEventLiveCtaV2Binding
import org.pelnenex.android.activity.earningscall.customeviews.SymbolScreenLiveEarningsViewV2
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketConnectionCounts
import org.pelnenex.android.activity.util.extensions.show

class YouTubeEventLiveCTAV2 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {


    val binding = YoutubeEventLiveCtaV2Binding.inflate(LayoutInflater.from(context), this, true)

    var listener:  SymbolScreenLiveEarningsViewV2.LiveEarningsSymbolCTAListener? = null
    var earningsCallInitializationDomain: EarningsCallInitializationDomain? = null

    fun bind(earningsCallInitializationDomain: EarningsCallInitializationDomain) {
        show()
        binding.liveCallDetailsContainer.show()

        // A null thumbnail URL leaves whatever image the view already shows.
        earningsCallInitializationDomain.reportDomain.reportThumbUrl?.let {
            binding.thumbnailImage.setImageURI(it)
        }
        binding.secondText.text = earningsCallInitializationDomain.title
        binding.viewCallStateListenersCount.also {
            it.show()
            it.setState(earningsCallInitializationDomain.state, earningsCallInitializationDomain.connectionCounts.count)
        }

        // Binding again replaces both click listeners, so the root always reports the most
        // recently bound domain.
        binding.firstText.setOnClickListener(::onCtaClick)
        binding.root.setOnClickListener { view -> onCardClick(earningsCallInitializationDomain, view) }
    }

    private fun onCardClick(
        earningsCallInitializationDomain: EarningsCallInitializationDomain,
        view: View
    ) {
        listener?.onJoinRequested(earningsCallInitializationDomain)
    }

    private fun onCtaClick(view: View) {
        listener?.onLeaveRequested()
    }

    private fun setConnectionCount(mappedCount: EarningsCallMappedSocketConnectionCounts) {
        binding.viewCallStateListenersCount.setListenerCount(mappedCount.count)
    }

    /**
     * Does nothing while earningsCallInitializationDomain is null or the map has no entry under
     * its id; a map keyed only by other ids leaves the shown count unchanged.
     */
    fun updateConnectionCounts(connectionCounts: Map<String, EarningsCallMappedSocketConnectionCounts>) {
        earningsCallInitializationDomain?.let { connectionDomain ->
            connectionCounts[connectionDomain.id]?.let {
                setConnectionCount(it)
            }
        }
    }
}
