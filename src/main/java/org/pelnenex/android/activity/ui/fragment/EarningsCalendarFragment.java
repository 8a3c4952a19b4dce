/*
 * Shows a weekly earnings calendar in a RecyclerView, with a carousel of earnings-call streams
 * drawn by the same adapter. The presenter is created once and attached in onViewCreated, and it
 * is handed the cached CalendarResponse for each day, paging, reload or filter request. Public
 * methods such as showCalendar, setLoading and the adapter helpers update the view. Three view
 * models feed LiveData observers tied to the view lifecycle: calendar data, an activity-scoped
 * shared model for streams and the selected symbol, and a fragment-scoped model that resolves
 * carousel taps. onDestroyView releases the presenter, adapter and toolbar so the activity keeps
 * no reference to this view.
 */
package org.pelnenex.android.activity.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.activity.MainActivity;
import org.pelnenex.android.activity.activity.STApplication;
import org.pelnenex.android.activity.analytics.Analytics;
import org.pelnenex.android.activity.common.UIState;
import org.pelnenex.android.activity.earningscall.adapter.EarningsCallCarouselAdapter;
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallClickLiveEventUnit;
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallEventStatus;
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallLocationProperties;
import org.pelnenex.android.activity.earningscall.model.EarningsCallCTA;
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain;
import org.pelnenex.android.activity.earningscall.uistate.EarningsCallUIState;
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallSharedViewModel;
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallSymbolWithDataViewModel;
import org.pelnenex.android.activity.model.calendar.CalendarResponse;
import org.pelnenex.android.activity.model.calendar.Earnings;
import org.pelnenex.android.activity.presenter.EarningsCalendarPresenter;
import org.pelnenex.android.activity.theme.ThemeManager;
import org.pelnenex.android.activity.ui.adapter.EarningsCalendarAdapter;
import org.pelnenex.android.activity.ui.adapter.EarningsCalendarHorizontalAdapter;
import org.pelnenex.android.activity.ui.adapter.WrapContentLinearLayoutManager;
import org.pelnenex.android.activity.ui.fragment.earnings.EarningsCalendarViewModel;
import org.pelnenex.android.activity.util.GeneralUtils;

@AndroidEntryPoint
public class EarningsCalendarFragment extends Hilt_EarningsCalendarFragment implements EarningsCallCarouselAdapter.EarningsCallCarouselListener, EarningsCalendarHorizontalAdapter.HorizontalCalendarAdapterClickListener {

    /**
     * Kept across view re-creation, because onViewCreated only builds a new one when the field is
     * null.
     */
    EarningsCalendarPresenter presenter;
    /**
     * Null until the first calendar is shown and again after onDestroy; the adapter delegates near
     * the end of the class assume it is set.
     */
    EarningsCalendarAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Last calendar received. It outlives the view, so onViewCreated can redraw from it without
     * loading again, and every presenter request passes it back.
     */
    CalendarResponse calendarResponse;
    EarningsCalendarViewModel calendarViewModel;
    EarningsCallSharedViewModel sharedViewModel;
    EarningsCallSymbolWithDataViewModel symbolViewModel;

    //toolbar
    private Toolbar toolbar;

    /**
     * Filled in by EarningsCalendarFragment_MembersInjector during attach, before any view is
     * created; it supplies the theme mode for each new adapter.
     */
    ThemeManager themeManager;

    /**
     * Works on a clone so the caller's calendar is unchanged. Example with Sunday as the first day
     * of the week: a Wednesday gives (4 - 1 + 7) % 7 = 3, so it steps back three days and returns
     * Sunday at midnight. With a Monday-first locale, a Sunday gives (1 - 2 + 7) % 7 = 6.
     */
    private static long weekStartMillis(Calendar calendar) {
        Calendar start = (Calendar) calendar.clone();
        int daysIntoWeek = (start.get(Calendar.DAY_OF_WEEK) - start.getFirstDayOfWeek() + 7) % 7;
        start.add(Calendar.DAY_OF_MONTH, -daysIntoWeek);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return start.getTimeInMillis();
    }

