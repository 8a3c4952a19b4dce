/*
 * Shows a horizontal list of trending symbols with a filter label, a view-all button, a loading
 * shimmer and an error view, all fed by a TrendingViewModel. The host calls setup once the view is
 * registered as a lifecycle observer and onCreate has stored the owner; setup builds the adapter,
 * starts observing LiveData and triggers the first load. Loads go through loadTrending, which
 * clears the view model's items and then requests new ones; success, error and loading states then
 * come back through the observed state LiveData. Socket streams for prices, earnings calls and
 * per-item trending updates are sent to the view model or patched straight into the adapter.
 * onDestroy drops every held reference.
 */
package org.pelnenex.android.activity.home.trending

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.TrendingV2Binding
import org.pelnenex.android.activity.home.customviews.watchlist.adapter.FilterBottomSheetAdapter
import org.pelnenex.android.activity.home.trending.analytics.TrendingAnalyticsEvents
import org.pelnenex.android.activity.home.trending.analytics.TrendingAnalyticsEventsProperty
import org.pelnenex.android.activity.home.trending.domain.FilterDomainItem
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.home.trending.domain.TrendingDomainUIState
import org.pelnenex.android.activity.home.trending.viewmodel.TrendingViewModel
import org.pelnenex.android.activity.home.utils.SparklineUIUtility
import org.pelnenex.android.activity.socket.STSocketV2
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show
import timber.log.Timber

/**
 * Acts as a DefaultLifecycleObserver so it can take its LifecycleOwner from onCreate and clear its
 * state in onDestroy.
 */
