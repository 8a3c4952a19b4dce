/*
 * Shows an earnings calendar as one scrolling list: a carousel of earnings-call events sits above
 * a day-by-day calendar, both inside a single RecyclerView joined by a ConcatAdapter. Adapters and
 * listener callbacks are built in onViewReady and dropped in onDestroyView. The callbacks reach
 * the fragment through WeakReference and call its public methods, such as loadDateRange,
 * selectCalendarPosition, selectSymbol and requestSymbolEarnings. Those methods pass requests to
 * the main view model, and the fragment renders what comes back through its uiState and
 * navigationEvents LiveData. Carousel content has two sources, the carousel view model and the
 * shared view model's event streams, and both write into the same carousel adapter.
 */
package org.pelnenex.android.activity.explore.earningscalendar

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.FragmentEarningsCalendarV2Binding
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallClickLiveEventUnit
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallEventStatus
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallLocationProperties
import org.pelnenex.android.activity.earningscall.model.EarningsCallCTA
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventStreamDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.uistate.EarningsCallUIState
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallSharedViewModel
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallSymbolWithDataViewModel
import org.pelnenex.android.activity.explore.earningscalendar.adapter.EarningsCalendarMainAdapterV2
import org.pelnenex.android.activity.explore.earningscalendar.domain.EarningsCalendarUIState
import org.pelnenex.android.activity.explore.earningscalendar.domain.NavigationEvent
import org.pelnenex.android.activity.explore.earningscalendar.listeners.EarningsCalendarDatePickerListenerCallback
import org.pelnenex.android.activity.explore.earningscalendar.listeners.EarningsCalendarHorizontalAdapterListenerCallback
import org.pelnenex.android.activity.explore.earningscalendar.listeners.EarningsCalendarMainAdapterListenerCallback
import org.pelnenex.android.activity.explore.earningscalendar.viewmodel.EarningsCalendarMainViewModelV2
import org.pelnenex.android.activity.explore.earningscarousel.adapter.EarningsCarouselAdapterV2
import org.pelnenex.android.activity.explore.earningscarousel.domain.EarningsCarouselUIState
import org.pelnenex.android.activity.explore.earningscarousel.viewmodel.EarningsCarouselViewModel
import org.pelnenex.android.activity.explore.listeners.EarningsCarouselClickHandler
import org.pelnenex.android.activity.explore.listeners.EarningsCarouselInterfaceCallback
import org.pelnenex.android.activity.util.extensions.showShortToast
import timber.log.Timber

/**
 * Fragment for displaying an earnings calendar.
 * This fragment manages the user interface, data loading, and event handling
 * for displaying and navigating through earnings calendar data.
 * It uses ViewModel to manage UI state and communicates with adapters to display data.
 */
