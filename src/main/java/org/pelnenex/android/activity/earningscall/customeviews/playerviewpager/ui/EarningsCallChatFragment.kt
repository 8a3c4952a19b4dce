/*
 * Shows a live earnings-call chat in a reverse-laid-out RecyclerView, fed by LiveData from an
 * activity-scoped shared view model. onViewReady builds the adapter and layout manager, wires the
 * list and its scroll listener, then registers the observers, which replace, update or clear the
 * adapter's messages and drive the sponsorship banner. The scroll listener adds up how far the
 * user has moved from position 0. Compared with a negative threshold, that total decides whether
 * an incoming message is shown at once or marked as pending. Sponsorship impressions and
 * dismissals are reported through the view model only after sponsorshipId has been set from a
 * banner, and each resume clears and re-fetches the chat unless a refresh signal arrived since the
 * last resume.
 */
package org.pelnenex.android.activity.earningscall.customeviews.playerviewpager.ui

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.generic.RoundingParams
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.FragmentEarningsCallChatBinding
import org.pelnenex.android.activity.earningscall.adapter.EarningsCallChatAdapter
import org.pelnenex.android.activity.earningscall.adapter.EarningsCallChatListener
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallAnalyticsEventType
import org.pelnenex.android.activity.earningscall.customeviews.playerviewpager.EarningsCallPlayerTab
import org.pelnenex.android.activity.earningscall.model.EarningsCallChatDomain
import org.pelnenex.android.activity.earningscall.model.PlayerViewListener
import org.pelnenex.android.activity.earningscall.model.sponsorship.EarningsCallSponsorshipActionDomain
import org.pelnenex.android.activity.earningscall.uistate.EarningsCallUIState
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallSharedViewModel
import org.pelnenex.android.activity.socket.STSocketV3
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show