    // Position of today within the shown week; 0 on Sunday or when the calendar starts in a later week.
    private int getStartDayOffset(CalendarResponse calendarResponse) {
        // Weekday columns run Monday = 0 to Friday = 4. For example, a Wednesday (DAY_OF_WEEK 4)
        // gives 4 - 2 = 2.
        int dayOffset = 0;
        Calendar today = Calendar.getInstance();
        long currentWeekStart = weekStartMillis(today);
        int dayOfTheWeek = today.get(Calendar.DAY_OF_WEEK);
        // If dateFrom cannot be parsed, this default makes the calendar count as the current week.
        long calendarWeekStart = currentWeekStart;

        String startDate = calendarResponse.dateFrom;
        Calendar c = Calendar.getInstance();
        // Parses with the default locale and time zone, matching Calendar.getInstance() above.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            c.setTime(simpleDateFormat.parse(startDate));
            calendarWeekStart = weekStartMillis(c);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The weeks are compared by their start dates, so the year is taken into account.
        if (currentWeekStart >= calendarWeekStart && dayOfTheWeek != 1) {
            if (dayOfTheWeek == 7) {
                // Saturday has no column of its own, so it selects Friday's column (4), the same
                // as a real Friday.
                dayOffset = 4;
            } else {
                dayOffset = dayOfTheWeek - 2;
            }
        }

        return dayOffset;
    }

    /**
     * Observers are attached before the fetch so the resulting streams state reaches
     * handleStreamsState. Each true value attaches them again.
     */
    private void onRefreshRequested(Boolean shouldRefresh) {
        if (shouldRefresh) {
            observeStreams();
            observeSymbolSelection();
            sharedViewModel.fetchStreams();
        }
    }

    /**
     * Only a success state is used. Any other state, or a success that arrives before the adapter
     * exists, is dropped.
     */
    private void handleStreamsState(UIState state) {
        if (state instanceof EarningsCallUIState.EarningsCallGetStreamsSuccess) {
            if (adapter != null) {
                adapter.updateCarousel(
                        ((EarningsCallUIState.EarningsCallGetStreamsSuccess) state).getStreams(),
                        sharedViewModel.getCarouselTag()
                );
            }
        }
    }

    private void onSymbolSelected(String symbol) {
        if (adapter != null) {
            adapter.updateCarouselTag(symbol);
        }
    }

    /**
     * Only the two CTA values below open the call, and each logs its own status (pre-chat or
     * live). Any other value skips tracking and navigation, but the stream is still marked opened
     * at the end.
     */
    private void handleSymbolEarningsState(UIState state) {
        if (state instanceof EarningsCallUIState.GetSymbolEarningsCallDataSuccess) {
            EarningsCallInitializationDomain domain = ((EarningsCallUIState.GetSymbolEarningsCallDataSuccess) state).getDomain();

            EarningsCallCTA buttonState = domain.getCta();
            FragmentActivity activity = getActivity();
            if (activity != null) {
                if (buttonState == EarningsCallCTA.UP_SYMB_EARN_TAB) {
                    sharedViewModel.trackEarningsCallClick(
                            EarningsCallLocationProperties.EARNINGS_CALENDAR,
                            EarningsCallClickLiveEventUnit.CAROUSEL,
                            domain.getSymbol(), domain.getEventId(), EarningsCallEventStatus.PRE_CHAT,
                            domain.getEventTitle(), domain.getEventType()
                    );
                    ((MainActivity) activity).openEarningsCall(domain, null, false);
                }

                if (buttonState == EarningsCallCTA.LIVE_SYMB_EARN_TAB) {
                    sharedViewModel.trackEarningsCallClick(
                            EarningsCallLocationProperties.EARNINGS_CALENDAR,
                            EarningsCallClickLiveEventUnit.CAROUSEL,
                            domain.getSymbol(), domain.getEventId(), EarningsCallEventStatus.LIVE,
                            domain.getEventTitle(), domain.getEventType()
                    );
                    ((MainActivity) activity).openEarningsCall(domain, null, false);
                }
            }
            // Runs even when the activity is gone, so the shared model records the stream as
            // opened either way.
            sharedViewModel.onStreamOpened(domain.getStreamId());
        }
    }

    /**
     * The first delivery builds the adapter through showCalendar, which also shows the toolbar and
     * hides the spinner. The data is then pushed to the adapter in every case.
     */
    private void onCalendarLoaded(CalendarResponse calendarResponse) {
        this.calendarResponse = calendarResponse;
        if (adapter == null) {
            showCalendar(calendarResponse, null);
        }
        adapter.setCalendar(calendarResponse);
    }

