/*
 * Shows one earnings-call event inside a feed cell that holds five child views: upcoming call,
 * live call, report, upcoming video and live video. bind stores the domain and routes on its cta
 * and eventType to a show method, which hides the other views. The show method binds its view and
 * attaches a listener only when that view is not already visible. It may also tell
 * earningsCallLiveEventListener that a call started or ended. updateCountdown and applyUpdate read
 * the stored domain, so they only act after bind has been called with a non-null domain.
 */
package org.pelnenex.android.activity.symbol.feed.viewholder

import android.view.View
import org.pelnenex.android.activity.databinding.EarningsCallLiveEventCellBinding
import org.pelnenex.android.activity.earningscall.customeviews.SymbolScreenEarningsReportCTAV2
import org.pelnenex.android.activity.earningscall.customeviews.SymbolScreenLiveEarningsViewV2
import org.pelnenex.android.activity.earningscall.model.EarningsCallCTA
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventType
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallRemainingTimeWithSymbol
import org.pelnenex.android.activity.earningscall.model.EarningsCallReportStyle
import org.pelnenex.android.activity.earningscall.model.UpcomingEventSymbolCTAListener
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallMappedSocketConnectionCounts
import org.pelnenex.android.activity.symbol.feed.listeners.EarningsCallLiveEventListener
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute

/**
 * Holder for earnings live event stream item
 *
 */
