package org.pelnenex.android.activity.symbol.feed

import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2Interface
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.FragmentSymbolFeedsBinding
import org.pelnenex.android.activity.discussable.adapter.ShareDiscussableAdapter
import org.pelnenex.android.activity.discussable.adapter.ShareDiscussableAdapterAttributes
import org.pelnenex.android.activity.earningssummary.model.EarningsSummaryListener
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.poll.analytics.DiscussionAnalyticsProperties
import org.pelnenex.android.activity.poll.domian.PollDomain
import org.pelnenex.android.activity.poll.view.BasePollView
import org.pelnenex.android.activity.poll.viewmodel.PollTabbedComponentViewModel
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.listeners.TrendingSymbolFeedListener
import org.pelnenex.android.activity.symbol.feed.model.DiscussableDomainType
import org.pelnenex.android.activity.symbol.feed.model.MessageMetaDataDomain
import org.pelnenex.android.activity.ui.customviews.bottomtraydialog.BottomTrayDialog
import timber.log.Timber

@AndroidEntryPoint
class SymbolFeedsFragmentV2 : Hilt_SymbolFeedsFragmentV2<FragmentSymbolFeedsBinding>(), BaseStreamFragmentV2Interface {


    /**
     * Only newInstance sets this in the code here. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var symbolName: String
    private var hasSocialData: Boolean = false
    private lateinit var pollTabbedViewModelLazy: Lazy<PollTabbedComponentViewModel>
    private lateinit var clickHandler: (MessageMetaDataDomain, Intent?) -> Unit

    /**
     * Holds the fragment weakly so the feed that keeps this listener cannot keep a destroyed
     * fragment alive. Once the fragment is collected, every callback does nothing.
     */
    private class TrendingSymbolFeedListenerImpl(fragmentRef: SymbolFeedsFragmentV2) :
        TrendingSymbolFeedListener {
        private val fragmentRef: WeakReference<SymbolFeedsFragmentV2> = WeakReference(fragmentRef)

        override fun onTabUiStateChanged(symbolFeedTabUiState: UIState, fireAnalyticsEvent: Boolean) {
            fragmentRef.get()?.applyUiState(symbolFeedTabUiState, fireAnalyticsEvent)

        }

        override fun onTabUiStateSelected(symbolFeedTabUiState: UIState){
            fragmentRef.get()?.feedViewModelOf()?.selectTabUiState(symbolFeedTabUiState)
        }

    }


    /**
     * Each callback reads the weak reference again, so it does nothing if the fragment has gone by
     * the time the user acts.
     */
    private class PollActionListenerImpl(val fragmentWeakRef: WeakReference<SymbolFeedsFragmentV2>) : BasePollView.PollViewActionsListener {
        override fun onExpandToggled(isExpanded: Boolean) {
            Timber.tag("SymbolFeedsFragmentV2").i("Poll Up Down Carrot Icon Clicked: ${isExpanded}")
            fragmentWeakRef.get()?.let {
                // The adapter and the poll view model both take the new expanded state, so the
                // list and the view model stay in step.
                fragment -> fragment.symbolStreamAdapterV2.setPollsExpanded(isExpanded)
                fragment.getPollTabbedViewModel().setExpanded(isExpanded)
                fragment.getPollTabbedViewModel().onExpandToggled(isExpanded)
            }
        }

        override fun onPollClicked(pollDomain: PollDomain) {
            // The detail screen opens only when the poll has a discussion message id. The tap
            // analytics below still fire without one.
            pollDomain.discussion?.messageId?.let { pollId ->
                fragmentWeakRef.get()?.openMessageDetail(pollId, DiscussableDomainType.POLL, SymbolFeedAnalyticsLocation.SYMBOL_FEED)
            }

            fragmentWeakRef.get()?.let { fragment ->
                fragment.getPollTabbedViewModel().onPollTapped(pollDomain = pollDomain, fragmentWeakRef.get()?.symbolName ?: "")
            }
        }

        override fun onChoiceSelected(pollId: Int, choiceIndex: Int) {
            fragmentWeakRef.get()?.let { fragment -> fragment.getPollTabbedViewModel().submitVote(pollId, choiceIndex) }
        }

        override fun onPollReloadRequested() {
            // A reload of one poll refreshes the whole feed.
            fragmentWeakRef.get()?.refreshFeed()
        }