    private void onNavigateBack(View view) {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    private void observeRefreshState() {
        // The shared model is activity-scoped, but the lifecycle owner is this view, so the
        // subscription ends in onDestroyView.
        sharedViewModel.getCarouselInitialized().observe(getViewLifecycleOwner(), this::onRefreshRequested);
    }

    private void observeStreams() {
        sharedViewModel.getStreamsState().observe(getViewLifecycleOwner(), this::handleStreamsState);
    }
    private void observeSymbolSelection() {
        sharedViewModel.getSelectedSymbol().observe(getViewLifecycleOwner(), this::onSymbolSelected);
    }

    private void observeCalendar() {
        calendarViewModel.getCalendar().observe(getViewLifecycleOwner(), this::onCalendarLoaded);
    }

    @Override
    public void onItemClick(int position) {
        //tap from calendar -- track analytic
        Earnings earnings = calendarResponse.orderedEarnings.get(position);
        // A set removes a symbol listed twice on one day. HashSet order is unspecified, so the
        // joined string's order can vary.
        HashSet<String> symbols = new HashSet<>();

        for (int i = 0; i < earnings.stocks.size(); i++) {
            symbols.add(earnings.stocks.get(i).symbol);
        }

        String joined = TextUtils.join(",", symbols);

        HashMap<String, String> trackingAttributes = new HashMap<>();
        // Year, month and day number are joined with hyphens exactly as stored, without padding.
        trackingAttributes.put("EarningsDay", earnings.year + "-" + earnings.month + "-" + earnings.dateNumber);
        trackingAttributes.put("Symbols", joined);

        Analytics.track("Change Earnings Day", trackingAttributes);
        loadDay(position);
    }

    /**
     * Opens the symbol through MainActivity right away, unlike navigateToSymbol, which routes
     * through the parent fragment.
     */
    public void onSymbolClicked(String symbol) {
        GeneralUtils.log("symbol_from_earnings " + (symbol != null ? symbol : "no name"));

        if (getActivity() != null) {
            ((MainActivity) getActivity()).goToSymbol(symbol);
        }
    }

    public void loadDay(int day) {
        presenter.selectDay(calendarResponse, day);
    }

    public void loadMoreCalendar() {
        presenter.loadMore(calendarResponse);
    }

    public void reloadCalendar() {
        presenter.reload(calendarResponse);
    }

    public void applyFilter(String exchangeName, String marketCapName) {
        presenter.applyFilter(calendarResponse, exchangeName, marketCapName);
    }

    /**
     * Passes the symbol to the parent fragment as a fragment result.
     *
     * @param symbol The symbol to navigate to
     */
    public void navigateToSymbol(String symbol) {
        GeneralUtils.log("symbol_from_earnings " + (symbol != null ? symbol : "no name"));

        Bundle result = new Bundle();
        result.putString("MARKET_SYMBOL", symbol);
        // The parent must listen for this request key and read the symbol under MARKET_SYMBOL.
        // Nothing is delivered without such a listener.
        getParentFragmentManager().setFragmentResult("NAVIGATE_TO_SYMBOL", result);
    }

    @Override
    public void onQuartrClicked() {
        FragmentActivity activity = getActivity();

        // Opens a fixed external URL through MainActivity, and only while attached.
        if (activity != null) {
            ((MainActivity) activity).openUrl("https://quartr.com/products/quartr-api?utm_source=sampleapp&utm_medium=api");
        }
    }

    @Override
    public void onCarouselDismissed() {
    }

    @Override
    public void onCarouselSymbolClicked(String symbol) {
        // The result comes back through observeSymbolEarnings to handleSymbolEarningsState, which
        // decides whether to open the call.
        symbolViewModel.loadSymbolData(symbol);
    }

    public void observeSymbolEarnings() {
        symbolViewModel.getSymbolDataState().observe(getViewLifecycleOwner(), this::handleSymbolEarningsState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_earnings_calendar,
                container, false);
    }


    @Override
    public void onDestroy() {
        // Runs after onDestroyView has already detached the adapter, so only the reference is
        // dropped here.
        adapter = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            // The presenter object itself is kept, so the next onViewCreated reattaches it rather
            // than making a new one.
            presenter.release();
        }
        if (adapter != null) {
            adapter.detach();
        }
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(null);
        }
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // Streams are fetched only while a view exists, because their observers are bound to
            // the view lifecycle.
            if (getView() != null) {
                sharedViewModel.fetchStreams();
            }
            // The watchlist is reapplied only when the user, the watchlist and its symbols are all
            // present, the view model reports a change, and a calendar has already loaded.
            if (STApplication.getCurrentUser() != null && STApplication.getCurrentUser().watchlist != null && STApplication.getCurrentUser().watchlist.symbols != null) {
                if (calendarViewModel.hasWatchlistChanged(STApplication.getCurrentUser().watchlist)) {
                    if (calendarResponse != null) {
                        calendarViewModel.applyWatchlist(calendarResponse, STApplication.getCurrentUser().watchlist.symbols);
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        GeneralUtils.log("EarningsCalendar");

        recyclerView = view.findViewById(R.id.recyclerView);
        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);

        // Created and observed before the presenter so a calendar arriving through the view model
        // finds its observer in place.
        calendarViewModel = new ViewModelProvider(this).get(EarningsCalendarViewModel.class);
        if (STApplication.getCurrentUser() != null) {
            calendarViewModel.setWatchlist(STApplication.getCurrentUser().watchlist);
        }
        observeCalendar();

        if (presenter == null) {
            presenter = new EarningsCalendarPresenter();
        }

        // First display: the toolbar stays hidden and a spinner shows until a calendar arrives. On
        // later views the cached response is drawn at once and today's column is selected.
        if (calendarResponse == null) {
            view.findViewById(R.id.main_toolbar).setVisibility(View.GONE);
            presenter.loadCalendar();
            setLoading(true);
        } else {
            showToolbar(view);

            // A new adapter is built on every view creation because the RecyclerView is new, even
            // when the old adapter field is still set.
            adapter = new EarningsCalendarAdapter(this, calendarResponse, themeManager.getThemeMode());
            recyclerView.setAdapter(adapter);

            int dayPos = getStartDayOffset(calendarResponse);
            adapter.setSelectedPosition(dayPos);
            presenter.selectDay(calendarResponse, dayPos);
        }

        presenter.attach(this);
        // Activity scope lets other screens share the stream and selected-symbol state, while the
        // symbol model below lives only as long as this fragment.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(EarningsCallSharedViewModel.class);
        symbolViewModel = new ViewModelProvider(this).get(EarningsCallSymbolWithDataViewModel.class);

        observeSymbolEarnings();
        // Subscribed before initCarousel so the carousel-initialized change reaches
        // onRefreshRequested.
        observeRefreshState();
        sharedViewModel.initCarousel();
    }

    /**
     * Throws if called before any calendar has created the adapter or after onDestroy.
     */
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the toolbar as the action bar, titled, with back navigation.
     */
    private void showToolbar(View root) {
        // Requires an attached AppCompatActivity, whose action bar is non-null right after
        // setSupportActionBar.
        toolbar = root.findViewById(R.id.main_toolbar);
        toolbar.setVisibility(View.VISIBLE);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Earnings Calendar");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Back navigation pops the activity's back stack rather than finishing it.
        toolbar.setNavigationOnClickListener(view1 -> onNavigateBack(view1));
    }

    public void showCalendar(CalendarResponse calendarResponse, HashMap<String, String> filter) {
        // Replaces any earlier adapter, so a second call resets the selection and adapter state.
        adapter = new EarningsCalendarAdapter(this, calendarResponse, themeManager.getThemeMode());
        recyclerView.setAdapter(adapter);

        this.calendarResponse = calendarResponse;

        // Selects today's column in the adapter and tells the presenter, so both agree on the
        // opening day.
        int dayPos = getStartDayOffset(calendarResponse);
        adapter.setSelectedPosition(dayPos);
        presenter.selectDay(calendarResponse, dayPos);

        showToolbar(getView());

        setLoading(false);
    }

    public void trackCalendarViewed(CalendarResponse calendarResponse) {
        // Also stores the response, so later presenter calls use this copy.
        this.calendarResponse = calendarResponse;
        HashMap<String, String> trackingAttributes = new HashMap<>();
        trackingAttributes.put("Context", "Discover");

        Analytics.track("Viewed Earnings Calendar", trackingAttributes);
    }

    /**
     * Needs the fragment's view to exist, because the spinner is looked up in it.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            getView().findViewById(R.id.waitIndicator).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.waitIndicator).setVisibility(View.GONE);
        }
    }

    public void showSymbol(String symbol) {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).showSymbol(symbol);
        }
    }

    public void updateCalendarWatchlist(CalendarResponse calendarResponse) {
        // The response is stored even when there is no watchlist to apply.
        this.calendarResponse = calendarResponse;
        if (STApplication.getCurrentUser() != null && STApplication.getCurrentUser().watchlist != null && STApplication.getCurrentUser().watchlist.symbols != null) {
            if (this.calendarResponse != null) {
                calendarViewModel.applyWatchlist(this.calendarResponse, STApplication.getCurrentUser().watchlist.symbols);
            }
        }
    }

    /**
     * These adapter delegates need the adapter to exist, which holds only between the first
     * calendar display and onDestroy.
     */
    public void refreshAdapterData() {
        adapter.refreshData();
    }

    public void updateAdapterFilter(HashMap<String, String> filter, int position) {
        adapter.updateFilter(filter, position);
    }

    public void expandAdapter() {
        adapter.expand();
    }

    public void collapseAdapter() {
        adapter.collapse();
    }
}