@AndroidEntryPoint
class EarningsCallChatFragment :
    Hilt_EarningsCallChatFragment<FragmentEarningsCallChatBinding>() {
    /**
     * Name of the banner's sponsorship action; while null, impressions, dismiss events and
     * visible-range reports are all skipped.
     */
    private var sponsorshipId: String? = null
    /**
     * Compared with scrollThreshold to choose between showing incoming messages and marking them
     * pending; set back to 0 whenever new messages are shown or the pill is tapped.
     */
    private var newMessageCount = 0
    /**
     * Used only to subscribe to the current event code and symbol after each chat state emission.
     */
    @Inject
    lateinit var stSocketV3: STSocketV3
    /**
     * Set by the refresh signal and cleared at the end of every onResume, so it suppresses exactly
     * one clear-and-reload.
     */
    private var refreshRequested = false

    /**
     * Holds a negative pixel value assigned in setupRecyclerView; stays 0 until then.
     */
    private var scrollThreshold = 0f
    private var chatListener: EarningsCallChatListener? = null
    private var playerViewListener: PlayerViewListener? = null
    /**
     * Marks that a new message arrived while the scroll total was at or below the threshold.
     */
    private var hasPendingMessages = false
    /**
     * Starts true so visible ranges are reported before the first tab emission.
     */
    private var isChatTabSelected: Boolean = true

    private lateinit var chatAdapter: EarningsCallChatAdapter
    private lateinit var chatLayoutManager: LinearLayoutManager
    private val sharedViewModel: EarningsCallSharedViewModel by activityViewModels()

        companion object {
            // Listeners are stored as plain fields rather than in arguments, so a fragment
            // re-created by the framework has both null and every ?. call on them does nothing.
            fun newInstance(
                playerViewListener: PlayerViewListener?,
                chatListener: EarningsCallChatListener?
            ): EarningsCallChatFragment {
                return EarningsCallChatFragment().apply {
                    this.playerViewListener = playerViewListener
                    this.chatListener = chatListener
                }
            }
        }

        override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
        ): FragmentEarningsCallChatBinding {
            return FragmentEarningsCallChatBinding.inflate(inflater, container, false)
        }

        override fun onViewReady(view: View, savedInstanceState: Bundle?) {
            // All setup, including the lateinit adapter and layout manager, happens only when the
            // fragment has a context.
            context?.let { ctx ->
                val greenColor = ContextCompat.getColor(ctx, R.color.st_green)
                val greenSpan = ForegroundColorSpan(greenColor)

                // The anonymous listener forwards sponsorship taps inside chat items to the player
                // listener, tagged as an earnings-call event.
                chatAdapter = EarningsCallChatAdapter(
                    chatListener,
                    object : EarningsCallChatSponsorshipListener {
                        override fun onSponsorshipAction(sponsorshipAction: EarningsCallSponsorshipActionDomain) {
                            playerViewListener?.onSponsorshipClicked(
                                sponsorshipAction,
                                EarningsCallAnalyticsEventType.EARNINGS_CALL
                            )
                        }
                    },
                    greenSpan
                )
                // reverseLayout is true, so position 0 sits at the bottom edge, and every
                // scrollToPosition(0) here brings the first list item into view there.
                chatLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
                // Must follow the adapter and layout manager assignments above because
                // setupRecyclerView installs both.
                setupRecyclerView()
                with(binding) {
                    earningsCallChatFragmentNewPostPill.hide()
                    earningsCallChatFragmentNewPostPill.setOnClickListener { onNewPostPillClick(this) }
                    sponsorshipLayout.hide()
                    // The send button is wired to hide the banner and report its dismissal.
                    sendButton.setOnClickListener { onSponsorshipCloseClick(this) }
                }

                // All observers are bound to viewLifecycleOwner, so each stops receiving updates
                // once the view is destroyed.
                observeChatMessages()
                observeNewChatMessage()
                observeChatRefresh()
                observeBlockUser()
                observeChatCleared()
                observeSponsorship()
                observeRefreshRequest()
                observeSponsorshipTrack()
                observePlayerTab()
            }
        }

        private fun observeChatMessages() {
            sharedViewModel.chatState().observe(viewLifecycleOwner) { state ->
                when (state) {
                    is EarningsCallUIState.EarningsCallGetChatMessagesSuccess -> {
                        replaceChatMessages(state.response)
                        reportVisibleRange()
                    }

                    is EarningsCallUIState.EarningsCallGetChatMessagesFailure -> Unit
                    else -> Unit
                }
                // Runs on every emission, success or failure, so the socket subscription is
                // repeated each time chat state changes.
                stSocketV3.subscribeEarningsCall(
                    sharedViewModel.currentEventCode(),
                    sharedViewModel.currentSymbol
                )
            }
        }

        private fun observeSponsorship() {
            sharedViewModel.sponsorship().observe(viewLifecycleOwner) {
                it?.let { sponsorshipDomain ->
                    sponsorshipDomain.bannerSponsorDomain?.let { banner ->
                        binding.sponsorshipLayout.show()
                        binding.sponsorshipLayout.setOnClickListener {
                            banner.sponsorshipAction?.let { sponsorshipAction ->
                                playerViewListener?.onSponsorshipClicked(
                                    sponsorshipAction,
                                    EarningsCallAnalyticsEventType.EARNINGS_CALL
                                )
                            }
                        }
                        // Only set when a banner exists; an emission without a banner leaves the
                        // earlier id and layout in place.
                        this@EarningsCallChatFragment.sponsorshipId =
                            sponsorshipDomain.bannerSponsorDomain.sponsorshipAction?.name
                        banner.bannerSponsor.apply {
                            binding.countText.text = name
                            binding.hintText.text = body
                            binding.bodyText.text = title

                            // When there is no avatar URL the image view keeps whatever it showed
                            // before.
                            if (avatarUrl != null) {
                                binding.avatarImage.apply {
                                    setImageURI(avatarUrl)
                                    hierarchy.roundingParams = RoundingParams.fromCornersRadius(
                                        context.resources.getDimensionPixelSize(R.dimen.spacing_two)
                                            .toFloat()
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        private fun observeNewChatMessage() {
            sharedViewModel.getCallEvents().observe(viewLifecycleOwner) { state ->
                when (state) {
                    is EarningsCallUIState.EarningsCallAddChatMessageSuccess -> {
                        // Example: with a threshold of -60 and a scroll total of -20, the list is
                        // updated and the pill hidden; after scrolling to -80 the message is only
                        // flagged as pending.
                        if (newMessageCount > scrollThreshold) {
                            showNewMessages(state.response)
                            newMessageCount = 0
                            binding.earningsCallChatFragmentNewPostPill.hide()
                        } else {
                            hasPendingMessages = true
                        }
                    }

                    else -> Unit
                }
            }
        }

        private fun observeBlockUser() {
            sharedViewModel.getBlockUser().observe(viewLifecycleOwner) { state ->
                when (state) {
                    is EarningsCallUIState.BlockUserSuccess -> {
                        replaceChatMessages(state.response)
                    }

                    else -> Unit
                }
            }
        }

        /**
         * Only records the signal; the effect happens in the next onResume.
         */
        private fun observeRefreshRequest() {
            sharedViewModel.getRefreshSignal().observe(viewLifecycleOwner) {
                refreshRequested = true
            }
        }

        private fun observePlayerTab() {
            sharedViewModel.selectedTab().observe(viewLifecycleOwner) { tab ->
                isChatTabSelected = tab == EarningsCallPlayerTab.CHAT
            }
        }

        private fun observeChatCleared() {
            // Each emission toggles timestamp display in the adapter and asks the player listener
            // to dismiss.
            sharedViewModel.getCallState().observe(viewLifecycleOwner) {
                chatAdapter.toggleTimestamps()
                playerViewListener?.onDismiss()
            }
        }

        private fun observeChatRefresh() {
            // Each emission empties the adapter without touching the view model.
            sharedViewModel.getChatCleared().observe(viewLifecycleOwner) {
                clearChatAdapter()
            }
        }

        private fun observeSponsorshipTrack() {
            sharedViewModel.getSponsorshipMessage().observe(viewLifecycleOwner) { messageId ->
                if (messageId) {
                    trackSponsorshipImpression()
                }
            }
        }

        private fun trackSponsorshipImpression() {
            sponsorshipId?.let {
                sharedViewModel.viewSponsorshipMessageEvent(
                    EarningsCallAnalyticsEventType.EARNINGS_CALL,
                    it
                )
            }
        }

        /**
         * Reloads the adapter from the view model's getReactionOptions list, jumps to position 0,
         * hides the pill and resets both the scroll total and the pending flag.
         */
        private fun onNewPostPillClick(binding: FragmentEarningsCallChatBinding) {
            chatAdapter.setMessages(sharedViewModel.getReactionOptions())

            binding.messageList.scrollToPosition(0)
            binding.earningsCallChatFragmentNewPostPill.hide()
            newMessageCount = 0
            hasPendingMessages = false
        }

        /**
         * The banner is hidden even when no id is known; the dismiss event is sent only with one.
         */
        private fun onSponsorshipCloseClick(binding: FragmentEarningsCallChatBinding) {
            binding.sponsorshipLayout.hide()
            sponsorshipId?.let { id ->
                sharedViewModel.dismissSponsorshipBannerEvent(
                    EarningsCallAnalyticsEventType.EARNINGS_CALL,
                    id
                )
            }
        }

        /**
         * Used for full replacements (chat load and block-user results) and animates back to
         * position 0.
         */
        private fun replaceChatMessages(messages: List<EarningsCallChatDomain>) {
            chatAdapter.setMessages(messages)
            binding.messageList.smoothScrollToPosition(0)
        }

        /**
         * Unlike replaceChatMessages, this merges via updateMessages and jumps without animation.
         */
        private fun showNewMessages(messages: List<EarningsCallChatDomain>) {
            chatAdapter.updateMessages(messages)
            binding.messageList.scrollToPosition(0)

            // An impression is counted only when a banner id exists, the batch is non-empty, its
            // first item is a sponsorship and the shared view model reports the chat tab as
            // current.
            if (sponsorshipId != null && messages.isNotEmpty()) {
                val firstItem = messages[0]
                if (firstItem is EarningsCallChatDomain.Sponsorship &&
                    sharedViewModel.currentTab() == EarningsCallPlayerTab.CHAT
                ) {
                    trackSponsorshipImpression()
                }
            }
        }

        private fun setupRecyclerView() {
            scrollThreshold = -resources.getDimension(R.dimen.spacing_one_dot_five_double)

            binding.messageList.apply {
                layoutManager = chatLayoutManager
                adapter = chatAdapter
                itemAnimator = null

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        // Accumulated scroll distance away from the newest message, never above 0
                        newMessageCount += dy
                        // Example: dy values of -40 then -30 give -70; a following dy of +100
                        // would give 30, which is clamped back to 0.
                        if (newMessageCount > 0) newMessageCount = 0

                        // With a threshold of -60, the -70 above crosses it, so pending messages
                        // are loaded once and the flag is cleared.
                        if (newMessageCount < scrollThreshold && hasPendingMessages) {
                            chatAdapter.setMessages(sharedViewModel.getReactionOptions())
                            hasPendingMessages = false
                        }

                        val firstVisiblePosition =
                            chatLayoutManager.findFirstVisibleItemPosition()

                        // NO_POSITION means nothing is laid out, so range reporting and pill
                        // updates are skipped.
                        if (firstVisiblePosition == RecyclerView.NO_POSITION) return

                        reportVisibleRange()

                        // The pill is shown whenever the first visible item is not position 0.
                        if (firstVisiblePosition == 0) {
                            binding.earningsCallChatFragmentNewPostPill.hide()
                        } else {
                            binding.earningsCallChatFragmentNewPostPill.show()
                        }
                    }
                })
            }
        }

        private fun reportVisibleRange() {
            // Reports are skipped while another tab is selected or no banner id is known.
            if (!isChatTabSelected || sponsorshipId == null) {
                return
            }

            val firstCompletelyVisibleItemPosition =
                chatLayoutManager.findFirstCompletelyVisibleItemPosition()
            val lastCompletelyVisibleItemPosition =
                chatLayoutManager.findLastCompletelyVisibleItemPosition()

            // Either bound is NO_POSITION when no item is fully visible, so nothing is sent then.
            if (firstCompletelyVisibleItemPosition != RecyclerView.NO_POSITION &&
                lastCompletelyVisibleItemPosition != RecyclerView.NO_POSITION
            ) {
                sharedViewModel.doesRangeContainSponsorshipMessage(
                    firstCompletelyVisibleItemPosition,
                    lastCompletelyVisibleItemPosition
                )
            }
        }

        private fun clearChatAdapter() {
            chatAdapter.clearMessages()
        }

        override fun onDestroyView() {
            // Listeners are cleared and the adapter detached before super, because the adapter
            // field lives on after the view is gone.
            chatAdapter.clearListeners()
            binding.messageList.adapter = null
            super.onDestroyView()
        }

        override fun onResume() {
            super.onResume()
            // The first resume always loads; a refresh signal received since the last resume skips
            // one load.
            if (!refreshRequested) {
                sharedViewModel.clearChatMessages()
                sharedViewModel.getEarningsCallChatMessages()
            }
            refreshRequested = false
        }

    /**
     * Callback through which the adapter reports sponsorship actions; the fragment's
     * implementation forwards them to playerViewListener.
     */
    interface EarningsCallChatSponsorshipListener {
        fun onSponsorshipAction(sponsorshipAction: EarningsCallSponsorshipActionDomain)
    }
}