        override fun onShareClicked(link: String, pollDomain: PollDomain) {
            fragmentWeakRef.get()?.feedViewModelOf()?.onShareTapped(pollDomain.id.toString(), fragmentWeakRef.get()?.symbolName ?: "", DiscussionAnalyticsProperties.DISCUSSION_TYPE_POLL)
            val trayDialog =
                BottomTrayDialog(org.pelnenex.android.activity.R.drawable.watchlist_symbols_divider)
            // Share options shown in the tray
            val rows = listOf(
                ShareDiscussableAdapterAttributes(
                    org.pelnenex.android.activity.R.string.copy_link,
                    org.pelnenex.android.activity.R.drawable.ic_link,
                    org.pelnenex.android.activity.R.color.day_night_compose_tint_icon
                ),
                ShareDiscussableAdapterAttributes(
                    org.pelnenex.android.activity.R.string.reshare,
                    org.pelnenex.android.activity.R.drawable.ic_share,
                    org.pelnenex.android.activity.R.color.day_night_compose_tint_icon
                )
            )
            val trayAdapter = ShareDiscussableAdapter(rows)
            // process tapped share actions
            trayAdapter.setOnItemClick {
                when (it) {
                    // Position 0 is the copy-link row because it comes first in rows. Any other
                    // position, not only 1, reshares the poll, so reordering or adding rows
                    // changes which action runs.
                    0 -> {
                        fragmentWeakRef.get()?.openMessageLink(link, pollDomain.messageMetaData)
                    }
                    else -> {
                        fragmentWeakRef.get()?.let {fragment -> fragment.getPollTabbedViewModel()?.resharePoll(pollDomain)
                        }
                    }
                }
                // The tray is dismissed after either action, even when the fragment has gone and
                // the action did nothing.
                trayDialog.dismiss()
            }
            trayDialog.setTrayAdapter(trayAdapter)
            // The tray is shown only while the fragment is reachable, using its parent's fragment
            // manager.
            fragmentWeakRef.get()?.let { trayDialog.show(it.parentFragmentManager, "tray") }
        }
    }

    private class EarningsSummaryListenerImpl(val fragmentWeakRef: WeakReference<SymbolFeedsFragmentV2>) : EarningsSummaryListener {

        override fun onEarningsSummaryRefreshRequested() {
            fragmentWeakRef.get()?.refreshFeed()
        }

        override fun onEarningsSummaryShareClicked(link: String, message: Message, domain: MessageMetaDataDomain?) {
            fragmentWeakRef.get()?.feedViewModelOf()?.onShareTapped(message.id, fragmentWeakRef.get()?.symbolName ?: "", DiscussionAnalyticsProperties.DISCUSSION_TYPE_EARNINGS_SUMMARY)
            val trayDialog =
                BottomTrayDialog(org.pelnenex.android.activity.R.drawable.watchlist_symbols_divider)
            val rows = listOf(
                ShareDiscussableAdapterAttributes(
                    org.pelnenex.android.activity.R.string.copy_link,
                    org.pelnenex.android.activity.R.drawable.ic_link,
                    org.pelnenex.android.activity.R.color.day_night_compose_tint_icon
                ),
                ShareDiscussableAdapterAttributes(
                    org.pelnenex.android.activity.R.string.reshare,
                    org.pelnenex.android.activity.R.drawable.ic_share,
                    org.pelnenex.android.activity.R.color.day_night_compose_tint_icon
                )
            )
            val trayAdapter = ShareDiscussableAdapter(rows)
            trayAdapter.setOnItemClick {
                // Same layout as the poll tray: position 0 copies the link, and every other
                // position opens compose for the message.
                when (it) {
                    0 -> {
                        fragmentWeakRef.get()?.openMessageLink(link, domain)
                    }
                    else -> {
                       fragmentWeakRef.get()?.openComposeForMessage(message)
                    }
                }
                trayDialog.dismiss()
            }
            trayDialog.setTrayAdapter(trayAdapter)
            fragmentWeakRef.get()?.let { trayDialog.show(it.parentFragmentManager, "tray") }
        }

        override fun onEarningsSummaryExpandToggled(isExpanded: Boolean) {
            Timber.tag("SymbolFeedsFragmentV2").i("Earnings Summary Up Down Carrot Icon Clicked: ${isExpanded}")
            // Earnings summary expansion shares the poll expanded state rather than keeping its
            // own.
            fragmentWeakRef.get()?.let {fragment->fragment.symbolStreamAdapterV2.setPollsExpanded(isExpanded)
                fragment.getPollTabbedViewModel().setExpanded(isExpanded)
                fragment.getPollTabbedViewModel().onExpandToggled(isExpanded)
            }
        }

        override fun onEarningsSummaryTapped(messageId: String) {
            // log discussion details tapped analytics
            fragmentWeakRef.get()?.feedViewModelOf()?.onDiscussionTapped(messageId, fragmentWeakRef.get()?.symbolName ?: "", DiscussionAnalyticsProperties.DISCUSSION_TYPE_EARNINGS_SUMMARY)
            fragmentWeakRef.get()?.let { symbolFeedsFragment ->
                symbolFeedsFragment.openMessageDetail(messageId, DiscussableDomainType.EARNINGS_SUMMARY, SymbolFeedAnalyticsLocation.SYMBOL_FEED)
            }
        }
    }

    private enum class DataLoaded {
        PRICE,
        SENTIMENT,
        MESSAGES
    }

    companion object {
        /**
         * The symbol and social flag are set directly on the new instance, not passed through
         * fragment arguments.
         */
        fun newInstance(symbolName: String, hasSocialData: Boolean): SymbolFeedsFragmentV2 {
            return SymbolFeedsFragmentV2().also {
                it.symbolName = symbolName
                it.hasSocialData = hasSocialData
            }
        }
    }
}