@AndroidEntryPoint
class EarningsCalendarFragmentV2 :
    Hilt_EarningsCalendarFragmentV2<FragmentEarningsCalendarV2Binding>(),
    EarningsCarouselClickHandler {

    private val mainViewModel: EarningsCalendarMainViewModelV2 by viewModels()
    private val carouselViewModel: EarningsCarouselViewModel by viewModels()
    /**
     * Scoped to the activity rather than this fragment, so its current symbol and event streams
     * are the instance that other fragments of the same activity also use.
     */
    private val sharedViewModel: EarningsCallSharedViewModel by activityViewModels()
    private val symbolViewModel: EarningsCallSymbolWithDataViewModel by viewModels()
    /**
     * These stay null outside the span from setupAdapters to releaseAdapters, so every other use
     * goes through ?. and does nothing once the view is gone.
     */
    private var concatAdapter: ConcatAdapter? = null
    private var mainAdapter: EarningsCalendarMainAdapterV2? = null
    private var carouselAdapter: EarningsCarouselAdapterV2? = null
    /**
     * Created lazily by showDatePicker and reused by later dialogs until releaseAdapters clears
     * it; the next dialog then builds a fresh one.
     */
    private var datePickerListener: EarningsCalendarDatePickerListenerCallback? = null
    private var horizontalAdapterListener: EarningsCalendarHorizontalAdapterListenerCallback? = null

    @Inject
    lateinit var generalUtilsV2: GeneralUtilsV2

    companion object {
        fun newInstance() = EarningsCalendarFragmentV2()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEarningsCalendarV2Binding =
        FragmentEarningsCalendarV2Binding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hilt fills injected fields before onCreate returns to the subclass, so generalUtilsV2
        // can be used here.
        generalUtilsV2.logCrashlytics("EarningsCalendarFragmentV2")
        Timber.tag("EarningsCalendarFragmentV2").d("onCreate")
    }

    override fun onViewReady(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The layout manager and adapters are set before the observers attach, because each
        // observer writes into mainAdapter or carouselAdapter through null-safe calls and would
        // otherwise hit null adapters.
        setupRecyclerView()
        setupAdapters()
        observeMainViewModel()
        // The calendar loads only when the view is created, while loadInitialData also reruns each
        // time the fragment is shown again.
        mainViewModel.loadEarningsCalendar()
        loadInitialData()
    }

    override fun onDestroyView() {
        // releaseAdapters still reads binding.calendarList to detach the adapter, so it runs
        // before the superclass teardown.
        releaseAdapters()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Timber.tag("EarningsCalendarFragmentV2").d("onHiddenChanged hidden: $hidden")
        // This only runs on show or hide transactions; becoming visible refreshes the carousel and
        // the event streams but leaves the calendar data as it was.
        if (!hidden) {
            loadInitialData()
        }
    }

    private fun loadInitialData() {
        carouselViewModel.fetchEarningsCarouselData()
        sharedViewModel.loadEarningsCallEventStreams()
    }

    /**
     * The two handled CTAs differ only in the event status they report (PRE_CHAT or LIVE); in
     * both, the analytics call is made before MainActivity starts the player, and nothing happens
     * if the host is another activity.
     */
    private fun handleEarningsCallInitialization(earningsCallInitializationDomain: EarningsCallInitializationDomain) {
        when (earningsCallInitializationDomain.cta) {
            EarningsCallCTA.UP_SYMB_EARN_TAB -> {
                sharedViewModel.clickJoinLiveEvent(
                    location = EarningsCallLocationProperties.EARNINGS_CALENDAR,
                    unit = EarningsCallClickLiveEventUnit.CAROUSEL,
                    symbol = earningsCallInitializationDomain.symbolDomain.symbol,
                    eventType = earningsCallInitializationDomain.eventType,
                    eventStatus = EarningsCallEventStatus.PRE_CHAT,
                    eventId = earningsCallInitializationDomain.analyticsSponsorName,
                    title = earningsCallInitializationDomain.title
                )
                (activity as? MainActivity)?.startEarningsCallPlayer(
                    earningsCallInitializationDomain,
                    null,
                    false
                )
            }

            EarningsCallCTA.LIVE_SYMB_EARN_TAB -> {
                sharedViewModel.clickJoinLiveEvent(
                    location = EarningsCallLocationProperties.EARNINGS_CALENDAR,
                    unit = EarningsCallClickLiveEventUnit.CAROUSEL,
                    symbol = earningsCallInitializationDomain.symbolDomain.symbol,
                    eventType = earningsCallInitializationDomain.eventType,
                    eventStatus = EarningsCallEventStatus.LIVE,
                    eventId = earningsCallInitializationDomain.analyticsSponsorName,
                    title = earningsCallInitializationDomain.title
                )
                (activity as? MainActivity)?.startEarningsCallPlayer(
                    earningsCallInitializationDomain,
                    null,
                    false
                )
            }

            else -> {}
        }
        // This sits outside the when, so sponsorship is updated for every CTA, including those
        // that open no player.
        sharedViewModel.updateSponsorship(earningsCallInitializationDomain.sponsorship)
    }

    private fun setupRecyclerView() {
        binding.calendarList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Without an item animator, swaps between the loading and content rows that
            // showLoading and updateDisplay make are applied with no change animations.
            itemAnimator = null
        }
    }

    private fun setupAdapters() {
        // Each callback holds the fragment only weakly, so an adapter or listener that outlives
        // the view does not keep the fragment in memory.
        horizontalAdapterListener = EarningsCalendarHorizontalAdapterListenerCallback(WeakReference(this))

        carouselAdapter =
            EarningsCarouselAdapterV2(EarningsCarouselInterfaceCallback(WeakReference(this)), false)

        mainAdapter =
            EarningsCalendarMainAdapterV2(EarningsCalendarMainAdapterListenerCallback(WeakReference(this)))

        // Isolating view types keeps each child adapter's view type numbers separate, so the
        // carousel and calendar adapters can reuse the same integers without sharing ViewHolders.
        val config =
            ConcatAdapter.Config
                .Builder()
                .setIsolateViewTypes(true)
                .build()
        // The adding order sets the screen order: carousel rows first, then the calendar rows. The
        // !! cannot fail here because both adapters were assigned just above.
        concatAdapter = ConcatAdapter(config).apply {
            addAdapter(carouselAdapter!!)
            addAdapter(mainAdapter!!)
        }
        binding.calendarList.adapter = concatAdapter
        Timber.tag("EarningsCalendarFragmentV2")
            .d("Adapters setup complete - adapter count: ${concatAdapter?.adapters?.size}")
    }

    private fun releaseAdapters() {
        // The RecyclerView lets go of the adapter first, then each adapter releases its own
        // content, and then the references are dropped.
        binding.calendarList.adapter = null
        mainAdapter?.releaseHeader()
        mainAdapter = null
        carouselAdapter?.clear()
        carouselAdapter = null
        concatAdapter = null
        datePickerListener = null
        horizontalAdapterListener = null
    }

    private fun observeMainViewModel() {
        // Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed,
        // the same point at which the adapters are released.
        mainViewModel.uiState.observe(viewLifecycleOwner) { state: UIState ->
            renderMainState(state)
        }
        observeCarouselState()
        observeSymbolData()
        observeSharedStreams()
        mainViewModel.navigationEvents.observe(viewLifecycleOwner) { event: NavigationEvent? ->
            event?.let {
                handleNavigationEvent(it)
                // Clearing the event after handling it keeps a value that the LiveData still holds
                // from running the same navigation again when the view is observed anew; null
                // values are skipped.
                mainViewModel.clearNavigationEvent()
            }
        }
    }

    private fun renderMainState(uiState: UIState) {
        when (uiState) {
            is EarningsCalendarUIState.Loading -> {
                mainAdapter?.showLoading()
            }

            is EarningsCalendarUIState.EarningsCalendarDisplaySuccess -> {
                mainAdapter?.updateDisplay(uiState.displayResponse)
                // indexOfFirst returns -1 when no horizontal item is marked selected, and then the
                // stored position is left unchanged; for flags [false, true, false] it returns 1.
                val selectedItem = uiState.displayResponse
                    .headerData
                    .horizontalItems
                    .indexOfFirst { horizontal -> horizontal.isSelected }
                if (selectedItem >= 0) {
                    mainViewModel.setSelectedPosition(selectedItem)
                }
                mainViewModel.setWeekDisplayData(uiState.displayResponse)
            }

            is EarningsCalendarUIState.EarningsCalendarError -> {
                // On error the list falls back to the stocks view; the toast is shown only while
                // the fragment still has a context.
                mainAdapter?.showStocksList()
                context?.let {
                    it.showShortToast(
                        getString(uiState.messageResId)
                    )
                }
                Timber.tag("EarningsCalendarFragmentV2")
                    .e("EarningsCalendar error: ${getString(uiState.messageResId)}")
            }

            else -> {
                // Any other state falls back to the stocks list as well, so the loading rows never
                // remain on screen for an unknown state.
                mainAdapter?.showStocksList()
                Timber.tag("EarningsCalendarFragmentV2").w("Unhandled UIState: ${uiState::class.simpleName}")
            }
        }
    }

    fun loadDateRange(
        fromDate: String,
        toDate: String,
        selectedDate: String?
    ) {
        // Loading rows appear at once; the loaded range later arrives through uiState and is drawn
        // by renderMainState.
        mainAdapter?.showLoading()
        mainViewModel.loadEarningsCalendarByDateRange(
            fromDate,
            toDate,
            selectedDate
        )
    }

    fun selectCalendarPosition(position: Int) {
        mainAdapter?.showLoading()
        // The same pattern as loadDateRange: show loading now and let the view model's next
        // uiState replace it.
        mainViewModel.onDaySelected(position)
    }

    fun selectSymbol(symbol: String) {
        // This does not open the symbol page directly; the view model emits NavigateToSymbol,
        // which handleNavigationEvent turns into navigateToSymbol.
        mainViewModel.navigateToSymbol(symbol)
    }

    fun refreshCalendar() {
        // This only asks the view model to emit OpenDatePicker; it does not reload any data
        // itself.
        mainViewModel.openDatePicker()
    }

    private fun handleNavigationEvent(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.NavigateToSymbol -> navigateToSymbol(event.symbol)
            is NavigationEvent.OpenDatePicker -> showDatePicker()
        }
    }

    private fun showDatePicker() {
        try {
            if (datePickerListener == null) {
                datePickerListener = EarningsCalendarDatePickerListenerCallback(WeakReference(this))
            }
            // The dialog starts on today's date unless the view model holds a selected date in
            // yyyy-MM-dd form; if that date fails to parse, today's date is kept without notice.
            val calendar = Calendar.getInstance()
            mainViewModel.getSelectedDate()?.let { dateString ->
                try {
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    calendar.time = dateFormat.parse(dateString)
                } catch (_: Exception) {
                }
            }
            // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects, so it is
            // passed through unchanged.
            val datePickerDialog =
                DatePickerDialog(
                    requireContext(),
                    datePickerListener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
            datePickerDialog.show()
        } catch (e: Exception) {
            Timber.tag("EarningsCalendarFragmentV2").d(e, "Error showing date picker")
            context?.let {
                it.showShortToast(getString(R.string.something_went_wrong))
            }
        }
    }

    /**
     * Does nothing when the hosting activity is not MainActivity.
     */
    private fun navigateToSymbol(symbol: String) {
        (activity as? MainActivity)?.openSymbolPage(symbol)
    }

    /**
     * Opens a fixed external website through MainActivity, or does nothing under any other host.
     */
    override fun onCarouselViewAllClicked() {
        (activity as? MainActivity)?.openExternalWebsite("https://quartr.com")
    }

    override fun onSymbolClicked(symbol: String) {
        // The earnings-call data arrives later through observeSymbolData, which passes a success
        // state to handleEarningsCallInitialization to log analytics and start the player.
        requestSymbolEarnings(symbol)
    }

    fun requestSymbolEarnings(symbolName: String) {
        symbolViewModel.getSymbolEarningsCallData(symbolName)
    }

    override fun onCarouselInfoClicked() {
        onEmptyAction()
    }

    fun onEmptyAction() {}

    private fun observeCarouselState() {
        carouselViewModel.carouselState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is EarningsCarouselUIState.EarningsCarouselSuccess -> {
                    // An empty current symbol is passed as null, so the adapter treats it as no
                    // joined symbol.
                    val currentSymbol = sharedViewModel.currentSymbol
                    carouselAdapter?.updateData(
                        data = state.domain.carouselItems,
                        joinedSymbol = currentSymbol.takeIf { symbol -> symbol.isNotEmpty() }
                    )
                }

                is EarningsCarouselUIState.EarningsCarouselEmpty -> {
                    carouselAdapter?.updateData(emptyList(), null)
                }

                is UIState.Error -> {
                    // An error leaves the carousel showing whatever it last displayed.
                    Timber.tag("EarningsCalendarFragmentV2").d("Earnings carousel error ignored")
                }

                else -> {}
            }
        }
        // Changes of the joined symbol only refresh the highlight, without replacing the carousel
        // items.
        sharedViewModel.currentSymbolLiveData.observe(viewLifecycleOwner) { symbol ->
            carouselAdapter?.updateJoinedSymbols(symbol)
        }
    }

    private fun observeSymbolData() {
        // Only a successful data state acts; loading and error states are ignored.
        symbolViewModel.data.observe(viewLifecycleOwner) { state: UIState ->
            if (state is EarningsCallUIState.GetSymbolEarningsCallDataSuccess) {
                handleEarningsCallInitialization(state.response)
            }
        }
    }

    private fun observeSharedStreams() {
        sharedViewModel.uiState.observe(viewLifecycleOwner) { state: UIState ->
            if (state is EarningsCallUIState.EarningsCallGetStreamsSuccess) {
                // This replaces the carousel data too, so whichever of the carousel state or the
                // stream result arrives last decides what the carousel shows. filterIsInstance
                // keeps only EarningsCallEventStreamDomain entries.
                carouselAdapter?.updateData(data = state.response.filterIsInstance<EarningsCallEventStreamDomain>(), joinedSymbol = sharedViewModel.currentSymbol.takeIf { symbol -> symbol.isNotEmpty() })
            }
        }
    }
}