class EarningsCallLiveEventViewHolder(
    private val binding: EarningsCallLiveEventCellBinding,
    private val earningsCallLiveEventListener: EarningsCallLiveEventListener?,
    private val upcomingEventSymbolCtaListener: UpcomingEventSymbolCTAListener?,
    private val liveEarningsSymbolCTAListener: SymbolScreenLiveEarningsViewV2.LiveEarningsSymbolCTAListener?,
    private val earningsReportCtaListener: SymbolScreenEarningsReportCTAV2.EarningsReportCTAListener?
) : BaseStreamViewHolder(binding.root) {

    /**
     * Last domain passed to bind, which may be null. Countdown and socket updates are routed by
     * its eventType; while it is null they do nothing.
     */
    private var currentDomain: EarningsCallInitializationDomain? = null

    fun bind(domain: EarningsCallInitializationDomain?) {
        currentDomain = domain
        // A null domain hides the whole cell through orElseCompute. A non-null domain first makes
        // the cell visible again.
        domain?.let {
            binding.root.visibility = View.VISIBLE
            // Example: cta LIVE_SYMB_EARN_TAB with VIDEO_STREAM goes to showLiveVideo.
            // RES_SYMB_EARN_TAB with COMPANY_CALL falls to the empty else, so child visibility
            // stays as it was.
            when (it.cta) {
                EarningsCallCTA.UP_SYMB_EARN_TAB -> when (it.eventType) {
                    EarningsCallEventType.EARNINGS_CALL, EarningsCallEventType.COMPANY_CALL -> showUpcomingEarnings(
                        it
                    )

                    EarningsCallEventType.VIDEO_STREAM -> showUpcomingVideo(it)
                    else -> {}
                }

                EarningsCallCTA.LIVE_SYMB_EARN_TAB -> when (it.eventType) {
                    EarningsCallEventType.EARNINGS_CALL, EarningsCallEventType.COMPANY_CALL -> showLiveEarnings(
                        it
                    )

                    EarningsCallEventType.VIDEO_STREAM -> showLiveVideo(it)
                    else -> {}
                }

                EarningsCallCTA.RES_SYMB_EARN_TAB -> when (it.eventType) {
                    EarningsCallEventType.EARNINGS_CALL -> showReport(it)
                    else -> {}
                }

                // Only three views are hidden here. The upcoming call view and the upcoming video
                // view keep their current visibility.
                EarningsCallCTA.UP_EARN_TAB, EarningsCallCTA.RES_EARN_TAB, EarningsCallCTA.NONE -> {
                    binding.youTubeEventLiveCTAV2.hide()
                    binding.liveEarningsViewV2.hide()
                    binding.reportCTAV2.hide()
                }
            }
        }.orElseCompute { binding.root.hide() }
    }

    /**
     * Only the two call views learn the joined call id; the video views are not updated.
     */
    fun setEarningsCallId(earningsCallId: String?) {
        binding.upcomingEarningsSymbolCTAV2.updateJoinedCall(earningsCallId)
        binding.liveEarningsViewV2.updateJoinedCall(earningsCallId)
    }

    /**
     * Routing uses the stored eventType rather than the cta. So the countdown goes to the upcoming
     * view of that type even when that view is hidden.
     */
    fun updateCountdown(earningsCallRemainingTimeWithSymbol: EarningsCallRemainingTimeWithSymbol) {
        currentDomain?.let { domain ->
            when (domain.eventType) {
                EarningsCallEventType.EARNINGS_CALL, EarningsCallEventType.COMPANY_CALL -> {
                    binding.upcomingEarningsSymbolCTAV2.setCountdown(
                        earningsCallRemainingTimeWithSymbol.remainingTime
                    )
                }

                EarningsCallEventType.VIDEO_STREAM -> {
                    binding.youTubeEventUpcomingCTAV2.setCountdown(
                        earningsCallRemainingTimeWithSymbol.remainingTime
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * A null map is dropped. Counts reach only the views of the stored event type that are
     * currently visible, so hidden views are not updated.
     */
    fun applyUpdate(data: Map<String, EarningsCallMappedSocketConnectionCounts>?) {
        if (data == null) return
        currentDomain?.let { domain ->
            when (domain.eventType) {
                EarningsCallEventType.EARNINGS_CALL, EarningsCallEventType.COMPANY_CALL -> {
                    if (binding.upcomingEarningsSymbolCTAV2.visibility == View.VISIBLE) {
                        // The call views take a map with nullable keys, so each one receives its
                        // own copy made by toMutableMap. The video views get the original map.
                        binding.upcomingEarningsSymbolCTAV2.updateConnectionCounts(data.toMutableMap<String?, EarningsCallMappedSocketConnectionCounts>())
                    }
                    if (binding.liveEarningsViewV2.visibility == View.VISIBLE) {
                        binding.liveEarningsViewV2.updateConnectionCounts(data.toMutableMap<String?, EarningsCallMappedSocketConnectionCounts>())
                    }
                }

                EarningsCallEventType.VIDEO_STREAM -> {
                    if (binding.youTubeEventLiveCTAV2.visibility == View.VISIBLE) {
                        binding.youTubeEventLiveCTAV2.updateConnectionCounts(data)
                    }
                    if (binding.youTubeEventUpcomingCTAV2.visibility == View.VISIBLE) {
                        binding.youTubeEventUpcomingCTAV2.updateConnectionCounts(data)
                    }
                }

                else -> {}
            }
        }
    }

    override fun recycle() {
        // no-op
    }

    /**
     * The visibility check makes binding, listener setup and the ended callback happen only when
     * moving to this view, not on every rebind.
     */
    private fun showUpcomingVideo(domain: EarningsCallInitializationDomain) {
        binding.upcomingEarningsSymbolCTAV2.hide()
        binding.liveEarningsViewV2.hide()
        binding.reportCTAV2.hide()
        binding.youTubeEventLiveCTAV2.hide()

        val earningsView = binding.youTubeEventUpcomingCTAV2
        if (earningsView.visibility != View.VISIBLE) {
            earningsView.bind(domain)
            earningsView.listener = upcomingEventSymbolCtaListener
            earningsCallLiveEventListener?.onEarningsCallEnded(domain)
        }
    }

    /**
     * The listener hears ended and then started, in that order, and only when this view was not
     * already visible.
     */
    private fun showLiveVideo(domain: EarningsCallInitializationDomain) {
        currentDomain = domain
        binding.upcomingEarningsSymbolCTAV2.hide()
        binding.liveEarningsViewV2.hide()
        binding.reportCTAV2.hide()
        binding.youTubeEventUpcomingCTAV2.hide()

        val earningsView = binding.youTubeEventLiveCTAV2
        if (earningsView.visibility != View.VISIBLE) {
            earningsView.bind(domain)
            earningsView.listener = liveEarningsSymbolCTAListener
            earningsCallLiveEventListener?.onEarningsCallEnded(domain)
            earningsCallLiveEventListener?.onEarningsCallStarted(domain)
        }
    }

    private fun showReport(domain: EarningsCallInitializationDomain) {
        binding.upcomingEarningsSymbolCTAV2.hide()
        binding.youTubeEventUpcomingCTAV2.hide()
        binding.youTubeEventLiveCTAV2.hide()
        binding.liveEarningsViewV2.hide()

        // A GONE report style hides the report view and returns before any binding. As a result no
        // report is shown for this domain.
        if (domain.reportDomain.reportStyle == EarningsCallReportStyle.GONE) {
            binding.reportCTAV2.hide()
            return
        }

        val earningsView = binding.reportCTAV2
        if (earningsView.visibility != View.VISIBLE) {
            earningsView.bind(domain)
            earningsView.listener = earningsReportCtaListener
        }
    }

    private fun showLiveEarnings(domain: EarningsCallInitializationDomain) {
        binding.upcomingEarningsSymbolCTAV2.hide()
        binding.reportCTAV2.hide()
        binding.youTubeEventUpcomingCTAV2.hide()
        binding.youTubeEventLiveCTAV2.hide()
        val earningsView = binding.liveEarningsViewV2
        if (earningsView.visibility == View.VISIBLE) return
        // The flag is true when the domain id equals the listener's current call id. Example: id
        // "A" against current "A" gives true. With no listener, the flag is true only when
        // domain.id is also null.
        earningsView.bind(domain, domain.id == earningsCallLiveEventListener?.getEarningsCallId())
        earningsView.listener = liveEarningsSymbolCTAListener
        earningsCallLiveEventListener?.onEarningsCallStarted(domain)
    }

    private fun showUpcomingEarnings(domain: EarningsCallInitializationDomain) {
        binding.liveEarningsViewV2.hide()
        binding.youTubeEventUpcomingCTAV2.hide()
        binding.reportCTAV2.hide()
        binding.youTubeEventLiveCTAV2.hide()

        val upcomingView = binding.upcomingEarningsSymbolCTAV2
        // Returning early while visible keeps the ended callback from firing again on repeated
        // binds.
        if (upcomingView.visibility == View.VISIBLE) return
        upcomingView.bind(domain, domain.id == earningsCallLiveEventListener?.getEarningsCallId())
        upcomingView.listener = upcomingEventSymbolCtaListener
        earningsCallLiveEventListener?.onEarningsCallEnded(domain)
    }
}