class TrendingView@JvmOverloads constructor(context: Context,attrs: AttributeSet? =null,defStyleAttr: Int = 0):
    ConstraintLayout(context,attrs,defStyleAttr),DefaultLifecycleObserver{
    /**
     * Implemented by the host; the view sends navigation, filter-change notices and bottom-sheet
     * display through it instead of handling them itself.
     */
    interface TrendingViewClickListener {
        fun onViewAllClick()
        fun onSymbolClick(symbol: String)
        fun onFilterChanged()
        fun showBottomSheet(title: String, filterSortAdapter: RecyclerView.Adapter<*>)
    }
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding: TrendingV2Binding = TrendingV2Binding.inflate(LayoutInflater.from(context),this,true)
    /**
     * Null until setup and again after onDestroy, so every use goes through a safe call.
     */
    private var viewModel: TrendingViewModel? = null

    /**
     * Inflated lazily from the error stub on the first Error state, then reused.
     */
    private var errorView: View? = null
    private var adapter: TrendingHorizontalAdapterV2? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Last list emitted by the filter options LiveData; stays null until that first emission.
     */
    private var filterItems: List<FilterDomainItem>? = null
    private var clickListener: TrendingViewClickListener? = null
    /**
     * Sent with every analytics event from applyFilter; setup overwrites it.
     */
    private var hostContext: TrendingAnalyticsEventsProperty = TrendingAnalyticsEventsProperty.HOME

    /**
     * Precondition: onCreate must already have run, or both observe methods return early and
     * nothing is ever shown, although the load is still started.
     */
    fun setup(
        trendingViewModel: TrendingViewModel,
        trendingViewClickListener: TrendingViewClickListener
        ,trendingViewHostContext: TrendingAnalyticsEventsProperty = TrendingAnalyticsEventsProperty.HOME,
        sparklineUIUtility: SparklineUIUtility?
    ) {
        this.viewModel = trendingViewModel
        this.clickListener = trendingViewClickListener
        this.hostContext = trendingViewHostContext

        // Must run before the adapter assignment below, because it creates the adapter that gets
        // attached.
        setupTrendingView(trendingViewModel, trendingViewClickListener, trendingViewHostContext, sparklineUIUtility)

        // Hook adapter to the list
        binding.recyclerView.adapter = adapter

        // Observe data
        observeFilterOptions()
        // The observers are registered before loadTrending, so the first Loading and result states
        // are received.
        observeTrendingSymbols()

        // Kick initial load
       loadTrending()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        lifecycleOwner = owner
    }

    override fun onDestroy(owner: LifecycleOwner) {
        resetState()
        super.onDestroy(owner)
    }

    /**
     * The filter is stored right away, but the reload is posted to the next frame; the analytics
     * event is therefore tracked before that reload runs.
     */
    fun applyFilter(filterOption: FilterOption) {
        viewModel?.selectFilter(filterOption)
        // Reload on the next frame
        binding.root.post { loadTrending() }
        viewModel?.trackAnalytics(TrendingAnalyticsEvents.CHANGE_TRENDING_FILTER,filterOption.filterName, hostContext)
    }

    /**
     * Clears the refreshing flag before reloading. forceRefresh does the same but sets it to true,
     * which lets the view model tell a user-forced refresh apart from a plain one.
     */
    fun refresh() {
        viewModel?.setRefreshing(false)
        loadTrending()
    }


    // Prepares the view model for a reload, then reloads on the next frame
    fun reload(){
        viewModel?.prepareReload()
        binding.root.post { loadTrending() }
    }

    /**
     * Creates the adapter whose callbacks log analytics and then forward to the host listener, and
     * wires up the view-all and filter clicks.
     */
    private fun setupTrendingView(
        trendingViewModel: TrendingViewModel,
        trendingViewClickListener: TrendingViewClickListener,
        trendingViewHostContext: TrendingAnalyticsEventsProperty,
        sparklineUIUtility: SparklineUIUtility?
    ){
        adapter = TrendingHorizontalAdapterV2(object :TrendingHorizontalAdapterV2.TrendingHorizontalAdapterClickListenerV2{
            override fun onCtaClicked() {
                // Only the adapter's CTA path tracks VIEW_ALL_TRENDING; the viewAllButton click
                // below calls the listener with no analytics.
                viewModel?.trackAnalytics(TrendingAnalyticsEvents.VIEW_ALL_TRENDING, null, trendingViewHostContext)
                trendingViewClickListener.onViewAllClick()
            }
            override fun onSymbolClicked(symbol: String) {
                trendingViewModel.trackAnalytics(TrendingAnalyticsEvents.CLICKED_ON_TRENDING_SYMBOL, null, trendingViewHostContext)
                trendingViewClickListener.onSymbolClick(symbol)
            }
        }, sparklineUIUtility)

        binding.viewAllButton.setOnClickListener { onViewAllClicked(trendingViewClickListener,it) }

        binding.filterText.setOnClickListener { onFilterClicked(it) }
    }
    /**
     * The view argument is not used; the listener is called directly.
     */
    private fun onViewAllClicked(trendingViewClickListener: TrendingViewClickListener,view: View) {
        trendingViewClickListener.onViewAllClick()
    }

    private fun onFilterClicked(view: View) {
        showFilterSheet()
    }

    /**
     * Drops the view model, adapter, owner and listener so the view holds nothing after destroy;
     * clear() empties the adapter first.
     */
    private fun resetState(){
        viewModel = null
        errorView = null
        adapter?.clear()
        adapter=null
        lifecycleOwner = null
        clickListener = null
    }


    /**
     * resetItems runs before loadTrendingItems, so the list starts empty before the new request is
     * made.
     */
    private fun loadTrending(){
        viewModel?.resetItems()
        viewModel?.loadTrendingItems()
    }
    private fun showFilterSheet(){
        Timber.tag("TrendingView").d("Launching trending filter bottom sheet")
        // If filterItems has not been emitted yet, the sheet opens with no options.
        val adapter = FilterBottomSheetAdapter(filterItems ?: emptyList(), object : FilterBottomSheetAdapter.FilterBottomSheetAdapterListener {
            override fun onFilterSelected(filterDomainItem: FilterDomainItem) {
                Timber.tag("TrendingView").i("Selected bottom sheet filter item : ${filterDomainItem.filterOption.name}")
                // Updates the label at once instead of waiting for the filter options LiveData to
                // emit again.
                binding.filterText.setText(context?.getString(filterDomainItem.filterOption.displayResId))
                applyFilter(filterDomainItem.filterOption)
                clickListener?.onFilterChanged()
            }
        })
        clickListener?.showBottomSheet(context.getString(R.string.filter) , adapter)
    }

    /**
     * Both guards are needed: without an owner there is nothing to observe with, and without a
     * view model there is no source.
     */
    private fun observeFilterOptions(){
        lifecycleOwner?:return
        viewModel?:return
        viewModel?.filterOptionsLiveData()?.observe(lifecycleOwner!!){ items ->
            this.filterItems = items
            val selected = items.firstOrNull { it.selected }
            // If no item is marked selected, for example on a first emission with all flags false,
            // the label falls back to the ALL option's text.
            val option : FilterOption = selected?.filterOption ?: FilterOption.ALL
            binding.filterText.setText(context.getString(option.displayResId))
        }
    }

    /**
     * Registers five observers on the same owner: the trending state, socket prices, earnings-call
     * events and removals, and per-item trending socket updates.
     */
    private fun observeTrendingSymbols() {
        lifecycleOwner ?: return
        viewModel?.trendingDomainState()?.observe(lifecycleOwner!!){state ->
            when(state){
                is TrendingDomainUIState.TrendingDomainUIStateSuccess -> {
                    binding.recyclerView.show()

                    adapter?.setItems(state.domain.items)
                    // The view model gets both trending and pinned symbols, but setVisibleSymbols
                    // below gets only the trending ones.
                    viewModel?.setSymbols(state.domain.trendingSymbols + state.domain.pinnedSymbols)

                    binding.filterText.visibility = if(state.domain.showFilter) VISIBLE else GONE

                    binding.trendShimmerLayout.shimmerLayout.hide()
                    Timber.tag("TrendingView").d("showFilterInIndex: ${state.domain.showFilter}")

                    errorView?.let { it.hide() }
                    // The refreshing flag is cleared on success, so the next Loading state can
                    // show the shimmer again.
                    viewModel?.setRefreshing(false)
                    viewModel?.setVisibleSymbols(state.domain.trendingSymbols)
                }

                is UIState.Error -> {
                    binding.recyclerView.hide()
                    binding.trendShimmerLayout.shimmerLayout.hide()
                    if (errorView == null) {
                        // A ViewStub can be inflated only once; the null check makes later errors
                        // reuse the same view.
                        errorView = binding.errorStub.inflate()
                        // Retry calls loadTrendingItems directly, without resetItems, so current
                        // items are not cleared first.
                        errorView?.findViewById<AppCompatButton>(R.id.btnRetry)
                            ?.setOnClickListener { viewModel?.loadTrendingItems() }

                        errorView?.findViewById<AppCompatTextView>(R.id.tvErrorMessage)?.setText(
                            context.getString(R.string.unable_to_load_trending_items)
                        )
                    }
                    // Shown on every Error, including repeats where the view already exists.
                    errorView?.show()
                }
                is UIState.Loading -> {
                    // Don't show shimmer if refreshing or loading
                    if (viewModel != null && viewModel?.isLoading()?.not() == true) {
                        // Show shimmer
                        binding.trendShimmerLayout.shimmerLayout.show()
                        // The list and error view are hidden only when the shimmer is shown;
                        // otherwise the Loading state leaves the current content on screen.
                        binding.recyclerView.hide()
                        errorView?.hide()
                    }
                }

                else -> {}
            }
        }

        // Symbol Price updates
        STSocketV2.symbolPriceLiveData.observe(lifecycleOwner!!){symbolPrice ->
            viewModel?.updateSymbolPrice(symbolPrice)
        }


        // Earnings call updates
        STSocketV2.eventUpdateFlow
            .asLiveData()
            .observe(lifecycleOwner!!) { eventUpdate ->
                Timber.tag("TrendingView").i("Earnings call socket update received for ${eventUpdate.data.stock.symbol}")
                // Earnings-call adds and removals go to the view model, which is expected to send
                // any list change back through its own LiveData.
                viewModel?.updateEarningsCall(eventUpdate)
            }

        STSocketV2.removedFlow
            .asLiveData()
            .observe(lifecycleOwner!!) { removeUpdate ->
                Timber.tag("TrendingView").i("Earnings call socket remove update received for ${removeUpdate.stock.symbol}")
                viewModel?.removeEarningsCall(removeUpdate)
            }

        // Trending socket updates
        viewModel?.trendingSocketUpdates()?.observe(lifecycleOwner!!) { socketState ->
            when (socketState) {
                is TrendingDomainUIState.TrendingDomainSocketUpdate -> {
                    Timber.tag("TrendingView").i("Trending socket update received ${socketState.item.symbol} at position ${socketState.position}")
                    // Patches just one row at the given position instead of reloading the whole
                    // list.
                    adapter?.updateItem(socketState.position, socketState.item)
                }
                else -> {} // Ignore other states
            }
        }
    }

    companion object{

    }

    /**
     * Sets refreshing to true before loading; see refresh for the opposite flag.
     */
    fun forceRefresh(){
        viewModel?.setRefreshing(true)
        loadTrending()
    }
}
