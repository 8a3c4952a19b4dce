/*
 * Shows the user's watchlist in a RecyclerView with filter and sort controls, and switches between
 * a shimmer, the list, an empty layout and an error layout as view-model states arrive. bind wires
 * everything: it builds the adapter and swipe/drag helper, observes four view-model LiveData
 * streams plus the STSocketV2 price and earnings-call streams, then asks the view model to load.
 * User actions go out through the adapter listener and the filter and sort bottom sheets to the
 * view model. Results come back through the observers, which redraw the list or undo a move or
 * removal when it fails. Navigation, bottom-sheet display and account errors are passed to the
 * host's WatchlistViewListener.
 */
package org.pelnenex.android.activity.home.customviews.watchlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.WatchlistViewBinding
import org.pelnenex.android.activity.home.customviews.watchlist.adapter.FilterBottomSheetAdapter
import org.pelnenex.android.activity.home.customviews.watchlist.adapter.SortBottomSheetAdapter
import org.pelnenex.android.activity.home.customviews.watchlist.adapter.WatchlistAdapterV2
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalyticsEvents
import org.pelnenex.android.activity.home.customviews.watchlist.model.SortOption
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistDomainV2
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistSortDomainItem
import org.pelnenex.android.activity.home.customviews.watchlist.uistate.WatchlistUIStateV2
import org.pelnenex.android.activity.home.customviews.watchlist.viewmodel.WatchlistViewModel
import org.pelnenex.android.activity.home.trending.domain.FilterDomainItem
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.home.utils.SparklineUIUtility
import org.pelnenex.android.activity.home.utils.WatchlistItemTouchHelperCallbackV2
import org.pelnenex.android.activity.socket.STSocketV2
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.util.extensions.showShortToast
import org.pelnenex.android.activity.util.extensions.showShortToastResource
import timber.log.Timber

/**
 * Custom View for watchlist
 */
