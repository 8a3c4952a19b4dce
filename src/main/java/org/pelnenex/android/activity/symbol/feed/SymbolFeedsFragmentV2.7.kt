package org.pelnenex.android.activity.symbol.feed

import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Build
import android.view.View
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2Interface
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.FragmentSymbolFeedsBinding
import org.pelnenex.android.activity.discussable.dialog.DiscussableInfoDialogFragment
import org.pelnenex.android.activity.managers.SharedPreferencesManager
import org.pelnenex.android.activity.network.api.StreamRetrievalType
import org.pelnenex.android.activity.poll.viewmodel.PollTabbedComponentViewModel
import org.pelnenex.android.activity.priceprediction.socket.PricePredictionsSocketListenerDelegate
import org.pelnenex.android.activity.symbol.feed.adapter.SymbolStreamAdapterV2
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageSourceAnalyticsProperty
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.model.MessageMetaDataDomain
import org.pelnenex.android.activity.symbol.fundamentals.uistate.SymbolFundamentalsUIState
import org.pelnenex.android.activity.symbol.root.SymbolRootFragment
import org.pelnenex.android.activity.symbol.sentimentV2.viewmodel.SentimentV2SharedViewModel
import org.pelnenex.android.activity.ui.customviews.MotionRestrictedRecyclerView
import org.pelnenex.android.activity.util.CustomSnackBar
import org.pelnenex.android.activity.util.extensions.copyToClipboard
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show
import timber.log.Timber

