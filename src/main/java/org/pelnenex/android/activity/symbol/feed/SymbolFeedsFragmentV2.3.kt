package org.pelnenex.android.activity.symbol.feed

import androidx.lifecycle.asLiveData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2Interface
import org.pelnenex.android.activity.common.model.MessageErrorType
import org.pelnenex.android.activity.databinding.FragmentSymbolFeedsBinding
import org.pelnenex.android.activity.optimisticMessage.uiState.OptimisticMessageData
import org.pelnenex.android.activity.symbol.feed.adapter.SymbolStreamAdapterV2
import org.pelnenex.android.activity.symbol.feed.uistate.StreamMessageEventsUiState
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.util.extensions.showShortToast
import timber.log.Timber

@AndroidEntryPoint
class SymbolFeedsFragmentV2 : Hilt_SymbolFeedsFragmentV2<FragmentSymbolFeedsBinding>(),
    BaseStreamFragmentV2Interface {


    private var symbolName: String? = null
    private var isTrendingTabSelected = false
    private val quickPredictActions = QuickPredictActionsImpl(this)
    private val removeAdsListener = RemoveAdsListenerImpl(this)

    @Inject
    lateinit var themeManager: ThemeManager
    private var isFeedReady = false
    private var symbolId: Long = -1L
    private var chartPeriod: Period = Period.ONE_DAY
    private var drawLine = true



    // Makes Observation on live data from View models
    private fun observeOptimisticMessageData() {

        // From Api
        optimisticPostingViewModel.optimisticMessageData.observe(this.viewLifecycleOwner) {
            when (it) {
                is OptimisticMessageData.MessagePosted -> {
                    // A null messageId marks a post the server has not confirmed yet. Only those,
                    // and only for the symbol this screen shows, switch the screen into optimistic
                    // state.
                    if (rootViewModel.isCurrentSymbol(it.symbol) && it.optimisticMessage.messageId == null) {
                        optimisticPostingViewModel.setOptimisticState(true)
                        Timber.tag("OptimisticMessages")
                            .i("Optimistic MessagePosted received in SymbolFeedsFragmentV2 optimisticId: ${it.optimisticMessage.optimisticId}")
                        // The trending tab still enters optimistic state but never receives the
                        // placeholder row, so later add and delete steps also skip it.
                        if (!isTrendingTab()) {
                            rootViewModel.createOptimisticMessage(it.optimisticMessage)
                        }
                    }
                }
                is OptimisticMessageData.PostMessageApiFailure -> {
                    if (rootViewModel.isCurrentSymbol(it.symbol)) {
                        Timber.tag("OptimisticMessages").i("Making isInOptimisticState false in PostMessageApiFailure")
                        optimisticPostingViewModel.setOptimisticState(false)
                        Timber.tag("OptimisticMessages").i("Optimistic PostMessageApiFailure received in SymbolFeedsFragment optimisticId: ${it.optimisticId}")
                        // The lateinit adapter may not exist yet when a failure arrives. Touching
                        // it before assignment would throw UninitializedPropertyAccessException.
                        if (::symbolStreamAdapterV2.isInitialized && !isTrendingTab()) {
                            symbolStreamAdapterV2.deleteOptimisticMessage(it.optimisticId)
                        }
                        // Duplicate content adds its own toast first. The generic error toast
                        // below follows for every error type.
                        when (it.errorType) {
                            MessageErrorType.DuplicateContentError -> {
                                // Context is null while the fragment is detached, so the toast is
                                // dropped instead of crashing.
                                context?.let { ctx ->
                                    ctx.showShortToast(
                                        getString(R.string.text_message_duplicate_error)
                                    )
                                }
                            }
                            MessageErrorType.EmailUnverifiedError -> {}
                            else -> {}
                        }
                        context?.let { ctx -> ctx.showShortToast(getString(R.string.text_message_error)) }
                    }
                }
                is OptimisticMessageData.PostMessageApiResponded -> {
                    // Only responses for the current symbol, off the trending tab and with a
                    // messageType other than 2, reach the view model.
                    if (rootViewModel.isCurrentSymbol(it.symbol) && !isTrendingTab() && it.messageType != 2) {
                        Timber.tag("OptimisticMessages")
                            .i("Optimistic PostMessageApiResponded received in SymbolFeedsFragment optimisticId: ${it.optimisticId}  messageId: ${it.message.id}")
                        optimisticPostingViewModel.handlePostMessageApiResponded(it)
                    }
                }
                else -> {
                    // Any other event type clears optimistic state.
                    Timber.tag("OptimisticMessages").i("Making isInOptimisticState false in else")
                    optimisticPostingViewModel.setOptimisticState(false)
                }
            }
        }

        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and added again with a new view.
        rootViewModel.optimisticMessageDomain.observe(this.viewLifecycleOwner) {
            it?.let { it1 ->
                Timber.tag("OptimisticMessages")
                    .i("Adding OptimisticMessage to adapter in SymbolFeedsFragmentV2 optimisticId: ${it1.data?.metaData?.optimisticMessageMetaData?.optimisticId}")
                if (::symbolStreamAdapterV2.isInitialized) {
                    symbolStreamAdapterV2.addOptimisticMessage(
                        messageDomain = it1
                    )
                }
            }
        }

        // From API
        optimisticPostingViewModel.optimisticMessageApiResponse.observe(this.viewLifecycleOwner) {
            it?.let { it1 ->
                Timber.tag("OptimisticMessages").i("OptimisticMessageDomainAPIResponse received in SymbolFeedsFragmentV2 optimisticId: ${it1.data?.metaData?.optimisticMessageMetaData?.optimisticId}")
                optimisticPostingViewModel.onOptimisticMessageResponse(it1)
            }
        }

        // From API
        optimisticPostingViewModel.optimisticMessageDomainResponse.observe(this.viewLifecycleOwner) {
            it?.let { it1 ->
                Timber.tag("OptimisticMessages").i("OptimisticMessageDomainAPIResponse received in SymbolfeedsFragment optimisticId: ${it1.data?.metaData?.optimisticMessageMetaData?.optimisticId}")
                optimisticPostingViewModel.onOptimisticMessageResponse(it1)
            }
        }

        // From Socket
        optimisticPostingViewModel.socketMessage.observe(this.viewLifecycleOwner) {
            it?.let { it1 ->
                Timber.tag("OptimisticMessages").i("SocketMessage received in SymbolFeedsFragment messageId: ${it1.data?.metaData?.messageId}")

                if (::symbolStreamAdapterV2.isInitialized) {
                    val optimisticMessagePosition =
                        symbolStreamAdapterV2.optimisticMessagePosition()
                    Timber.tag("OptimisticMessages")
                        .i("optimisticMessagePosition in list: $optimisticMessagePosition")
                    // A result of -1 means no placeholder is in the list. If one exists, the
                    // socket message replaces it in place so the row keeps its position. Otherwise
                    // the message is appended.
                    if (optimisticMessagePosition != -1) {
                        Timber.tag("OptimisticMessages")
                            .i("Updating socket optimistic message to adapterV2")
                        symbolStreamAdapterV2.updateMessage(
                            optimisticMessagePosition,
                            item = it1
                        )
                    } else {
                        Timber.tag("OptimisticMessages")
                            .i("Adding socket optimistic message to adapterV2")
                        symbolStreamAdapterV2.addMessage(
                            messageDomain = it1
                        )
                    }
                    Timber.tag("OptimisticMessages")
                        .i("Making isInOptimisticState false in socketMessage observer")
                    // Optimistic state is cleared here only when the adapter exists. Otherwise it
                    // stays set.
                    optimisticPostingViewModel.setOptimisticState(false)
                }
            }
        }

        optimisticPostingViewModel.replaceOrDeleteMessage.observe(this.viewLifecycleOwner) {
            it?.let { it1 ->
                Timber.tag("OptimisticMessages")
                    .i("ReplaceOrDeleteMessage received in SymbolFeedsFragment messageId: ${it1.first.data?.metaData?.messageId}")
                if (::symbolStreamAdapterV2.isInitialized) {
                    // When second is true, the placeholder is deleted by its optimisticId. When it
                    // is false, the original message is removed instead.
                    if (it1.second) {
                        symbolStreamAdapterV2.deleteOptimisticMessage(
                            it1.first.data?.metaData?.optimisticMessageMetaData?.optimisticId.toString()
                        )
                    } else {
                        symbolStreamAdapterV2.removeOriginalMessage(it1.first)
                    }
                }
                Timber.tag("OptimisticMessages").i("Making isInOptimisticState false in replaceOrDeleteMessage")
                // Unlike the socket observer, this clears optimistic state even when the adapter
                // is not initialized.
                optimisticPostingViewModel.setOptimisticState(false)
            }
        }
    }

    private fun observePollEventRaisedInStream() {
        // The flow is collected as LiveData tied to the view lifecycle. Only poll update events
        // are forwarded and all other events are ignored.
        streamViewModel.streamMessageEvents.asLiveData().observe(viewLifecycleOwner) {
            if (it is StreamMessageEventsUiState.MessageUpdateEventWithPoll) {
                rootViewModelV2.updatePoll(it.message.poll)
            }
        }
    }

}
