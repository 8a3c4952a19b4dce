/*
 * Shows one message's reply thread, or a flat list of reshared messages, in a RecyclerView, and
 * keeps it in sync with paging, optimistic posts, live price pills, reply sorting and inline
 * video. newInstance packs the options into arguments, and onCreate copies them into the
 * fragment-scoped ConversationPageViewModel only on first creation. onViewReady then branches on
 * the display mode: conversation mode builds the list and attaches every observer, while reshare
 * mode only fills the adapter from the ViewModel's items, or pops the screen when there are none.
 * The adapter, isFetching, the menu provider, the sort dialog and the video scroll listener are
 * shared by the handlers; onDestroyView and onHiddenChanged release or restore them, so every use
 * of them is null-safe.
 */
package org.pelnenex.android.activity.coversation.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2Interface
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.common.model.MessageErrorType
import org.pelnenex.android.activity.coversation.domain.ConversationDomain
import org.pelnenex.android.activity.coversation.domain.ConversationState
import org.pelnenex.android.activity.coversation.domain.OptimisticThreadedMessageDomain
import org.pelnenex.android.activity.coversation.domain.ReplySortItem
import org.pelnenex.android.activity.coversation.domain.ReplySortOption
import org.pelnenex.android.activity.coversation.viewmodel.ConversationPageViewModel
import org.pelnenex.android.activity.databinding.FragmentConversationPageBinding
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.optimisticMessage.uiState.OptimisticMessageData
import org.pelnenex.android.activity.optimisticMessage.viewmodel.OptimisticPostingViewModel
import org.pelnenex.android.activity.priceprediction.socket.attach
import org.pelnenex.android.activity.socket.STSocketV3
import org.pelnenex.android.activity.symbol.feed.adapter.StreamAdapterV2
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAdapterVersion
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.dialog.MultiPriceDetailsDialogFragment
import org.pelnenex.android.activity.symbol.feed.model.DiscussableDomainType
import org.pelnenex.android.activity.symbol.feed.model.MessageClickType
import org.pelnenex.android.activity.symbol.feed.model.MessageDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageMultiPriceItem
import org.pelnenex.android.activity.symbol.feed.model.RecentLikeDomain
import org.pelnenex.android.activity.base.stream.getItemIdAt
import org.pelnenex.android.activity.base.stream.getVideoPairAt
import org.pelnenex.android.activity.symbol.feed.model.MessageUpdateEventType
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageClickDomain
import org.pelnenex.android.activity.symbol.feed.uistate.StreamMessageEventsUiState
import org.pelnenex.android.activity.symbol.feed.viewholder.BaseStreamMessageViewHolder
import org.pelnenex.android.activity.ui.customviews.bottomtraydialog.BottomTrayDialog
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.util.extensions.showShortToast
import org.pelnenex.android.activity.util.extensions.showShortToastResource
import org.pelnenex.android.activity.video.adapter.streaming.VideoStreamScrollListener
import org.pelnenex.android.activity.video.adapter.streaming.VideoStreamViewHolder
import org.pelnenex.android.activity.video.prefetch.VideoPrefetcher
import org.pelnenex.android.activity.video.util.VideoPlayerPool
import org.pelnenex.android.activity.video.viewmodel.VideoSharedViewModel
import timber.log.Timber
import java.lang.ref.WeakReference
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.common.MessageUtilsV2
import org.pelnenex.android.activity.coversation.util.PriceUtil

/**
 * Acts as its own BaseStreamFragmentV2Interface: createFragmentInterface returns this, and the
 * overrides expose this fragment, the CONVERSATION_PAGE location, no stream symbol and whichever
 * adapter is current, which is null after onDestroyView.
 */