class WatchlistView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Callbacks through which the host handles navigation, bottom-sheet display and account-level
     * errors; if bind receives a null listener, none of them fire.
     */
    interface WatchlistViewListener {
        fun onEditRequested()
        fun onSymbolClicked(domain: WatchlistDomainV2)
        fun onFilterSortChanged()
        /**
         * Receives a ready-built FilterBottomSheetAdapter or SortBottomSheetAdapter whose item
         * callbacks already update this view and the view model, so the host only has to present
         * it.
         */
        fun showBottomSheet(title: String, filterSortAdapter: RecyclerView.Adapter<*>)
        fun onUnauthorized()
        fun onUserSuspended(message: String)
        fun onEmailNotVerified()
    }

    /**
     * Inflated with attachToParent true, so the layout becomes this view's children as soon as the
     * constructor runs, before bind is called.
     */
    private val binding: WatchlistViewBinding =
        WatchlistViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by bind and cleared on detach; every use goes through a safe call, so after detach the
     * observers and click handlers do nothing until bind runs again.
     */
    private var viewModel: WatchlistViewModel? = null
    private var sparklineUIUtility: SparklineUIUtility? = null
    private var adapter: WatchlistAdapterV2? = null
    private var listener: WatchlistViewListener? = null
    /**
     * Shared with the ItemTouchHelper attached in setUpLayout; touch stays disabled while a load
     * is in flight and is turned back on once data is shown.
     */
    private var touchHelperCallback: WatchlistItemTouchHelperCallbackV2? = null

    /**
     * Results of inflating the error and empty ViewStubs, null until first needed; a ViewStub can
     * be inflated only once, so later state changes reuse these references.
     */
    private var errorLayout: View? = null
    private var emptyLayout: View? = null

    /**
     * Order matters: setUpLayout runs before observers are registered, because LiveData hands its
     * latest value to a new observer once the owner is active and those handlers need the adapter;
     * the load request comes last. Calling bind again builds a new adapter and adds a second set
     * of observers on the same owner.
     */
    fun bind(
        watchlistViewModel: WatchlistViewModel,
        sparklineUIUtility: SparklineUIUtility,
        lifecycleOwner: LifecycleOwner,
        watchlistViewListener: WatchlistViewListener?
    ) {
        Timber.tag(TAG).i("Binding watchlist view")
        this.viewModel = watchlistViewModel
        this.sparklineUIUtility = sparklineUIUtility
        this.listener = watchlistViewListener

        setUpLayout()
        observeLiveData(lifecycleOwner)
        refreshWatchlist()
    }

    private fun observeLiveData(lifecycleOwner: LifecycleOwner) {
        // The emitted value is ignored; both labels are read back from the view model's current
        // filter and sort options.
        viewModel?.filterSortLiveData?.observe(lifecycleOwner) { _ ->
            viewModel?.getFilterOption()?.let {
                binding.watchlistFilterTv.text = context.getString(it.displayResId)
            }
            viewModel?.getSortOption()?.let {
                binding.watchlistSortTv.text = context.getString(it.displayResId)
            }
        }

        // Main load pipeline. Every error branch swaps in the error layout and resets the view
        // model's loading flag; only ServerError also shows a toast.
        viewModel?.uiStateLiveData?.observe(lifecycleOwner) { state: UIState? ->
            when (state) {
                is UIState.Loading -> {
                    Timber.tag(TAG).i("Loading watchlist")
                    // The shimmer replaces the list only on a first load; when isWatchlistLoaded()
                    // is true, or the view model is null (null == false is false), the current
                    // content stays visible during the reload.
                    if (viewModel?.isWatchlistLoaded() == false) showLoadingState()
                    // Swipe and drag are blocked while loading and are turned back on by
                    // enableSymbolTouchAndDrag or the adapter's onDataChanged.
                    disableTouchHelper()
                }

                is WatchlistUIStateV2.EmptyWatchlist -> {
                    Timber.tag(TAG).i("Empty watchlist layout")
                    showEmptyState()
                    viewModel?.setLoading(false)
                }

                is WatchlistUIStateV2.WatchlistDataSuccess -> {
                    // Adapter data is replaced first, then the view model receives the symbols and
                    // the equity-filter flag, and the labels are read back from it so they match
                    // the options it holds.
                    adapter?.setWatchlistData(state.watchlistDomains)
                    viewModel?.let {
                        it.updateSymbols(state.symbols)
                        it.setEquityFilterEnabled(state.equityFilterEnabled)
                        binding.watchlistFilterTv.text =
                            context.getString(it.getFilterOption().displayResId)
                        binding.watchlistSortTv.text =
                            context.getString(it.getSortOption().displayResId)
                    }
                    setEquityFilterVisible(state.showFilter)
                    // showFilter is passed again so showContent leaves the equity filter with the
                    // visibility set just above.
                    showContent(state.showFilter)

                    enableSymbolTouchAndDrag()
                }

                is WatchlistUIStateV2.FilteredSortedWatchlistSuccess -> {
                    adapter?.setWatchlistData(state.watchlistDomains)
                    viewModel?.updateSymbols(state.symbols)
                    // Labels are left alone here; the bottom-sheet callbacks and the
                    // filterSortLiveData observer keep them current.
                    showContent(state.contentVisible)

                    enableSymbolTouchAndDrag()
                    viewModel?.setLoading(false)
                }

                is UIState.UserSuspendedError -> {
                    // Account errors leave the error layout on screen and are handed to the host
                    // to act on.
                    showErrorState()
                    listener?.onUserSuspended(state.message)
                    viewModel?.setLoading(false)
                }

                is UIState.EmailNotVerifiedError -> {
                    showErrorState()
                    listener?.onEmailNotVerified()
                    viewModel?.setLoading(false)
                }

                is UIState.UnAuthorizedError -> {
                    showErrorState()
                    listener?.onUnauthorized()
                    viewModel?.setLoading(false)
                }

                is UIState.ServerError -> {
                    showErrorState()
                    viewModel?.setLoading(false)
                    // Only the server error shows a toast; the other errors rely on the host
                    // callback.
                    context.showShortToastResource(R.string.text_generic_error)
                }

                else -> {}
            }
        }

        // Results of drag reorders and adds. Success resyncs the adapter; failures hand the view
        // model's last swapped pair to the adapter's notifyLastSwapped. Every branch except
        // AlreadyAddedToWatchlist ends by clearing the view model's pending state.
        viewModel?.updateLiveData?.observe(lifecycleOwner) { state: UIState? ->
            when (state) {
                is WatchlistUIStateV2.WatchlistUpdateSuccess -> {
                    Timber.tag(TAG).i("Watchlist update success")
                    // The extra false argument is used only for this reorder result; the other
                    // setWatchlistData calls use the one-argument form.
                    adapter?.setWatchlistData(state.updatedDomains, false)
                    viewModel?.clearPendingState()
                }

                is WatchlistUIStateV2.WatchlistUpdateFailed -> {
                    Timber.tag(TAG).i("Watchlist update failed")
                    adapter?.notifyLastSwapped(viewModel?.getLastSwappedPair())
                    context?.showShortToastResource(R.string.text_generic_error)
                    viewModel?.clearPendingState()
                }

                is WatchlistUIStateV2.AlreadyAddedToWatchlist -> {
                    Timber.tag(TAG).i("Already added to watchlist")
                }

                is WatchlistUIStateV2.AddToWatchlistSymbolEventSuccess -> {
                    // An add on this stream is handled like a full load: adapter data, symbols,
                    // filter flag and both labels are refreshed and the list layout shown.
                    Timber.tag(TAG).i("Symbol added to watchlist successfully")
                    adapter?.setWatchlistData(state.watchlistDomains)
                    viewModel?.let {
                        it.updateSymbols(state.symbols)
                        it.setEquityFilterEnabled(state.equityFilterEnabled)
                        binding.watchlistFilterTv.text =
                            context.getString(it.getFilterOption().displayResId)
                        binding.watchlistSortTv.text =
                            context.getString(it.getSortOption().displayResId)
                        it.clearPendingState()
                    }
                    setEquityFilterVisible(state.showFilter)
                    showContent(state.showFilter)
                    enableSymbolTouchAndDrag()
                }

                is UIState.UserSuspendedError -> {
                    // Account and server errors during a reorder revert the swap the same way
                    // WatchlistUpdateFailed does before the host is notified.
                    adapter?.notifyLastSwapped(viewModel?.getLastSwappedPair())
                    listener?.onUserSuspended(state.message)
                    viewModel?.clearPendingState()
                }

                is UIState.EmailNotVerifiedError -> {
                    adapter?.notifyLastSwapped(viewModel?.getLastSwappedPair())
                    listener?.onEmailNotVerified()
                    viewModel?.clearPendingState()
                }

                is UIState.UnAuthorizedError -> {
                    adapter?.notifyLastSwapped(viewModel?.getLastSwappedPair())
                    listener?.onUnauthorized()
                    viewModel?.clearPendingState()
                }

                is UIState.ServerError -> {
                    adapter?.notifyLastSwapped(viewModel?.getLastSwappedPair())
                    context?.showShortToastResource(R.string.text_generic_error)
                    viewModel?.clearPendingState()
                }

                else -> {}
            }
        }

        // Results of a swipe removal. Success reloads the adapter from the state and shows a toast
        // naming the removed symbol. Every failure reinserts the domain and position the view
        // model kept from removeSymbol, using -1 as the position when the view model is gone.
        viewModel?.removeLiveData?.observe(lifecycleOwner) { state: UIState? ->
            when (state) {
                is WatchlistUIStateV2.RemoveWatchlistSymbolSuccess -> {
                    viewModel?.let {
                        adapter?.setWatchlistData(state.watchlistDomains)
                        it.updateSymbols(state.symbols)
                        it.setEquityFilterEnabled(state.equityFilterEnabled)
                        binding.watchlistFilterTv.text =
                            context.getString(it.getFilterOption().displayResId)
                        binding.watchlistSortTv.text =
                            context.getString(it.getSortOption().displayResId)
                        // The removed domain is read before clearPendingState is called below; no
                        // toast is shown when the view model holds none.
                        it.getLastRemovedDomain()?.let { removedDomain ->
                            val removedSymbol = removedDomain.symbol
                            context?.showShortToast(
                                context.getString(
                                    R.string.removed_symbol_from_watchlist_message,
                                    removedSymbol
                                )
                            )
                        }
                        it.clearPendingState()
                    }
                    setEquityFilterVisible(state.showFilter)
                    enableSymbolTouchAndDrag()
                    Timber.tag(TAG).i("Watchlist symbol removed successfully")
                }

                is WatchlistUIStateV2.EmptyWatchlist -> {
                    // Unlike the load stream, this branch neither resets the loading flag nor
                    // clears pending state.
                    Timber.tag(TAG).i("Empty watchlist layout")
                    showEmptyState()
                }

                is WatchlistUIStateV2.RemoveWatchlistSymbolFailed -> {
                    Timber.tag(TAG).i("Watchlist symbol remove failed")
                    // Example: swiping away the row at position 3 calls removeSymbol(3, domain);
                    // if that fails, the same domain is inserted back at 3.
                    adapter?.insertItem(
                        viewModel?.getLastRemovedPosition() ?: -1,
                        viewModel?.getLastRemovedDomain()
                    )
                    context?.showShortToastResource(R.string.removed_symbol_from_watchlist_error_message)
                    viewModel?.clearPendingState()
                }

                is UIState.UserSuspendedError -> {
                    adapter?.insertItem(
                        viewModel?.getLastRemovedPosition() ?: -1,
                        viewModel?.getLastRemovedDomain()
                    )
                    // Pending state is cleared before the host is notified, here and in the other
                    // error branches below.
                    viewModel?.clearPendingState()
                    listener?.onUserSuspended(state.message)
                    Timber.tag(TAG).i("User suspension error in watchlist symbol remove")
                }

                is UIState.EmailNotVerifiedError -> {
                    adapter?.insertItem(
                        viewModel?.getLastRemovedPosition() ?: -1,
                        viewModel?.getLastRemovedDomain()
                    )
                    viewModel?.clearPendingState()
                    listener?.onEmailNotVerified()
                    Timber.tag(TAG).i("Email not verified error in watchlist symbol remove")
                }

                is UIState.UnAuthorizedError -> {
                    adapter?.insertItem(
                        viewModel?.getLastRemovedPosition() ?: -1,
                        viewModel?.getLastRemovedDomain()
                    )
                    viewModel?.clearPendingState()
                    listener?.onUnauthorized()
                    Timber.tag(TAG).i("Unauthorized error in watchlist symbol remove")
                }

                is UIState.ServerError -> {
                    adapter?.insertItem(
                        viewModel?.getLastRemovedPosition() ?: -1,
                        viewModel?.getLastRemovedDomain()
                    )
                    viewModel?.clearPendingState()
                    context?.showShortToastResource(R.string.removed_symbol_from_watchlist_error_message)
                    Timber.tag(TAG).i("Server error in watchlist symbol remove")
                }

                else -> {}
            }
        }

        //  Collect socket data for the watchlist
        STSocketV2.symbolPriceLiveData.observe(lifecycleOwner) {
            Timber.tag(TAG)
                .i("Price data received from socket for symbol : ${it.identifier} with current price : ${it.last}")
            // The tick is only forwarded; row redraws happen in the symbolUpdateLiveData observer
            // below.
            viewModel?.updateSymbolPrice(it)
        }
        // asLiveData lets the socket flows be observed with the same lifecycleOwner, so collecting
        // them follows its active state like the other observers.
        STSocketV2.eventUpdateFlow.asLiveData().observe(lifecycleOwner) { updateEvent ->
            Timber.tag(TAG)
                .i("Earnings call socket update received for ${updateEvent.data.stock.symbol}")
            viewModel?.updateEarningsCall(updateEvent)
        }
        STSocketV2.removedFlow.asLiveData().observe(lifecycleOwner) { removeData ->
            Timber.tag(TAG)
                .i("Earnings call socket remove update received for ${removeData.stock.symbol}")
            viewModel?.removeEarningsCall(removeData)
        }
        viewModel?.symbolUpdateLiveData?.observe(lifecycleOwner) { state ->
            when (state) {
                is WatchlistUIStateV2.SymbolSocketUpdate -> {
                    // Only SymbolSocketUpdate is handled; it passes the one updated domain to the
                    // adapter instead of replacing the whole list.
                    adapter?.updateWatchlistSymbolWithSocketData(state.watchlistDomain)
                }

                else -> {}
            }
        }
    }

    /**
     * Tracks CLICKED_ON_WATCHLIST_EDIT after asking the host to open editing.
     */
    private fun onEditClick(view: View) {
        Timber.tag(TAG).d("Edit watchlist clicked")
        listener?.onEditRequested()
        viewModel?.trackEvent(WatchlistAnalyticsEvents.CLICKED_ON_WATCHLIST_EDIT)
    }

    private fun onEquityFilterClick(view: View) {
        Timber.tag(TAG).d("Equity filter clicked")
        showFilterBottomSheet()
    }

    private fun onSortFilterClick(view: View) {
        Timber.tag(TAG).d("Sort filter clicked")
        showSortBottomSheet()
    }

    /**
     * Bridges row gestures from WatchlistAdapterV2 to the view model and host; onDataChanged
     * re-enables touch whenever the adapter reports new data.
     */
    private val adapterListener = object : WatchlistAdapterV2.WatchlistAdapterV2Listener {
        override fun onDataChanged() {
            enableTouchHelper()
        }

        override fun onItemMoved(from: Int, to: Int) {
            Timber.tag(TAG).i("swapWatchlistItems from : $from to : $to")
            // Example: dragging a row from 4 to 1 calls moveSymbol(4, 1); its success or failure
            // is handled in the updateLiveData observer.
            viewModel?.moveSymbol(from, to)
        }

        override fun onItemRemoved(position: Int, domain: WatchlistDomainV2) {
            viewModel?.removeSymbol(position, domain)
            Timber.tag(TAG).i("removeWatchlistSymbol at : $position symbol name : ${domain.symbolName}")
        }

        // Only logs; the view model learns of moves through onItemMoved.
        override fun onItemMoveCompleted(fromPosition: Int, toPosition: Int) {
            Timber.tag(TAG).i("moveWatchlistSymbol from : $fromPosition to : $toPosition")
        }

        // Treated as a row tap and forwarded to the host.
        override fun onItemRefreshed(domain: WatchlistDomainV2) {
            Timber.tag(TAG).d("Watchlist item clicked")
            listener?.onSymbolClicked(domain)
        }
    }

    /**
     * Each call builds a fresh adapter and touch-helper callback and attaches a new
     * ItemTouchHelper to the RecyclerView.
     */
    private fun setUpLayout() {
        Timber.tag(TAG).i("SetUp watchlist View Layout")
        adapter = WatchlistAdapterV2(sparklineUIUtility, adapterListener)
        binding.watchlistRecyclerView.adapter = adapter
        // adapter was assigned just above, so the non-null assertion holds here.
        touchHelperCallback = WatchlistItemTouchHelperCallbackV2(
            context
            , adapter!!
        ) {
            // Rows can be dragged only when sort is MY_SORT and filter is ALL; with MY_SORT and
            // any other filter, or with no view model, the lambda returns false.
            viewModel?.let { it.getSortOption() == SortOption.MY_SORT && it.getFilterOption() == FilterOption.ALL }
                ?: false
        }

        // Touch starts disabled, so no swipe or drag reaches the view model before the first data
        // arrives.
        disableTouchHelper()

        touchHelperCallback?.let {
            ItemTouchHelper(it).attachToRecyclerView(binding.watchlistRecyclerView)
        }

        binding.editWatchlistIv.setOnClickListener { onEditClick(it) }
        binding.watchlistEquityFilterLayout.setOnClickListener {
            onEquityFilterClick(it)
        }
        binding.watchlistSortFilterLayout.setOnClickListener {
            onSortFilterClick(it)
        }
    }

    /**
     * Hides the shimmer, list, header controls and error layout, then shows the empty layout.
     */
    private fun showEmptyState() {
        binding.watchlistShimmerLayout.shimmer.stopShimmer()

        binding.watchlistShimmerLayout.root.hide()
        binding.watchlistRecyclerView.hide()

        binding.editWatchlistIv.hide()
        binding.watchlistEquityFilterLayout.hide()
        binding.watchlistSortFilterLayout.hide()

        errorLayout?.hide()

        // The stub is inflated and its add button wired only on first use; later calls just show
        // the cached view.
        if (emptyLayout == null) {
            emptyLayout = binding.emptyWatchlistStub.inflate()
            emptyLayout?.let {
                val addWatchlistBtn = it.findViewById<AppCompatButton>(R.id.addWatchlistBtn)
                addWatchlistBtn?.setOnClickListener { v -> onAddWatchlistClick(v) }
            }
        }

        emptyLayout?.show()
    }

    /**
     * Same pattern as showEmptyState: the error stub is inflated once, and the retry button and
     * message text are set only on that first inflation.
     */
    private fun showErrorState() {
        binding.watchlistShimmerLayout.shimmer.stopShimmer()

        binding.watchlistShimmerLayout.root.hide()
        binding.watchlistRecyclerView.hide()

        binding.editWatchlistIv.hide()
        binding.watchlistEquityFilterLayout.hide()
        binding.watchlistSortFilterLayout.hide()

        emptyLayout?.hide()

        if (errorLayout == null) {
            errorLayout = binding.errorWatchlistStub.inflate()
            errorLayout?.let {
                val retryButton = it.findViewById<AppCompatButton>(R.id.btnRetry)
                retryButton?.setOnClickListener { v -> onRetryClick(v) }
            }
            errorLayout?.findViewById<AppCompatTextView>(R.id.tvErrorMessage)?.text =
                context.getString(R.string.unable_to_load_watchlist_items)
        }

        errorLayout?.show()
    }

    /**
     * Calls the same host callback as the edit icon but tracks no analytics event.
     */
    private fun onAddWatchlistClick(view: View?) {
        listener?.onEditRequested()
    }

    /**
     * Retry reuses the normal load request, whose states arrive through uiStateLiveData.
     */
    private fun onRetryClick(view: View?) {
        refreshWatchlist()
    }

    /**
     * Called both directly and from showContent with the same flag from the success state.
     */
    private fun setEquityFilterVisible(isEnabled: Boolean) {
        if (isEnabled) binding.watchlistEquityFilterLayout.show()
        else binding.watchlistEquityFilterLayout.hide()
    }

    /**
     * Starts the shimmer and hides the list, controls and both cached layouts.
     */
    private fun showLoadingState() {
        binding.watchlistShimmerLayout.root.show()
        binding.watchlistShimmerLayout.shimmer.startShimmer()

        emptyLayout?.hide()
        errorLayout?.hide()

        binding.editWatchlistIv.hide()
        binding.watchlistEquityFilterLayout.hide()
        binding.watchlistSortFilterLayout.hide()

        binding.watchlistRecyclerView.hide()
    }

    /**
     * After each of showLoadingState, showEmptyState, showErrorState and showContent, exactly one
     * of shimmer, empty layout, error layout or list is visible.
     */
    private fun showContent(shouldShowWatchlistFilter: Boolean) {
        binding.watchlistShimmerLayout.shimmer.stopShimmer()

        binding.watchlistShimmerLayout.root.hide()
        errorLayout?.hide()
        emptyLayout?.hide()

        binding.editWatchlistIv.show()
        setEquityFilterVisible(shouldShowWatchlistFilter)
        binding.watchlistSortFilterLayout.show()

        binding.watchlistRecyclerView.show()
    }

    /**
     * Both toggles do nothing until setUpLayout has created the callback.
     */
    private fun disableTouchHelper() {
        touchHelperCallback?.setTouchEnabled(false)
    }

    private fun enableTouchHelper() {
        touchHelperCallback?.setTouchEnabled(true)
    }

    /**
     * Re-enables touch and reinstalls the drag rule from setUpLayout; the lambda reads the view
     * model's current sort and filter whenever it is evaluated.
     */
    private fun enableSymbolTouchAndDrag() {
        enableTouchHelper()
        touchHelperCallback?.setDragCondition {
            viewModel?.let { it.getSortOption() == SortOption.MY_SORT && it.getFilterOption() == FilterOption.ALL }
                ?: false
        }
    }

    /**
     * Results come back through the observers registered in bind, so nothing happens here without
     * a bound view model.
     */
    private fun refreshWatchlist() {
        viewModel?.loadWatchlist()
    }

    /**
     * Builds a new adapter over the view model's filter options (empty if there is no view model)
     * and hands it to the host. A pick updates the label at once. The view model is updated,
     * re-applied and tracked only when the option differs from the current one, but
     * onFilterSortChanged fires on every pick.
     */
    private fun showFilterBottomSheet() {
        Timber.tag(TAG).d("Launching watchlist filter bottom sheet")
        val filterOptions = viewModel?.filterOptions ?: emptyList()
        val filterBottomSheetAdapter =
            FilterBottomSheetAdapter(
                filterOptions,
                object : FilterBottomSheetAdapter.FilterBottomSheetAdapterListener {
                    override fun onFilterSelected(filterDomainItem: FilterDomainItem) {
                        Timber.tag(TAG)
                            .i("Selected bottom sheet filter item : ${filterDomainItem.filterOption.name}")
                        binding.watchlistFilterTv.text =
                            context?.getString(filterDomainItem.filterOption.displayResId)
                        viewModel?.let {
                            if (filterDomainItem.filterOption != it.getFilterOption()) {
                                it.setFilterOption(filterDomainItem.filterOption)
                                it.applyChanges()
                                it.trackFilter(filterDomainItem.filterOption.filterName)
                            }
                        }
                        listener?.onFilterSortChanged()
                    }
                })
        listener?.showBottomSheet(context.getString(R.string.filter), filterBottomSheetAdapter)
    }

    /**
     * Mirrors the filter sheet, except that trackSort runs on every pick even when the option is
     * unchanged, and the sort-click event is tracked once the sheet has been handed to the host.
     */
    private fun showSortBottomSheet() {
        Timber.tag(TAG).d("Launching watchlist sort bottom sheet")
        val sortOptions = viewModel?.sortOptions ?: emptyList()
        val sortBottomSheetAdapter =
            SortBottomSheetAdapter(
                sortOptions,
                object :
                    SortBottomSheetAdapter.SortBottomSheetAdapterListener {
                    override fun onSortSelected(watchlistSortDomainItem: WatchlistSortDomainItem) {
                        Timber.tag(TAG)
                            .i("Selected bottom sheet sort item : ${watchlistSortDomainItem.sortOption.name}")
                        binding.watchlistSortTv.text =
                            context?.getString(watchlistSortDomainItem.sortOption.displayResId)
                        viewModel?.let {
                            if (watchlistSortDomainItem.sortOption != it.getSortOption()) {
                                it.setSortOption(watchlistSortDomainItem.sortOption)
                                it.applyChanges()
                            }
                            it.trackSort(watchlistSortDomainItem.sortOption.analyticsName)
                        }
                        listener?.onFilterSortChanged()
                    }
                }
            )
        listener?.showBottomSheet(
            context.getString(R.string.watchlist_sort),
            sortBottomSheetAdapter
        )
        viewModel?.trackEvent(WatchlistAnalyticsEvents.CLICKED_WATCHLIST_SORT)
    }

    /**
     * Differs from forceRefresh only in the value passed to setLoading before the same load
     * request.
     */
    fun onPullToRefresh() {
        Timber.tag(TAG).i("Pull to refresh watchlist")
        viewModel?.setLoading(false)
        refreshWatchlist()
    }

    fun forceRefresh() {
        viewModel?.setLoading(true)
        refreshWatchlist()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Timber.tag(TAG).i("Watchlist view attached to window")
    }

    /**
     * References are cleared before super runs. The observers registered in bind stay on the
     * lifecycle owner but find viewModel and adapter null. The touch-helper callback and the
     * cached empty and error layouts are kept.
     */
    override fun onDetachedFromWindow() {
        clearLayoutReferences()
        super.onDetachedFromWindow()
        Timber.tag(TAG).i("Watchlist view detached to window")
    }

    /**
     * Only the three header click listeners are removed; the retry and add buttons inside the
     * cached layouts keep theirs.
     */
    private fun clearLayoutReferences() {
        Timber.tag(TAG).d("Clearing layout references")
        binding.editWatchlistIv.setOnClickListener(null)
        binding.watchlistEquityFilterLayout.setOnClickListener(null)
        binding.watchlistSortFilterLayout.setOnClickListener(null)
        adapter = null
        binding.watchlistRecyclerView.adapter = null
        viewModel = null
    }

    companion object {
        /**
         * Tag used for every Timber log from this view.
         */
        private const val TAG = "WatchlistView"
    }
}