@AndroidEntryPoint
class SymbolFeedsFragmentV2 :
    BaseStreamFragmentV2Interface,
    Hilt_SymbolFeedsFragmentV2<FragmentSymbolFeedsBinding>() {
    private lateinit var symbolName: String
    private var bindingInitialized: Boolean = false
    private var pendingPostCount = 0
    private var newPostPillSuppressed: Boolean = false
    lateinit var symbolUtils: SymbolUtilsV2
    private lateinit var symbolStreamAdapterV2: SymbolStreamAdapterV2

    /**
     * This holds -1 until a real id is assigned.
     */
    private var symbolId: Long = -1L

    /**
     * A missing key means that part has not loaded yet.
     */
    private var dataLoadedFlags = HashMap<DataLoaded, Boolean>()

    private var isFirstLoadForRegionalContent: Boolean = true

    private lateinit var trendingSymbolFeedListener: TrendingSymbolFeedListenerImpl
    private lateinit var pollActionListener: PollActionListenerImpl


    private lateinit var symbolRootViewModelLazy: Lazy<SymbolRootViewModel>
    private lateinit var pollTabbedViewModelLazy: Lazy<PollTabbedComponentViewModel>
    private lateinit var motionListener: MotionListener

    private enum class DataLoaded {
        PRICE,
        SENTIMENT,
        MESSAGES
    }

    /**
     * Showing is refused while the trending tab is selected, so the pill never appears there. A
     * hide keeps the view visible and only fades its alpha to zero.
     */
    private fun animateNewPostPill(show: Boolean) {
        val binding = binding
        if (isTrendingTabSelected() && show) {
            binding.newPostNotification.visibility = View.GONE
            return
        }
        binding.newPostNotification.clearAnimation()
        binding.newPostNotification.visibility = View.VISIBLE
        val ofFloat = ObjectAnimator.ofFloat(binding.newPostNotification, "alpha", *floatArrayOf(if (show) 1.0f else 0.0f))
        ofFloat.duration = 350
        // A hide waits 4000 ms before the 350 ms fade, so the pill lingers about 4.35 s in total.
        // A show starts at once.
        ofFloat.startDelay = if (show) 0L else 4000L
        ofFloat.addListener(object : AnimatorListenerAdapter() {})
        ofFloat.start()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        // With no item animator, item updates redraw in place instead of animating.
        binding.symbolStreamRecyclerView.itemAnimator = null
        binding.symbolStreamRecyclerView.setAdapter(symbolStreamAdapterV2)
        binding.symbolStreamRecyclerView.setInterceptedTouchListener(motionListener)
        binding.symbolStreamRecyclerView.setLayoutManager(layoutManager)
        val fragment = WeakReference(this).get()
        if (fragment != null) {
            WeakReference(binding.symbolStreamRecyclerView).get()?.let {
                val messageUtils1 = messageUtils
                val symbolUtils1 = symbolUtils
                PricePredictionsSocketListenerDelegate(
                    fragment,
                    it,
                    symbolUtils1,
                    messageUtils1
                )
            }
        }
        binding.symbolStreamRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                rootViewModelOf(this@SymbolFeedsFragmentV2).setCanScrollUp(recyclerView.canScrollVertically(-1))
                // The pill resets to the top on every scroll. It is only moved down when it is
                // visible and the anchor row is on screen.
                binding.newPostNotification.y = 0.0f
                if (binding.newPostNotification.visibility == View.VISIBLE) {
                    val anchorPosition = getPausedStreamCount(this@SymbolFeedsFragmentV2)
                    var y = 0.0f
                    // The anchor is the row at the paused-stream count. The pill sits at that
                    // row's bottom edge only while the row lies between the first and last visible
                    // positions.
                    if (layoutManager.findFirstVisibleItemPosition() <= anchorPosition && layoutManager.findLastVisibleItemPosition() >= anchorPosition) {
                        val findViewByPosition: View? = layoutManager.findViewByPosition(anchorPosition)
                        if (findViewByPosition != null) {
                            y = findViewByPosition.bottom.toFloat()
                        }
                    }
                    binding.newPostNotification.y = y
                }
                super.onScrolled(recyclerView, dx, dy)
                val childCount = layoutManager.childCount
                val itemCount = layoutManager.itemCount
                val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // No paging when nothing is laid out (-1), the list is at the very top (0), the
                // scroll is not downward (dy <= 0), or a stream load is already in progress.
                if (findFirstVisibleItemPosition == -1 || findFirstVisibleItemPosition == 0 || dy <= 0 || feedViewModelOf(this@SymbolFeedsFragmentV2).streamState().value
                        == UIState.Loading()
                    ) {
                    return
                }
                // This prefetches when within five rows of the end. For example, first = 20,
                // childCount = 6 and itemCount = 30 gives 31 >= 30, which triggers a load.
                if (findFirstVisibleItemPosition + childCount + 5 >= itemCount) {
                    if (isTrendingTabSelectedStatic(this@SymbolFeedsFragmentV2) && isLoadingTrending(this@SymbolFeedsFragmentV2)) {
                        // The parent's full loading view appears only once the last row is
                        // actually on screen, not during the prefetch window.
                        if (findFirstVisibleItemPosition + childCount >= itemCount) {
                            val parentFragment = requireParentFragment() as SymbolRootFragment?
                            parentFragment?.showLoading(true)
                        }
                        feedViewModelOf(this@SymbolFeedsFragmentV2).loadTrendingMessages(
                            symbolNameOf(this@SymbolFeedsFragmentV2), isRefresh = false
                        )
                    } else if (isLoadingTrending(this@SymbolFeedsFragmentV2)) {
                        if (findFirstVisibleItemPosition + childCount >= itemCount) {
                            val parentFragment = requireParentFragment() as SymbolRootFragment?
                            parentFragment?.showLoading(true)
                        }
                        // Older messages are requested with MAX and the last message's id. If the
                        // adapter holds no messages, nothing is requested.
                        streamAdapterOf(this@SymbolFeedsFragmentV2).messageData()
                            .lastMessage()
                            ?.let { itemProxy ->

                                feedViewModelOf(this@SymbolFeedsFragmentV2).loadMessages(
                                    symbolNameOf(this@SymbolFeedsFragmentV2),
                                    StreamRetrievalType.MAX, itemProxy.message().id().toString()
                                )
                            }
                    }
                    else {
                        // Without a cursor this falls back to the first 30 messages.
                        feedViewModelOf(this@SymbolFeedsFragmentV2).loadMessages(
                            symbolNameOf(this@SymbolFeedsFragmentV2),
                            StreamRetrievalType.LIMIT, "30"
                        )
                    }
                }
            }
        })
    }

    private fun openSharedLink(link: String, messageMetaData: MessageMetaDataDomain?) {
        if (messageMetaData != null) {
            // Analytics only fire when metadata is present. The copy itself always happens if the
            // host is a MainActivity.
            feedsViewModel.trackLinkCopied(
                StreamMessageSourceAnalyticsProperty.TICKER,
                SymbolFeedAnalyticsLocation.SYMBOL_FEED.valueName,
                messageMetaData
            )
        }
        val activity = activity as MainActivity?
        if (activity != null) {
            activity.copyToClipboard(link)
        }
        // From API 33 the system shows its own clipboard confirmation, so the snackbar is only
        // used on older releases.
        if (Build.VERSION.SDK_INT < 33) {
            val view = view
            if (view != null) {
                CustomSnackBar.make(
                    view,
                    R.string.link_copied,
                    R.drawable.ic_blue_check,
                    R.drawable.ic_chart_close
                ).show()
            }
        }
    }

    private fun setupCombinedFlow(symbolName: String) {
        // The onEach side effects run for every state, including error states that the filter
        // below drops. They only run while successFlow is being collected.
        val fundamentalsFlow: Flow<UIState> = rootViewModel.fundamentalsState().asFlow().onEach { state ->
            if (state is SymbolFundamentalsUIState.SymbolFundamentalsSuccess) {
                Timber.tag("FundamentalsFlow").d("SymbolFundamentalsUIState encountered.")
            } else if (state is SymbolFundamentalsUIState.SymbolFullFundamentalsError) {
                Timber.tag("FundamentalsFlow").d("SymbolFullFundamentalsError encountered.")
            }
            else if (state is UIState.ServerError) {
                // Error handling needs a MainActivity host. With any other host, or when detached,
                // the error is ignored.
                val activity = activity as? MainActivity
                activity?.showError(
                    getString(R.string.error_retrieving_stock_data)
                )
            } else if (state is UIState.UserSuspendedError) {
                val activity = activity as? MainActivity
                activity?.showUserSuspendedDialog(state.reason())
            } else if (state is UIState.EmailNotVerifiedError) {
                val activity = activity as? MainActivity
                activity?.showEmailNotVerifiedDialog()
            } else if (state is UIState.UnAuthorizedError) {
                val activity = activity as? MainActivity
                activity?.handleUnauthorized(true)
            }
        }
        val successFlow = fundamentalsFlow
            .filter { state -> state is SymbolFundamentalsUIState.SymbolFundamentalsSuccess }
            .map { state -> state as SymbolFundamentalsUIState.SymbolFundamentalsSuccess }
        // Collection is bound to the view lifecycle, so it stops when the view is destroyed. The
        // collected success values themselves are discarded.
        viewLifecycleOwner.lifecycleScope.launch {
            successFlow.collect()
        }
    }

    private fun refreshFeed() {
        // Zero alpha hides the pill without changing its visibility, so the scroll listener still
        // positions it.
        binding.newPostNotification.alpha = 0.0f
        pendingPostCount = 0
        isFirstLoadForRegionalContent = true
        feedsViewModel
        val z = isTrendingTabSelected()
        if (z) {
            feedsViewModel.loadTrendingMessages(symbolName, isRefresh = true)
        } else {
            feedsViewModel.loadMessages(
                symbolName,
                StreamRetrievalType.LIMIT,
                "30"
            )
        }
        // Symbol data and the shimmer start after the feed request. The shimmer is swapped out in
        // updateLoadingState once messages arrive.
        loadSymbolData()
        showShimmerLoading()
        optimisticPostingViewModel.reset()
    }

    private fun showDiscussableInfoDialog() {
        if (activity != null) {
            val discussableInfoDialogFragment = DiscussableInfoDialogFragment.newInstance()
            // showNow commits the transaction synchronously. The activity check avoids showing a
            // dialog while detached.
            discussableInfoDialogFragment.showNow(parentFragmentManager, "DiscussableInfoDialogFragment")
        }
    }

    private fun initFromPreferences() {
        // Both flags take the same preference value, and the pending count always restarts at
        // zero.
        val w = SharedPreferencesManager.shouldSuppressNewPostPill()
        newPostPillSuppressed = w
        bindingInitialized = w
        pendingPostCount = 0
        if (w) {
            binding.newPostNotification.alpha = 0.0f
        }
    }

    /**
     * Only a false value does anything. A true value leaves the loading views as they are.
     */
    private fun updateLoadingState(loading: Boolean) {
        if (!loading) {
            // A flag that was never set counts as not loaded.
            val priceLoaded = dataLoadedFlags[DataLoaded.PRICE] ?: false
            val sentimentLoaded = dataLoadedFlags[DataLoaded.SENTIMENT] ?: false
            val messagesLoaded = dataLoadedFlags[DataLoaded.MESSAGES] ?: false

            if (priceLoaded && sentimentLoaded && messagesLoaded) {
                // Hide the loading view once price, sentiment and messages are loaded
                val parentFragment = requireParentFragment() as SymbolRootFragment?
                parentFragment?.showLoading(false)
            }
            // The list replaces the shimmer as soon as messages are in, even if price or sentiment
            // is still loading.
            if (messagesLoaded) {
                hideShimmerShowRecycler()
            }
        }
    }

    /**
     * This is a linear scan that returns the first tab cell, or -1 when the adapter has none.
     */
    private fun findTabCellPosition(): Int {
        for (i in 0 until symbolStreamAdapterV2.itemCount) {
            if (symbolStreamAdapterV2.getItemViewType(i) == SymbolStreamAdapterV2.SymbolStreamViewType.TAB_CELL.value) {
                return i // Found the position of the tab cell
            }
        }
        return -1 // Not found
    }

    private fun showShimmerLoading() {
        val binding = binding
        val streamRecycler: MotionRestrictedRecyclerView = binding.symbolStreamRecyclerView
        streamRecycler.hide()
        val streamShimmer: ShimmerFrameLayout = binding.streamShimmerLayout.shimmerLayoutV2
        streamShimmer.show()
    }

    /**
     * These static accessors expose private state to collaborators outside the class.
     */
    companion object {


        fun isNewPostPillSuppressed(fragment: SymbolFeedsFragmentV2): Boolean = fragment.newPostPillSuppressed

        fun getPendingPostCount(symbolFeedsFragment: SymbolFeedsFragmentV2): Int = symbolFeedsFragment.pendingPostCount


        fun getPollActionListener(symbolFeedsFragmentV2: SymbolFeedsFragmentV2): PollActionListenerImpl =
            symbolFeedsFragmentV2.pollActionListener

        fun getPollTabbedViewModel(symbolFeedsFragmentV2: SymbolFeedsFragmentV2): PollTabbedComponentViewModel =
            symbolFeedsFragmentV2.pollViewModel

        fun getLayoutManager3(symbolFeedsFragmentV2: SymbolFeedsFragmentV2): LinearLayoutManager =
            symbolFeedsFragmentV2.layoutManager
        fun getSentimentViewModel(symbolFeedsFragmentV2: SymbolFeedsFragmentV2): SentimentV2SharedViewModel =
            symbolFeedsFragmentV2.sentimentV2ViewModel
    }
}