@AndroidEntryPoint
class ConversationPageFragment :
    Hilt_ConversationPageFragment<FragmentConversationPageBinding>(),
    BaseStreamFragmentV2Interface {

    /**
     * Parcelable so it can travel in the arguments bundle through putParcelable; CONVERSATION
     * drives the fetched, paged thread and RECENT_RESHARES a static list handed in by the caller.
     */
    @Parcelize
    enum class DisplayMode : Parcelable {
        CONVERSATION,
        RECENT_RESHARES
    }

    /**
     * Bundle keys written by newInstance and read back in onCreate; ARG_IS_IN_TOPIC is read again
     * by the analytics trackers.
     */
    companion object {
        private const val ARG_MESSAGE_ID = "message_id"
        private const val ARG_IS_PRICE_PREDICTION = "is_price_prediction"
        private const val ARG_IS_PINNED_POST = "is_pinned_post"
        private const val ARG_DISPLAY_MODE = "display_mode"
        private const val ARG_DISCUSSABLE_TYPE = "discussable_type"
        private const val ARG_TITLE = "title"
        private const val ARG_IS_IN_TOPIC = "arg_is_in_topic"
        private const val ARG_SYMBOL_FEEDS_ANALYTICS_LOCATION = "symbol_feeds_analytics_location"

        /**
         * The display mode follows only from whether resharedMessage is non-null, so even an empty
         * list selects RECENT_RESHARES, which onViewReady then pops. showReshareList calls this
         * with messageId -1 because reshare mode never fetches by id.
         */
        fun newInstance(
            title: String,
            messageId: Long,
            isPricePredictionMessage: Boolean,
            symbolFeedsLocation: SymbolFeedAnalyticsLocation?,
            resharedMessage: List<MessageDomain>? = null,
            discussableDomainType: DiscussableDomainType = DiscussableDomainType.NONE,
            isPinnedPost: Boolean = false,
            isInTopic: Boolean = false,
        ): ConversationPageFragment {
            return ConversationPageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    // symbolFeedsLocation may be null; a null stored here is read back as null in
                    // onCreate, and the analytics trackers then skip their events.
                    putSerializable(ARG_SYMBOL_FEEDS_ANALYTICS_LOCATION, symbolFeedsLocation)
                    putLong(ARG_MESSAGE_ID, messageId)
                    putBoolean(ARG_IS_PRICE_PREDICTION, isPricePredictionMessage)
                    putParcelable(ARG_DISCUSSABLE_TYPE, discussableDomainType)
                    putBoolean(ARG_IS_PINNED_POST, isPinnedPost)
                    putBoolean(ARG_IS_IN_TOPIC, isInTopic)
                    if (resharedMessage != null) {
                        putParcelable(ARG_DISPLAY_MODE, DisplayMode.RECENT_RESHARES)
                    } else {
                        putParcelable(ARG_DISPLAY_MODE, DisplayMode.CONVERSATION)
                    }
                }
                // The reshared list goes into a field, not the Bundle, so a fragment the system
                // recreates starts with this field null; onCreate copies it into the ViewModel
                // only when there is no saved state.
                this.resharedMessages = resharedMessage
            }
        }
    }

    /**
     * Holds the reshared list only between newInstance and the first onCreate; after that the
     * ViewModel's conversationItems is what populateAdapter reads.
     */
    private var resharedMessages: List<MessageDomain>? = null

    @Inject
    lateinit var symbolUtilsV2: SymbolUtilsV2

    @Inject
    lateinit var messageUtilsV2: MessageUtilsV2

    @Inject
    lateinit var priceUtil: PriceUtil

    @Inject
    lateinit var stSocketV3: STSocketV3

    /**
     * Scoped to this fragment, so it holds the message id, title, sort option and display mode
     * across view recreation; the two ViewModels below are activity-scoped and shared with other
     * screens.
     */
    private val conversationViewModel: ConversationPageViewModel by viewModels()
    private val videoSharedVm: VideoSharedViewModel by activityViewModels()
    private val optimisticPostingViewModel: OptimisticPostingViewModel by activityViewModels()
    /**
     * Created only by setUpRecyclerView, so it stays null in reshare mode and every call through
     * it is then a no-op.
     */
    private var videoScrollListener: VideoStreamScrollListener? = null

    /**
     * Created by setUpRecyclerView or populateAdapter and set to null in onDestroyView; observers
     * may fire while it is null, hence the safe calls.
     */
    private var adapter: ConversationStreamAdapter? = null

    @Inject
    lateinit var prefetcher: VideoPrefetcher

    /**
     * Mirrors the threadedEnabled LiveData and decides which ViewModel processes an optimistic
     * post; it is false until the first emission arrives.
     */
    private var isMessagePostingEnabled: Boolean = false

    /**
     * Observes follow/unfollow status changes from the GlobalEventBus.
     */
    private fun observeFollowUnfollowStatusChanges() {
        // Launched in the view lifecycle scope, so collection stops when the view is destroyed but
        // continues while the fragment is only stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            GlobalEventBus.listenSpecific<STAppEvents.FollowUnfollowStatusChanged>().collect {
                handleFollowUnfollowStatusChanged(it)
            }
        }
    }

    private fun handleFollowUnfollowStatusChanged(event: STAppEvents.FollowUnfollowStatusChanged) {
        // Rebinds every row instead of finding the affected ones; the event's contents are not
        // read.
        adapter?.notifyDataSetChanged()
    }

    private fun observeLoadingFlag() {
        // Asks the ViewModel to evaluate the threaded flag before observing threadedEnabled, whose
        // value then sets isMessagePostingEnabled; a null value counts as false.
        conversationViewModel.isThreadedMessageEnabled()
        conversationViewModel.threadedEnabled.observe(viewLifecycleOwner) { isThreadedEnabled ->
            isMessagePostingEnabled = isThreadedEnabled == true
        }
    }

    private fun observeUiState() {
        // moreConversation carries the result of fetchMoreConversation started by the paging
        // scroll listener. Success and error both clear isFetching so the listener can request
        // again, while Loading leaves it set so no duplicate page is requested.
        conversationViewModel.moreConversation.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ConversationState.ConversationStateSuccess -> {
                    adapter?.prependMessages(state.domain.messages)
                    adapter?.setReplySortOption(conversationViewModel.replySortOption)
                    isFetching = false
                    refreshOptionsMenu()
                }
                is UIState.Error, is UIState.ServerError -> {
                    context?.showShortToastResource(R.string.stream_load_failed_replies)
                    isFetching = false
                }
                is UIState.Loading -> {
                }
                else -> {}
            }
        }
    }

    /**
     * Installed once a loaded first message carries threaded metadata; isMenuSetUp outlives the
     * view, so onViewReady re-adds the provider directly when the view is recreated.
     */
    private var menuProvider: MenuProvider? = null
    private var isMenuSetUp = false

    /**
     * repeatOnLifecycle restarts collection on every STARTED and cancels it on stop, so the
     * adapter is always given the current mute state when the screen returns.
     */
    private fun observeMutedVideo() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                VideoPlayerPool.mutedFlow.collect { adapter?.setVideoMuted(it) }
            }
        }
    }

    /**
     * The activity-scoped posting ViewModel emits its stages through four LiveData streams, and
     * conversationViewModel adds the threaded insert result and post response; each stream is
     * routed to one handler below.
     */
    private fun observeMessageEvents() {
        // Observing the Stream Message Optimistic uiState Live Data to delegate the action to ViewModel
        optimisticPostingViewModel.postProcessedLiveData.observe(viewLifecycleOwner) { optimisticMessageData ->
            handleOptimisticMessageData(optimisticMessageData)
        }

        optimisticPostingViewModel.postApiLiveData.observe(viewLifecycleOwner) { optimisticMessage ->
            handleOptimisticApiResponse(optimisticMessage)
        }
        optimisticPostingViewModel.replaceOrDeleteLiveData.observe(viewLifecycleOwner) { optimisticMessage ->
            handleReplaceOrDeleteMessage(optimisticMessage)
        }
        optimisticPostingViewModel.preApiLiveData.observe(viewLifecycleOwner) { optimisticMessage ->
            handlePreApiResponse(optimisticMessage)
        }

        conversationViewModel.optimisticMessage.observe(viewLifecycleOwner) { optimisticMessage ->
            handleOptimisticThreadedMessage(optimisticMessage)
        }

        conversationViewModel.postResponse.observe(viewLifecycleOwner) { optimisticMessage ->
            optimisticMessage?.let { adapter?.restoreOriginalMessage(it) }
        }
    }

    private fun handleOptimisticMessageData(optimisticMessageData: OptimisticMessageData) {
        // Every posting event is dropped unless isAnalyticsEnabled returns true for
        // analyticsLocation, which is always CONVERSATION_PAGE here.
        if (!conversationViewModel.isAnalyticsEnabled(analyticsLocation)) return
        when (optimisticMessageData) {
            is OptimisticMessageData.MessagePosted -> {
                Timber.tag("ConversationPageFragment").i("MessagePosted received in ConversationPageFragment optimisticId: ${optimisticMessageData.optimisticMessage.optimisticId}")
                if (isMessagePostingEnabled) {
                    // Passes the new post, the adapter row of the message it replies to (null when
                    // it is not a reply or no adapter exists) and the current row count, e.g. a
                    // reply to a message found at row 4 of 20 passes 4 and 20; the result comes
                    // back through optimisticMessage.
                    conversationViewModel.addOptimisticMessageIfAllowed(
                        optimisticMessageData.optimisticMessage,
                        optimisticMessageData.optimisticMessage.messageRepliedTo?.id?.let {
                            adapter?.indexOfMessageById(it.toLong())
                        },
                        adapter?.itemCount ?: 0,
                    )
                } else optimisticPostingViewModel.mapPreApiOptimisticMessageToDomain(optimisticMessageData.optimisticMessage)
            }

            is OptimisticMessageData.PostMessageApiFailure -> {
                // The optimistic row is removed before the error type is checked, so it disappears
                // on every failure; a null type and EmailUnverifiedError show no toast,
                // DuplicateContentError a specific one and any other type the generic failure
                // text.
                adapter?.deleteOptimisticMessage(optimisticMessageData.optimisticId)
                when (optimisticMessageData.messageErrorType) {
                    null -> {}

                    MessageErrorType.DuplicateContentError -> {
                        context?.showShortToast(getString(R.string.duplicate_message_error))
                    }

                    MessageErrorType.EmailUnverifiedError -> {}

                    else -> {
                        context?.showShortToast(getString(R.string.stream_send_message_failure_prompt))
                    }
                }
            }

            is OptimisticMessageData.PostMessageApiResponded -> {
                Timber.tag("ConversationPageFragment").i("PostMessageApiResponded received in ConversationPageFragment optimisticId: ${optimisticMessageData.optimisticId}")
                // Uses the same switch as MessagePosted: the threaded path hands the response to
                // conversationViewModel, otherwise the posting ViewModel maps it.
                if (isMessagePostingEnabled) conversationViewModel.processOptimisticMessageAPIResponded(optimisticMessageData) else optimisticPostingViewModel.mapPostApiOptimisticMessageToDomain(optimisticMessageData)
            }

            else -> {
                // do nothing
            }
        }
    }

    private fun handleOptimisticApiResponse(optimisticMessage: MessageDomain?) {
        // Null emissions are ignored.
        if (optimisticMessage == null) return
        Timber.tag("ConversationPageFragment").i("OptimisticMessageDomainAPIResponse received in ConversationPageFragment optimisticId: " + optimisticMessage.message?.messageMetaDataDomain?.optimisticMessageMetaDataDomain?.optimisticId)
        // Hands the responded message back to the posting ViewModel instead of touching the
        // adapter here.
        optimisticPostingViewModel.replaceOrDeleteMessage(optimisticMessage)
    }

    /**
     * A Pair whose second value is true removes the optimistic row by its optimisticId; false
     * replaces the row with the server message through restoreOriginalMessage. A null optimisticId
     * becomes the text "null" through toString and is passed as the id.
     */
    private fun handleReplaceOrDeleteMessage(optimisticMessage: Pair<MessageDomain, Boolean>?) {
        optimisticMessage?.let {
            Timber.tag("ConversationPageFragment").i("ReplaceOrDeleteMessage received in ConversationPageFragment messageId: " + optimisticMessage.first.message?.messageMetaDataDomain?.messageId)
            if (it.second) {
                Timber.tag("ConversationPageFragment").i("DeleteOptimisticMessage received in ConversationPageFragment messageId: " + optimisticMessage.first.message?.messageMetaDataDomain?.messageId)
                adapter?.deleteOptimisticMessage(optimisticMessage.first.message?.messageMetaDataDomain?.optimisticMessageMetaDataDomain?.optimisticId.toString())
            } else {
                Timber.tag("ConversationPageFragment").i("ReplaceOptimisticMessage received in ConversationPageFragment messageId: " + optimisticMessage.first.message?.messageMetaDataDomain?.messageId)
                adapter?.restoreOriginalMessage(it.first)
            }
        }
    }

    private fun handlePreApiResponse(optimisticMessage: MessageDomain?) {
        if (optimisticMessage == null) return
        Timber.tag("ConversationPageFragment").i("PreAPIResponse received in ConversationPageFragment optimisticId: " + optimisticMessage.message?.messageMetaDataDomain?.optimisticMessageMetaDataDomain?.optimisticId)
        adapter?.addOptimisticMessage(optimisticMessage)
    }

    /**
     * With a reply index, the parent row is replaced by messageReplyTo, the new post is inserted
     * right below it and the list scrolls there: index 4 updates row 4, inserts at 5 and scrolls
     * to 5. Without an index the adapter places the post itself, and a null emission shows a
     * network-error toast.
     */
    private fun handleOptimisticThreadedMessage(optimisticMessage: OptimisticThreadedMessageDomain?) {
        optimisticMessage?.let {
            if (it.messageReplyToIndex != null) {
                adapter?.updateMessageAtPosition(it.messageReplyToIndex!!, it.messageReplyTo)
                adapter?.insertOptimisticMessage2(it.message, it.messageReplyToIndex!! + 1)
                binding.conversationRecyclerView.smoothScrollToPosition(it.messageReplyToIndex!! + 1)
            } else {
                adapter?.addOptimisticMessage(it.message)
            }
        } ?: run {
            Timber.tag("ConversationPageFragment").e("OptimisticThreadedMessage is null")
            context?.showShortToast(getString(R.string.network_error))
        }
    }

    /**
     * Registered from the anchorSymbolsLive observer. Only row 0, the parent message, is examined:
     * each socket price is passed with that message's multi-price data to processSocketEvent, and
     * its result arrives through socketPrice.
     */
    private fun observePriceUpdates() {
        stSocketV3.getPriceFlow().asLiveData().observe(viewLifecycleOwner) { priceDTO ->
            priceDTO?.let {
                Timber.tag("ConversationPageFragment").i("Price received for Symbol : " + priceDTO.symbol)
                val domainMessage = adapter?.getMessageAt(0)
                domainMessage?.let {
                    domainMessage.message?.messageMetaDataDomain?.messageMultiPriceDomain?.let { symbolDomain ->
                        conversationViewModel.processSocketEvent(symbolDomain, priceDTO)
                    }
                }
            }
        }
    }

    private fun observeSocketData() {
        // Each result names an adapter row and a price item, and only that row's pill is updated.
        conversationViewModel.socketPrice.observe(viewLifecycleOwner) { pair ->
            pair?.let {
                adapter?.updatePricePill(it.index, it.priceItem)
            }
        }
    }

    /**
     * Every emitted sort option is copied into the ViewModel and the adapter, and in conversation
     * mode the thread is fetched again with it; the preference is loaded after the observer is
     * attached, and in this class that emission is what starts the first conversation fetch.
     */
    private fun observeReplySortOption() {
        conversationViewModel.replySortLive.observe(viewLifecycleOwner) { replySortOption ->
            conversationViewModel.replySortOption = replySortOption
            adapter?.setReplySortOption(replySortOption)
            if (conversationViewModel.displayMode == DisplayMode.CONVERSATION) {
                conversationViewModel.fetchConversation(conversationViewModel.messageId, replySortOption)
                Timber.tag("ConversationPageFragment").d("Fetching conversation with sort option: $replySortOption")
            }
        }
        conversationViewModel.loadReplySortPreference()
    }

    /**
     * Skipped when the list is detached or a full-screen player covers it; otherwise current
     * playback is reset and a zero-distance scroll makes the listener choose the visible video
     * again.
     */
    private fun refreshVisibleVideos(recyclerView: RecyclerView) {
        if (!recyclerView.isAttachedToWindow) return
        if (videoSharedVm.isFullScreenOnTop) return
        videoScrollListener?.resetCurrentPlayback()
        videoScrollListener?.onScrolled(binding.conversationRecyclerView, 0, 0)
    }

    /**
     * Invalidating makes the activity rebuild its options menu, which calls onCreateMenu on the
     * provider again.
     */
    private fun refreshOptionsMenu() {
        activity?.invalidateOptionsMenu()
    }

    /**
     * Hides the list behind the shimmer, waits 250 ms for layout, then scrolls the target row
     * toward the middle. The offset uses the height of the first attached child: a 1200 px list
     * and a 300 px child give 600 - 150 = 450 px from the top. If nothing is laid out yet, it
     * scrolls with offset 0 and reveals the list directly.
     */
    private fun centerOnPosition(position: Int) {
        Timber.tag("ConversationPageFragment").i("Starting setAnchorToCenter for position: $position")

        // Temporarily hide RecyclerView while preparing
        binding.conversationRecyclerView.visibility = View.INVISIBLE
        binding.shimmerLayout.shimmerFrameLayout.show()

        // Launched in the view lifecycle scope, so the delayed scroll is cancelled if the view is
        // destroyed during the wait.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(250) // Wait for RecyclerView to be set up

            val layoutManager = binding.conversationRecyclerView.layoutManager as? LinearLayoutManager
            val firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
            val lastVisiblePosition = layoutManager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION

            Timber.tag("ConversationPageFragment").d("First visible position: $firstVisiblePosition, Last visible position: $lastVisiblePosition")

            if (firstVisiblePosition != RecyclerView.NO_POSITION && lastVisiblePosition != RecyclerView.NO_POSITION) {
                Timber.tag("ConversationPageFragment").i("Items are visible, proceeding to center the item")

                val recyclerViewHeight = binding.conversationRecyclerView.height
                val itemViewHeight = binding.conversationRecyclerView.getChildAt(0)?.height ?: 0
                val centerOffset = (recyclerViewHeight / 2) - (itemViewHeight / 2)

                layoutManager?.scrollToPositionWithOffset(position, centerOffset)

                // Restore RecyclerView visibility
                binding.conversationRecyclerView.visibility = View.VISIBLE
                binding.shimmerLayout.shimmerFrameLayout.hide()
                Timber.tag("ConversationPageFragment").i("Scrolled to position $position with center offset, shimmer hidden")
            } else {
                Timber.tag("ConversationPageFragment").i("No items visible, displaying RecyclerView and moving to target position")
                binding.conversationRecyclerView.visibility = View.VISIBLE
                binding.shimmerLayout.shimmerFrameLayout.hide()
                layoutManager?.scrollToPositionWithOffset(position, 0)
            }
        }
    }

    /**
     * Guards against overlapping page requests: set by the paging scroll listener and cleared by
     * the moreConversation observer on success or error.
     */
    private var isFetching = false

    /**
     * Does nothing when the fragment has no context. It attaches a paging listener and a video
     * listener to the same list, and both react to every scroll.
     */
    private fun setUpRecyclerView() {
        context?.let {
            adapter = ConversationStreamAdapter(streamMessageCellUIUtility)
            val linearLayoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            binding.conversationRecyclerView.run {
                layoutManager = linearLayoutManager
                // Inside run this assigns the RecyclerView's adapter property from the fragment's
                // field.
                adapter = this@ConversationPageFragment.adapter

                addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            // Upward scrolls and the zero-distance calls used to refresh video are
                            // ignored.
                            if (dy <= 0) return // Only check if scrolling down

                            // Resolves to the adapter attached to the list, not the fragment
                            // field.
                            val adapter = adapter ?: return
                            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                            val totalItemCount = adapter.itemCount
                            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

                            val threshold = 3 // Buffer for prefetching
                            // A page is requested when at most three rows remain below the last
                            // visible one: with 20 rows, a last visible position of 17 gives 3 and
                            // fetches, while 16 gives 4 and waits.
                            val shouldFetchMore = totalItemCount - lastVisiblePosition <= threshold

                            // If already fetching or we don't need to load more, exit
                            if (isFetching || !shouldFetchMore) return

                            isFetching = true

                            // Call the API to fetch more items
                            conversationViewModel.fetchMoreConversation(conversationViewModel.messageId)
                        }
                    },
                )

                // The video listener reads each row's video pair and stable id from the
                // conversation adapter so it can prefetch and track which holder plays.
                this@ConversationPageFragment.adapter?.let { conversationAdapter ->
                    val listener = VideoStreamScrollListener(
                        recyclerView = this,
                        prefetcher = prefetcher,
                        getVideoUrl = { pos -> conversationAdapter.getVideoPairAt(pos) },
                        getStableId = { pos -> conversationAdapter.getItemIdAt(pos) },
                    )
                    videoScrollListener = listener
                    binding.conversationRecyclerView.addOnScrollListener(listener)
                    // Initialize the shared player pool so view holders can claim players before first use.
                    VideoPlayerPool.init(context)
                    // Posting defers the first evaluation until after layout, so a video already
                    // on screen starts without a scroll; the attach check covers a view detached
                    // before the post runs.
                    this.post {
                        if (this.isAttachedToWindow) {
                            listener.onScrolled(this, 0, 0)
                        }
                    }
                }
            }
        }
    }

    private fun setUpViews() {
        // The action bar is set before the list so the toolbar is ready when conversation state
        // arrives.
        setupActionBar()
        setUpRecyclerView()
    }

    /**
     * Reshare-mode setup: an existing adapter is reused, otherwise a new one is made, and it shows
     * the ViewModel's stored items, or an empty list when they are null. No paging or video
     * listener is attached here.
     */
    private fun populateAdapter() {
        if (adapter == null) {
            adapter = ConversationStreamAdapter(streamMessageCellUIUtility)
        }

        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.conversationRecyclerView.run {
            layoutManager = linearLayoutManager
            adapter = this@ConversationPageFragment.adapter
        }

        adapter?.setStreamMessages(conversationViewModel.conversationItems ?: emptyList())
    }

    private fun setupMenuProvider() {
        // Removing the previous provider first keeps repeated calls, such as after view
        // recreation, from adding a second copy.
        menuProvider?.let { (activity as? ComponentActivity)?.removeMenuProvider(it) }

        menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Empties the menu, including items already placed in it, before inflating this
                // page's menu so the toolbar shows only these entries.
                menu.clear()
                menuInflater.inflate(R.menu.conversation_page_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.menu_more -> {
                        showSelectedMessageMenu()
                        true
                    }

                    // The home or up button pops the parent fragment manager, the same as a system
                    // back press.
                    android.R.id.home -> {
                        // Handle navigation back
                        parentFragmentManager.popBackStack()
                        true
                    }

                    else -> false
                }
            }
        }

        (activity as? ComponentActivity)?.addMenuProvider(menuProvider!!)
    }

    /**
     * Installs this view's toolbar as the support action bar with the stored title and an up
     * arrow; clearNavigationListener undoes this in onDestroyView.
     */
    private fun setupActionBar() {
        (activity as AppCompatActivity?)?.let { activity ->

            activity.setSupportActionBar(binding.toolbar)
            activity.supportActionBar?.apply {
                title = conversationViewModel.title
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }

            binding.toolbar.setNavigationOnClickListener { navigateBack(it) }
        }
    }

    /**
     * Pops the activity's own fragment manager, whereas back presses and the home item pop
     * parentFragmentManager.
     */
    private fun navigateBack(view: View) {
        activity?.let { act ->
            act.supportFragmentManager.popBackStack()
        }
    }

    /**
     * How long observeVisiblePositions waits before it checks the layout.
     */
    private val delayMs = 1000L

    /**
     * After waiting delayMs, calls attach with this fragment, its list, the injected utilities and
     * the socket only if at least one row is visible at that moment; there is no second attempt.
     */
    private fun observeVisiblePositions() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(delayMs) // Wait for RecyclerView to be set up

            val layoutManager = binding.conversationRecyclerView.layoutManager as? LinearLayoutManager
            val firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
            val lastVisiblePosition = layoutManager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION

            Timber.tag("ConversationPageFragment").d("First visible position: $firstVisiblePosition, Last visible position: $lastVisiblePosition")

            if (firstVisiblePosition != RecyclerView.NO_POSITION && lastVisiblePosition != RecyclerView.NO_POSITION) {
                WeakReference(this@ConversationPageFragment).get()?.let { fragment ->
                    WeakReference(binding.conversationRecyclerView).get()?.let { recyclerView ->
                        attach(
                            fragment,
                            recyclerView,
                            symbolUtilsV2,
                            messageUtilsV2,
                            priceUtil,
                            stSocketV3 = stSocketV3,
                        )
                    }
                }
            }
        }
    }

    /**
     * Feeds the adapter's threaded message and its row into processStreamMessageClick as a MENU
     * click with no symbol; when the adapter finds none, nothing happens.
     */
    private fun showSelectedMessageMenu() {
        adapter?.findThreadedMessageWithIndex()?.let { pair ->
            processStreamMessageClick(
                StreamMessageClickDomain(
                    clickType = MessageClickType.MENU,
                    messageDomain = pair.first,
                    position = pair.second,
                ),
                symbolId = null,
            )
        }
    }

    override val fragment: Fragment
        get() = this

    override val analyticsLocation: SymbolFeedAnalyticsLocation
        get() = SymbolFeedAnalyticsLocation.CONVERSATION_PAGE

    override val streamSymbol: String?
        get() = null

    override val streamAdapter: StreamAdapterV2?
        get() = adapter

    /**
     * attachToParent is false because the fragment framework adds the returned root view to the
     * container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): org.pelnenex.android.activity.databinding.FragmentConversationPageBinding {
        return org.pelnenex.android.activity.databinding.FragmentConversationPageBinding.inflate(inflater, container, false)
    }

    override fun createFragmentInterface(): BaseStreamFragmentV2Interface {
        return this
    }

    /**
     * Returns -1 for reshare screens, which are created with that id, or when the argument was
     * missing.
     */
    fun getMessageId(): Long {
        return conversationViewModel.messageId
    }

    /**
     * asLiveData ties collection to the view lifecycle. LIKE events, which
     * processStreamMessageClick in this class also emits, are not applied here; every other event
     * type updates the matching message.
     */
    override fun observeMessageUpdates() {
        // Adding live Observer
        Timber.tag("ConversationPageFragment").i("Registering observer messageUpdateEventFlow as Live data")
        getSymbolMessageEventsViewModel().events.asLiveData().observe(viewLifecycleOwner) { messageUpdateEventUIState ->
            when (messageUpdateEventUIState) {
                is StreamMessageEventsUiState.MessageUpdateEvent -> {
                    Timber.tag("ConversationPageFragment").i("refresh called from messageUpdateEventMutableFlow isFragmentVisible :  " + isVisible)
                    // LIKE events are not forwarded
                    if (messageUpdateEventUIState.eventType != MessageUpdateEventType.LIKE) {
                        updateMessageEvent(
                            messageId = messageUpdateEventUIState.messageId,
                            eventType = messageUpdateEventUIState.eventType,
                        )
                    }
                    // Without optimistic posting, a reply posted in this conversation shows once it is fetched again.
                    if (messageUpdateEventUIState.eventType == MessageUpdateEventType.REPLY && !FeatureFlagManager.optimisticPostingEnabled &&
                        adapter?.containsMessage(messageUpdateEventUIState.messageId) == true) {
                        conversationViewModel.fetchConversation(conversationViewModel.messageId, null)
                    }
                }

                is StreamMessageEventsUiState.MessageUpdateEventWithPoll -> {
                    updatePollEvent(
                        messageUpdateEventUIState.pollUpdateForMessageDomain.messageId,
                        messageUpdateEventUIState.pollUpdateForMessageDomain.pollDomain,
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * The fragment is the lifecycle owner of the callback, so the dispatcher only lets it run
     * while this fragment is started and removes it when the fragment is destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerBackPressCallback()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        generalUtilsV2.logCrashlytics("ConversationPageFragment - onCreate")
        Timber.tag("ConversationPageFragment").d("onCreate")
        // Arguments are copied only on first creation; on recreation the fragment-scoped
        // ViewModel, which survives configuration changes, keeps the values set the first time.
        if (savedInstanceState == null) {
            arguments?.let {
                conversationViewModel.conversationItems = resharedMessages
                conversationViewModel.title = it.getString(ARG_TITLE)
                // -1 stands for a missing id, the same value reshare screens receive.
                conversationViewModel.messageId = it.getLong(ARG_MESSAGE_ID, -1L)
                conversationViewModel.isPricePrediction = it.getBoolean(ARG_IS_PRICE_PREDICTION, false)
                conversationViewModel.isPinnedPost = it.getBoolean(ARG_IS_PINNED_POST, false)
                conversationViewModel.isInTopic = it.getBoolean(ARG_IS_IN_TOPIC, false)
                // API 33 and later use the typed getSerializable; older versions cast, which
                // yields null on a type mismatch.
                conversationViewModel.analyticsLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(ARG_SYMBOL_FEEDS_ANALYTICS_LOCATION, SymbolFeedAnalyticsLocation::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable(ARG_SYMBOL_FEEDS_ANALYTICS_LOCATION) as? SymbolFeedAnalyticsLocation
                }
                // Defaults to CONVERSATION when the argument is absent or of another type.
                conversationViewModel.displayMode = arguments?.let { args ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        args.getParcelable(ARG_DISPLAY_MODE, DisplayMode::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        args.getParcelable<Parcelable>(ARG_DISPLAY_MODE) as? DisplayMode
                    }
                } ?: DisplayMode.CONVERSATION
                // Defaults to DiscussableDomainType.NONE in the same cases.
                conversationViewModel.discussableType = (
                    arguments?.let { args ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            args.getParcelable(ARG_DISCUSSABLE_TYPE, DiscussableDomainType::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            args.getParcelable<Parcelable>(ARG_DISCUSSABLE_TYPE) as? DiscussableDomainType
                        }
                    } ?: DiscussableDomainType.NONE
                )
            }
        }
        // Runs on every onCreate, including recreation, so the adapter-version event can be
        // recorded more than once for one screen.
        conversationViewModel.trackStreamAdapterVersionEvent(
            StreamMessageAdapterVersion.V2,
            StreamMessageAnalyticsLocation.CONVERSATION_PAGE,
        )
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Conversation mode builds the adapter in setUpViews before the observers, so LiveData
        // values re-delivered to new observers already find an adapter. The menu is added here
        // only on view recreation; the first time, observeConversationState adds it.
        if (conversationViewModel.displayMode == ConversationPageFragment.DisplayMode.CONVERSATION) {
            observeLoadingFlag()
            setUpViews()
            if (isMenuSetUp) setupMenuProvider()
            observeConversationState()
            observeMessageEvents()
            observeVisiblePositions()
            observeUiState()
            observeFollowUnfollowStatusChanges()
            observeReplySortOption()
            observeMutedVideo()
        } else if (conversationViewModel.displayMode == ConversationPageFragment.DisplayMode.RECENT_RESHARES && conversationViewModel.conversationItems.isNullOrEmpty()) {
            // A reshare screen with no items, such as a recreated one whose list was not restored,
            // is popped off the activity's back stack.
            activity?.supportFragmentManager?.popBackStack()
        } else {
            setupActionBar()
            populateAdapter()
        }
    }

    /**
     * Observes the conversation state and updates the UI based on the result.
     *
     * - Displays the parent message and replies on success.
     * - Shows an error toast on failure.
     * - Hides or shows views depending on the content state.
     * - Sets up analytics tracking for conversation or feed views.
     */
    private fun observeConversationState() {
        // On success the whole list is replaced, the sort header is set and the shimmer is
        // cleared: a scrollPosition of 0 just hides it, while 7 calls centerOnPosition(7), which
        // keeps the list hidden for at least 250 ms. Socket observers start only when the first
        // message carries multi-price data, and the menu and view analytics run until a threaded
        // first message sets isMenuSetUp.
        conversationViewModel.conversationState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ConversationState.ConversationStateSuccess -> {
                    adapter?.setStreamMessages(state.domain.messages)
                    adapter?.setReplySortOption(conversationViewModel.replySortOption)
                    if (state.domain.scrollPosition > 0) {
                        centerOnPosition(state.domain.scrollPosition)
                    } else {
                        binding.shimmerLayout.shimmerFrameLayout.hide()
                    }
                    if (state.domain.messages.isNotEmpty()) {
                        state.domain.messages[0].message?.messageMetaDataDomain?.messageMultiPriceDomain?.let {
                            observeSymbols()
                            // observeSymbols attaches its observer before buildAnchorSymbols is
                            // called with the first message's multi-price items.
                            conversationViewModel.buildAnchorSymbols(it.prices.filterIsInstance<MessageMultiPriceItem>())
                        }
                        if (conversationViewModel.displayMode == DisplayMode.CONVERSATION && !isMenuSetUp) {
                            val firstMessage = state.domain.messages.firstOrNull()
                            if (firstMessage?.message?.threadedMetaDataDomain != null) {
                                setupMenuProvider()
                                isMenuSetUp = true
                                trackConversationLoaded(state.domain)
                            } else {
                                // Because isMenuSetUp stays false for a first message without
                                // threaded metadata, this event is posted on each later success as
                                // well.
                                trackFeedLoaded()
                            }
                        }
                    }
                    binding.conversationRecyclerView.show()
                    refreshOptionsMenu()
                    // Waits 100 ms before choosing a video so the new rows are laid out.
                    scheduleVideoRefresh()
                }

                is UIState.Loading -> {
                    // Handle loading state
                    binding.conversationRecyclerView.hide()
                    // The list is hidden and the shimmer shown until a success or error arrives.
                    binding.shimmerLayout.shimmerFrameLayout.show()
                    Timber.tag("ConversationPageFragment").d("Loading conversation messages")
                }

                is UIState.Error, is UIState.ServerError -> {
                    // Handle error state
                    context?.showShortToastResource(R.string.stream_load_failed_replies)
                    // Hide the shimmer layout and show the conversation layout
                    binding.shimmerLayout.shimmerFrameLayout.hide()
                    binding.conversationRecyclerView.show()
                }

                else -> {}
            }
        }
        // Logged once when the observer is registered, not for each state.
        val message = "ConversationPageFragment MessageId - ${conversationViewModel.messageId}"
        generalUtilsV2.logCrashlytics(message)
        Timber.tag("ConversationPageFragment").d(message)
    }

    /**
     * Each emission registers the socket-result and price observers again and subscribes the
     * socket to the emitted symbols.
     */
    private fun observeSymbols() {
        conversationViewModel.anchorSymbolsLive.observe(viewLifecycleOwner) { anchorSymbols ->
            observeSocketData()
            observePriceUpdates()
            Timber.tag("ConversationPageFragment").i("symbols List " + anchorSymbols.toList())
            stSocketV3.subscribeSymbols(anchorSymbols.toList())
        }
    }

    override fun onStart() {
        val recyclerView = binding.conversationRecyclerView
        // Posting lets any pending layout finish before the visible video is picked;
        // refreshVisibleVideos also returns early if the list is detached.
        recyclerView.post { refreshVisibleVideos(recyclerView) }
        super.onStart()
    }

    /** Cancels pending video work and prefetching when the fragment stops. */
    override fun onStop() {
        // The current player is paused before pending prefetches are cancelled.
        videoScrollListener?.pauseCurrent()
        prefetcher.cancelAll()
        super.onStop()
    }

    override fun onDestroy() {
        val message = "ConversationPageFragment Destroy MessageId - ${conversationViewModel.messageId}"
        generalUtilsV2.logCrashlytics(message)
        Timber.tag("ConversationPageFragment").d(message)
        // The posting ViewModel is activity-scoped and outlives this fragment, so its state is
        // reset here.
        optimisticPostingViewModel.reset()
        super.onDestroy()
    }

    /**
     * Releases the RecyclerView adapter, socket subscriptions and video players
     * before the fragment view is destroyed.
     */
    override fun onDestroyView() {
        // The toolbar and menu are detached while the activity is still reachable; then the socket
        // subscriptions end, and the adapter is removed from the list before the field is cleared
        // so the list stops binding rows to it.
        clearNavigationListener()
        menuProvider?.let { (activity as? ComponentActivity)?.removeMenuProvider(it) }
        // Unsubscribe symbols from socket
        stSocketV3.unsubscribeAll()
        // Clean the rv with destroyed view's adapter.
        binding.conversationRecyclerView.adapter = null
        // Clean the adapter for the destroyed view.
        adapter = null
        sortDialog?.dismissAllowingStateLoss()
        sortDialog = null

        // Playback tracked by the listener is reset, attached holders and the shared pool release
        // their players, and the listener is removed so it no longer refers to this list.
        videoScrollListener?.resetCurrentPlayback()
        releaseVideoHolders()
        VideoPlayerPool.releaseAll()
        videoScrollListener?.let { binding.conversationRecyclerView.removeOnScrollListener(it) }
        videoScrollListener = null
        super.onDestroyView()
    }

    /**
     * Stops videos and removes the menu when hidden; restores the menu, video
     * playback and symbol subscriptions when shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        // Hiding or showing through a fragment transaction does not pause or stop the fragment, so
        // this handles video, the menu and socket subscriptions itself; showing restores them and
        // subscribes to the ViewModel's stored anchor symbols again.
        super.onHiddenChanged(hidden)
        if (hidden) {
            VideoPlayerPool.stopAll()
            releaseVideoHolders()
            menuProvider?.let { (activity as? ComponentActivity)?.removeMenuProvider(it) }
        } else {
            scheduleVideoRefresh()
            menuProvider?.let { (activity as? ComponentActivity)?.addMenuProvider(it) }
            Timber.tag("ConversationPageFragment").i("onHiddenChanged - RXBus subscribed as fragment is visible")
            stSocketV3.subscribeSymbols(conversationViewModel.anchorSymbols.toList())
        }
    }

    /** Pauses pooled video players when the fragment leaves the foreground. */
    override fun onPause() {
        // Stops the pooled players before the base pause.
        VideoPlayerPool.stopAll()
        super.onPause()
    }

    /** Stops every active player in the RecyclerView's attached holders. */
    private fun releaseVideoHolders() {
        // Only children currently attached to the list are visited: VideoStreamViewHolder rows are
        // always released, other stream rows only while their player is playing.
        binding.conversationRecyclerView.let { rv ->
            for (i in 0 until rv.childCount) {
                val holder = rv.getChildViewHolder(rv.getChildAt(i))
                if (holder is VideoStreamViewHolder) holder.releaseVideoPlayer()
                if (holder is BaseStreamMessageViewHolder && holder.getPlayerView()?.player?.isPlaying == true) {
                    (holder as? BaseStreamMessageViewHolder)?.releaseVideoPlayer()
                }
            }
        }
    }

    private fun scheduleVideoRefresh() {
        // Skipped while a full-screen player is on top; the 100 ms delay lets adapter changes lay
        // out first.
        if (videoSharedVm.isFullScreenOnTop) return
        val recyclerView = binding.conversationRecyclerView

        recyclerView.postDelayed({
            updateVideoScroll(this@ConversationPageFragment, recyclerView)
        }, 100)
    }

    /**
     * Re-checks that the fragment is added, has a view and is visible, since that can change
     * during the delay. If item animations are running, ItemAnimator.isRunning(listener) defers
     * the refresh until they finish; otherwise the listener re-evaluates and resumes at once.
     */
    private fun updateVideoScroll(fragment: ConversationPageFragment, view: RecyclerView) {
        if (!fragment.isAdded || fragment.view == null || fragment.isHidden) return
        val itemAnimator = view.itemAnimator
        if (itemAnimator != null && itemAnimator.isRunning) {
            itemAnimator.isRunning { updateVideoScrollAfterAnimation(fragment) }
        } else {
            fragment.videoScrollListener?.forceUpdate()
            fragment.videoScrollListener?.resumeCurrent()
        }
    }

    private fun updateVideoScrollAfterAnimation(fragment: ConversationPageFragment) {
        // Runs after animations end, so the same visibility checks are repeated before resuming
        // playback.
        if (!fragment.isAdded || fragment.view == null || fragment.isHidden) return

        fragment.videoScrollListener?.forceUpdate()
        fragment.videoScrollListener?.resumeCurrent()
    }

    /**
     * Sends no event when analyticsLocation is null. isInTopic stays true once set; otherwise it
     * is re-read from the arguments, so a ViewModel false with an argument true stores and sends
     * true.
     */
    private fun trackConversationLoaded(conversationDomain: ConversationDomain) {
        conversationViewModel.analyticsLocation?.let { location ->
            val isInTopic = if (!conversationViewModel.isInTopic) {
                arguments?.getBoolean(ARG_IS_IN_TOPIC, false) ?: false
            } else {
                true
            }
            conversationViewModel.isInTopic = isInTopic
            val isThreadedMessage = conversationViewModel.getThreadedMetaFlag(conversationDomain)
            conversationViewModel.postConversationViewedEvent(
                location,
                conversationViewModel.isPricePrediction,
                conversationViewModel.messageId,
                conversationViewModel.discussableType,
                isThreadedMessage,
                conversationViewModel.replySortOption,
                isInTopic,
            )
        }
    }

    /**
     * Skipped when the location is null or CONVERSATION_PAGE; it computes isInTopic the same way
     * but sends no threaded flag.
     */
    private fun trackFeedLoaded() {
        val location = conversationViewModel.analyticsLocation
        if (location != null && location != SymbolFeedAnalyticsLocation.CONVERSATION_PAGE) {
            val isInTopic = if (!conversationViewModel.isInTopic) {
                arguments?.getBoolean(ARG_IS_IN_TOPIC, false) ?: false
            } else {
                true
            }
            conversationViewModel.isInTopic = isInTopic
            conversationViewModel.postConversationViewedEvent(
                location,
                conversationViewModel.isPricePrediction,
                conversationViewModel.messageId,
                conversationViewModel.discussableType,
                replySortOption = conversationViewModel.replySortOption,
                isInTopic = isInTopic,
            )
        }
    }

    /**
     * Returns without registering when the host is not a ComponentActivity; the callback is always
     * enabled and pops the parent fragment manager.
     */
    private fun registerBackPressCallback() {
        val activity = activity as? ComponentActivity ?: return
        activity.onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Timber.tag("ConversationPageFragment").i("handleOnBackPressed")
                    parentFragmentManager.popBackStack()
                }
            },
        )
    }

    /**
     * The base class handles the click first; the checks below then update local rows or open
     * screens, and each click matches at most one of them.
     */
    override fun processStreamMessageClick(streamMessageClickDomain: StreamMessageClickDomain, symbolId: Long?) {
        super.processStreamMessageClick(streamMessageClickDomain, symbolId)
        val clickType = streamMessageClickDomain.clickType
        // Posts a LIKE update for the message's id to the shared events ViewModel; this fragment's
        // own observer skips LIKE events.
        if (clickType == MessageClickType.LIKE || clickType == MessageClickType.UNLIKE) {
            streamMessageClickDomain.messageDomain.message?.messageMetaDataDomain?.let { symbolDomain ->
                val messageId = symbolDomain.messageId
                getSymbolMessageEventsViewModel().onMessageUpdateEvent(messageId, MessageUpdateEventType.LIKE)
            }
        }
        // Clears the muted and both blocked flags so the row is drawn as an ordinary message. If
        // the message, its metadata or its viewType is null, the updated domain is null and that
        // null is passed to the adapter.
        if (clickType == MessageClickType.DELETED_OR_HIDDEN_MESSAGE) {
            val messageDomain = streamMessageClickDomain.messageDomain

            // Override the values in Meta data domain model
            val updatedMetaDataDomain =
                messageDomain.message?.messageMetaDataDomain?.copy(
                    mutedByYou = false,
                    blockedByAuthor = false,
                    blockedByYou = false,
                )

            // Override the values in Stream message domain model
            val updatedStreamMessageDomain =
                updatedMetaDataDomain?.let {
                    messageDomain.message?.copy(
                        messageMetaDataDomain = updatedMetaDataDomain,
                    )
                }

            // Override the values in Message domain model
            val updatedMessageDomain =
                messageDomain.viewType?.let {
                    streamMessageClickDomain.messageDomain.copy(viewType = it, message = updatedStreamMessageDomain)
                }
            adapter?.updateMessageAtPosition(streamMessageClickDomain.position, updatedMessageDomain)
        }
        // Flips the click type stored with the display data, SHOW_LESS to SHOW_MORE and back, so
        // the next tap on the row does the opposite.
        if (clickType == MessageClickType.SHOW_LESS || clickType == MessageClickType.SHOW_MORE) {
            val streamMessageWithActionParam = streamMessageClickDomain.messageDomain.message?.streamDisplayMessageData
            val updatedStreamMessageClickDomain = streamMessageWithActionParam?.copy(
                clickType = if (clickType == MessageClickType.SHOW_LESS) MessageClickType.SHOW_MORE else MessageClickType.SHOW_LESS,
            )
            val messageDomain = streamMessageClickDomain.messageDomain.copy(
                message = updatedStreamMessageClickDomain?.let {
                    streamMessageClickDomain.messageDomain.message?.copy(streamDisplayMessageData = it)
                },
            )
            adapter?.updateMessageAtPosition(streamMessageClickDomain.position, messageDomain)
        }
        // The like label opens the list of recent likes, and the share label opens a new
        // reshare-mode instance of this fragment.
        if (clickType == MessageClickType.MESSAGE_LIKE_LABEL) {
            showLikeList(streamMessageClickDomain.messageDomain)
        }
        if (clickType == MessageClickType.MESSAGE_SHARE_LABEL) {
            streamMessageClickDomain.messageDomain.message?.messageReShareDomain?.recentReShares?.filterIsInstance<MessageDomain>()?.let {
                showReshareList(it)
            }
        }

        // Records the price-since-post tap and opens the symbol screen for the tapped pill.
        if (clickType == MessageClickType.MULTI_PILL_CLICKED) {
            streamMessageClickDomain.symbol?.let { symbol ->
                conversationViewModel.trackPriceSincePost(symbol)
                (activity as MainActivity?)?.showSymbolFragment(streamSymbol = symbol, symbolFragment = this)
            }
        }
        if (clickType == MessageClickType.SHOW_MULTI_PILL_DETAILS) {
            streamMessageClickDomain.multiPillDetails?.let {
                conversationViewModel.trackPriceSincePostView()
                MultiPriceDetailsDialogFragment
                    .newInstance(it)
                    .show(parentFragmentManager, "MultiPriceDetailsDialogFragment")
            }
        }
        if (clickType == MessageClickType.REPLY_SORT) {
            showReplySortSheet()
        }
    }

    /**
     * At most one reply-sort sheet is kept; it is dismissed on re-open and in onDestroyView.
     */
    private var sortDialog: BottomTrayDialog? = null

    /**
     * Builds one item per ReplySortOption entry with the current option marked. Picking the
     * current option only closes the sheet; a new option is recorded, applied to the ViewModel and
     * adapter at once, saved as the preference and then fetched.
     */
    private fun showReplySortSheet() {
        conversationViewModel.trackReplySortMenuOpened()
        val current = conversationViewModel.replySortOption

        val items = ReplySortOption.entries.map { option ->
            ReplySortItem(option = option, isSelected = option == current)
        }

        // Any sheet still open is dismissed before a new one is built, so two never stack.
        sortDialog?.dismissAllowingStateLoss()

        val replySortAdapter = ReplySortBottomSheetAdapter(
            items,
            object : ReplySortBottomSheetAdapter.ReplySortBottomSheetListener {
                override fun onSortSelected(option: ReplySortOption) {
                    if (option == conversationViewModel.replySortOption) {
                        sortDialog?.dismissAllowingStateLoss()
                        sortDialog = null
                        return
                    }
                    conversationViewModel.trackReplySortOptionSelected(option)
                    // Update adapter locally for immediate UI feedback
                    conversationViewModel.replySortOption = option
                    adapter?.setReplySortOption(option)
                    sortDialog?.dismissAllowingStateLoss()
                    sortDialog = null

                    // Fetch conversation with new sort option
                    conversationViewModel.saveReplySortPreference(option)
                    conversationViewModel.fetchConversation(conversationViewModel.messageId, option)
                }
            },
        )

        val dialog = BottomTrayDialog(
            R.drawable.ic_arrow_down,
            getString(R.string.sort_replies),
        ).apply {
            setAdapter(replySortAdapter)
        }

        // return fast if the fragment is detached/not visible
        if (parentFragmentManager.isStateSaved || parentFragmentManager.isDestroyed) {
            sortDialog = null
            return
        }

        dialog.show(parentFragmentManager, "ConversationReplySortBottomSheet")
        sortDialog = dialog
    }

    /**
     * Removes the toolbar click listener and the support action bar so the activity no longer
     * holds the destroyed view's toolbar.
     */
    private fun clearNavigationListener() {
        binding.toolbar.setNavigationOnClickListener(null)
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    private fun showLikeList(messageDomain: MessageDomain) {
        // Keeps only RecentLikeDomain entries; a null list opens nothing, while an empty one still
        // opens the like list.
        val userList = messageDomain.message?.messageLikeDomain?.recentLikes?.filterIsInstance<RecentLikeDomain>()
        userList?.let { likes ->
            val fragment = LikeListFragmentV2.newInstance(likes)
            (activity as MainActivity?)?.replaceFragment(
                newFragment = fragment,
                oldFragment = this,
                addToBackstack = true,
                hasTag = true,
                tag = "LIKE_LIST_FRAGMENT",
            )
        }
    }

    private fun showReshareList(resharedMessage: List<MessageDomain>) {
        // The plural title takes its quantity and its number from the list size, so 3 reshares
        // pick the string for a quantity of 3 with 3 inserted.
        val title = resources.getQuantityString(R.plurals.screen_title_shares, resharedMessage.size, resharedMessage.size)
        val fragment = newInstance(
            title = title,
            messageId = -1L,
            isPricePredictionMessage = false,
            symbolFeedsLocation = analyticsLocation,
            resharedMessage = resharedMessage,
        )
        (activity as MainActivity?)?.replaceFragment(
            newFragment = fragment,
            oldFragment = this,
            addToBackstack = true,
            hasTag = true,
            tag = "FULL SCREEN MESSAGE FRAGMENT",
        )
    }
}
