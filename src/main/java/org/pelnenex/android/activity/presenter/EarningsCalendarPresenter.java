/*
 * Loads an earnings calendar for a fragment held through a weak reference. loadInitialCalendar
 * fetches the calendar and sorts its days by date, then either hands it to the fragment when the
 * user has watchlist symbols or fetches quotes and sparklines for today's first symbols. Further
 * weeks are fetched forward, backward or as a replacement and merged into the caller's
 * CalendarResponse, after which the fragment's adapter is expanded, refreshed or collapsed.
 * Requests subscribe on a worker scheduler and deliver on the main thread; two Subscription fields
 * stop a second request of the same kind while one is active, and release() cancels both and drops
 * the view.
 */
package org.pelnenex.android.activity.presenter;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.pelnenex.android.activity.activity.MainActivity;
import org.pelnenex.android.activity.activity.STApplication;
import org.pelnenex.android.activity.analytics.Analytics;
import org.pelnenex.android.activity.managers.Experience;
import org.pelnenex.android.activity.managers.LocaleManager;
import org.pelnenex.android.activity.model.SparklineResponse;
import org.pelnenex.android.activity.model.calendar.CalendarResponse;
import org.pelnenex.android.activity.model.calendar.Earnings;
import org.pelnenex.android.activity.model.calendar.Stock;
import org.pelnenex.android.activity.model.symbol.SymbolPrices;
import org.pelnenex.android.activity.network.NetworkManager;
import org.pelnenex.android.activity.network.interfaces.EarningCalendarService;
import org.pelnenex.android.activity.network.interfaces.QuotesService;
import org.pelnenex.android.activity.ui.fragment.EarningsCalendarFragment;
import org.pelnenex.android.activity.util.RXSchedulers;
import org.pelnenex.android.activity.util.SparklineUtils;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class EarningsCalendarPresenter {

    /**
     * Shared by the initial load, today's quotes, a day's quotes and sparklines;
     * loadInitialCalendar and loadDayQuotes start only when it is null or unsubscribed, while
     * loadTodayCalendar and loadSparklines overwrite it without checking.
     */
    Subscription mainSubscription;
    /**
     * Guards loadCalendarWeek: a week request made while another is still active is dropped
     * without notice.
     */
    Subscription weekSubscription;

    /**
     * Null after release(); view calls go through isViewAttached so that a released or collected
     * fragment gets no callbacks.
     */
    private WeakReference viewReference;
    /**
     * Cap on how many of a day's stock entries fetchQuoteDetails puts into one quote request.
     */
    private final int maxSymbolCount = 500;

    /**
     * If either date is null, the endpoint is called with the country code alone; otherwise the
     * range is passed as given, in the yyyy-MM-dd form that loadNextWeek and loadPreviousWeek
     * build.
     */
    private Observable requestEarningsCalendar(String startDate, String endDate) {
        if (startDate == null || endDate == null) {
            return NetworkManager.getApiRetrofit().create(EarningCalendarService.class).getEarningsCalendar(getCountryCode());
        } else {
            return NetworkManager.getApiRetrofit().create(EarningCalendarService.class).getEarningsCalendar(getCountryCode(), startDate, endDate);
        }
    }

    /**
     * symbols is a comma-separated list such as "A,B,C".
     */
    private Observable requestSymbolDetails(String symbols) {
        return NetworkManager.getQuotesRetrofit().create(QuotesService.class).getSymbolDetails2(symbols);
    }

    private Observable requestSparklines(String symbols) {
        return NetworkManager.getQuotesRetrofit().create(QuotesService.class).getSparkLines(symbols);
    }

    private String getCountryCode() {
        // "IN" for the India experience, "US" for every other experience.
        if (LocaleManager.INSTANCE.getExperience() == Experience.India) {
            return "IN";
        }

        return "US";
    }

    /**
     * Selects how loadCalendarWeek merges a fetched week: BACK and FORWARD add its days to the
     * current map and widen dateFrom or dateTo, while REPLACE swaps in the fetched range and map.
     */
    static enum CALENDAR_ACTION {
        BACK, FORWARD, REPLACE
    }

    /**
     * Used with onErrorReturn so a failed quote request yields null instead of ending the zip with
     * an error.
     */
    private static HashMap emptyQuotesOnError(Throwable e) {
        return null;
    }

    /**
     * Same role for sparklines: a failed request yields null, so the zip still emits one pair.
     */
    private static SparklineResponse emptySparklineOnError(Throwable e) {
        return null;
    }

    /**
     * Zip combiner, run on the thread the zipped requests emit on, before observeOn takes effect,
     * which is why the UI call is posted to the main looper. It always returns true; the value
     * only signals onNext.
     */
    private Boolean mergeAndShowCalendar(CalendarResponse calendar, HashMap quotes, SparklineResponse sparklines) {
        if (!isViewAttached()) return true;

        // Called before the null check, so it also receives the null values from the error
        // fallbacks.
        SparklineUtils.INSTANCE.attachSparklineFloats(quotes, sparklines);

        // With no quotes the calendar is not shown, yet the subscriber still completes and clears
        // the loading state.
        if (quotes != null) {
            new Handler(Looper.getMainLooper()).post(() -> EarningsCalendarPresenter.this.showCalendar(calendar, quotes));
        }
        return true;
    }

    private void showCalendar(CalendarResponse currentCalendar, HashMap quotes) {
        if (isViewAttached()) {
            ((EarningsCalendarFragment) viewReference.get()).showCalendar(currentCalendar, quotes);
        }
    }

    /**
     * Users with watchlist symbols get the calendar handed to the fragment; everyone else gets
     * today's quotes loaded here first.
     */
    private void dispatchCalendar(CalendarResponse earnings) {
        if ((STApplication.getCurrentUser() != null) && (STApplication.getCurrentUser().watchlist != null) && (STApplication.getCurrentUser().watchlist.symbols != null)) {
            ((EarningsCalendarFragment) viewReference.get()).updateCalendarWatchlist(earnings);
        } else {
            loadTodayCalendar(earnings);
        }
    }

    /**
     * Builds one quote request from a day's stocks. The cap counts list entries before the HashSet
     * drops duplicates, so 600 entries send at most 500 symbols, fewer if some repeat, in HashSet
     * order rather than list order. A day with no stocks sends an empty symbol string.
     */
    private Observable fetchQuoteDetails(Earnings day) {
        HashSet<String> syms = new HashSet<>();

        // First symbols of the day
        int maxSymbols = day.stocks.size();

        if (maxSymbols > maxSymbolCount) {
            maxSymbols = maxSymbolCount;
        }

        for (int i = 0; i < maxSymbols; i++) {
            syms.add(day.stocks.get(i).symbol);
        }

        StringBuilder symbols = new StringBuilder("");

        for (String sym : syms) {
            symbols.append(sym).append(",");
        }

        // Drops the trailing comma, so "A,B," becomes "A,B"; an empty builder is left as it is.
        if (symbols.length() > 0) {
            symbols.deleteCharAt(symbols.length() - 1);
        }

        return requestSymbolDetails(symbols.toString());
    }

    /**
     * Today's key is formatted in the device's default time zone; if the calendar has no entry for
     * it, both requests go out with an empty symbol string.
     */
    private void loadTodayCalendar(CalendarResponse earnings) {
        HashSet<String> syms = new HashSet<>();
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");

        Date currDate = new Date();
        String date = ft.format(currDate);

        if (earnings.earnings.get(date) != null) {
            Earnings day = earnings.earnings.get(date);

            // First 5 symbols of the day
            int maxValue = 5;

            // Takes at most five entries: 3 stocks give 3, and 8 give the first 5.
            if (day.stocks.size() < 5) {
                maxValue = day.stocks.size();
            }

            for (int i = 0; i < maxValue; i++) {
                syms.add(day.stocks.get(i).symbol);
            }
        }

        StringBuilder symbols = new StringBuilder("");

        for (String sym : syms) {
            symbols.append(sym).append(",");
        }

        if (symbols.length() > 0) {
            symbols.deleteCharAt(symbols.length() - 1);
        }

        String finalSymbols = symbols.toString();

        // zip emits once both requests finish; the error fallbacks make each side emit null
        // instead of failing, so onError sees mainly failures thrown while merging.
        mainSubscription = Observable.zip(requestSymbolDetails(finalSymbols).onErrorReturn(e -> emptyQuotesOnError(e))
                        , requestSparklines(finalSymbols).onErrorReturn(e -> emptySparklineOnError(e)), (quotes, sparklines) -> mergeAndShowCalendar(earnings, quotes, sparklines))
                .observeOn(
                        RXSchedulers.MAIN_THREAD.getScheduler())
                    .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .subscribe(new Subscriber<Boolean>() {
                    // Loading is cleared on completion or error, never in onNext.
                    @Override public void onCompleted() {
                        if (isViewAttached()) {
                            ((EarningsCalendarFragment) (viewReference.get())).setLoading(false);
                        }
                    }

                    @Override public void onError(Throwable e) {
                        if (isViewAttached()) {
                            ((EarningsCalendarFragment) (viewReference.get())).setLoading(false);
                        }

                        MainActivity mainActivity = STApplication.mainActivity;
                        if (mainActivity != null) {
                            mainActivity.reportError(e);
                        }
                    }

                    @Override public void onNext(Boolean ok) {
                    }
                });
    }

    /**
     * Merges sparkline points into the given quotes map, then refreshes the adapter. It replaces
     * mainSubscription without checking whether a request is active.
     */
    private void loadSparklines(String symbols, HashMap quotes) {
        mainSubscription = requestSparklines(symbols).observeOn(
                RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .subscribe(new Subscriber<SparklineResponse>() {
                    @Override
                    public void onNext(SparklineResponse sparkLineResponse) {
                        if (!isViewAttached()) {
                            return;
                        }

                        for (Object key : quotes.keySet()) {
                            String symbol = key.toString();
                            // The response is looked up by the same key as the quote, so only
                            // symbols that have a quote can get a sparkline.
                            Object obj = sparkLineResponse.get(symbol);

                            // Couldn't find anything...
                            if (obj == null || obj.getClass() != ArrayList.class) {
                                // The check is on the exact class, so a sparkline stored as any
                                // other List type is skipped as well.
                                continue;
                            }

                            ArrayList sparkline = (ArrayList) obj;
                            SymbolPrices sym = (SymbolPrices) quotes.get(symbol);

                            if (sym != null) {
                                // A fresh list replaces any earlier series, so a symbol whose
                                // points all lack Close ends up with an empty series.
                                sym.sparklineFloat = new ArrayList<>();

                                for (Object point : sparkline) {
                                    Map pointMap = (Map) point;
                                    // Each point holds a Double under "Close", which is how Gson
                                    // reads untyped JSON numbers; a point without one is skipped.
                                    Double close = (Double) pointMap.get("Close");
                                    if (close == null) {
                                        continue;
                                    }
                                    sym.sparklineFloat.add(close.floatValue());
                                }
                            }
                        }

                        // One refresh after every symbol is processed, not once per symbol.
                        if (isViewAttached()) {
                           ((EarningsCalendarFragment) (viewReference.get())).refreshAdapter();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged and reported; the view and its loading state
                        // are left unchanged.
                        e.printStackTrace();

                        // Record error
                        MainActivity mainActivity = STApplication.mainActivity;
                        if (mainActivity != null) {
                            mainActivity.reportError(e);
                        }
                    }
                });
    }

    private void loadCalendarWeek(CalendarResponse currentCalendar, String startDate, String endDate, CALENDAR_ACTION action) {
        // Only one week request at a time; a call made while one is active does nothing.
        if (weekSubscription == null || weekSubscription.isUnsubscribed()) {
            weekSubscription = requestEarningsCalendar(startDate, endDate).observeOn(
                    RXSchedulers.MAIN_THREAD.getScheduler())
                    .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                    .subscribe(new Subscriber<CalendarResponse>() {
                        @Override
                        public void onNext(CalendarResponse week) {
                            // A null week, a null earnings map or a detached view leaves the
                            // calendar unchanged and makes no adapter call.
                            if (week != null && week.earnings != null && isViewAttached()) {
                                // Merge old weeks with new one
                                if (action != CALENDAR_ACTION.REPLACE) {
                                    // A date fetched again replaces the old day object, so its
                                    // transient fields, including selected, start again from
                                    // defaults; the ordering below refills fullDate and
                                    // dateMilliseconds for every day.
                                    currentCalendar.earnings.putAll(week.earnings);
                                    // BACK only moves the start of the range back; FORWARD only
                                    // moves the end forward.
                                    if (action == CALENDAR_ACTION.BACK) {
                                        currentCalendar.dateFrom = week.dateFrom;
                                    } else {
                                        currentCalendar.dateTo = week.dateTo;
                                    }
                                } else {
                                    currentCalendar.dateFrom = week.dateFrom;
                                    currentCalendar.dateTo = week.dateTo;
                                    currentCalendar.earnings = week.earnings;
                                }

                                ArrayList<Integer> calendarDates = new ArrayList<>();

                                for (int i = 0; i < currentCalendar.earnings.size(); i++) {
                                    calendarDates.add(i);
                                }

                                // Order the days
                                currentCalendar.orderedEarnings = new ArrayList<>();

                                // Keys that fail to parse are logged and left out of
                                // orderedEarnings but stay in the map.
                                for (String aDate : currentCalendar.earnings.keySet()) {
                                    SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
                                    try {
                                        Date newDate = ft.parse(aDate);
                                        long dateMilli = newDate.getTime();
                                        Earnings day = currentCalendar.earnings.get(aDate);
                                        day.dateMilliseconds = dateMilli;
                                        day.fullDate = aDate;
                                        currentCalendar.orderedEarnings.add(day);
                                    } catch (ParseException e) {
                                        Log.e("Calendar", "Calendar parse exception");
                                    }

                                }

                                // Order by time
                                for (int i = 0; i < currentCalendar.orderedEarnings.size(); i++) {
                                    // With the outer loop this sorts ascending by swapping any
                                    // later, earlier-dated day into position i. For [Wed, Mon,
                                    // Tue], i=0 swaps in Mon, giving [Mon, Wed, Tue]; i=1 swaps in
                                    // Tue, giving [Mon, Tue, Wed]. Equal dates never swap.
                                    for (int j = i; j < currentCalendar.orderedEarnings.size(); j++) {
                                        Earnings day1 = currentCalendar.orderedEarnings.get(i);
                                        Earnings day2 = currentCalendar.orderedEarnings.get(j);

                                        if (day2.dateMilliseconds < day1.dateMilliseconds) {
                                            currentCalendar.orderedEarnings.set(i, day2);
                                            currentCalendar.orderedEarnings.set(j, day1);
                                        }
                                    }
                                }

                                // FORWARD expands the adapter, BACK refreshes its data, and
                                // REPLACE collapses it.
                                if (action == CALENDAR_ACTION.FORWARD) {
                                    ((EarningsCalendarFragment) (viewReference.get()))
                                            .expandAdapter();
                                } else if (action == CALENDAR_ACTION.BACK) {
                                    ((EarningsCalendarFragment) (viewReference.get())).refreshAdapterData();
                                } else {
                                    ((EarningsCalendarFragment) (viewReference.get())).collapseAdapter();
                                }
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Shows a message for the failure before it is reported.
                            handleError(e, true);
                            MainActivity mainActivity = STApplication.mainActivity;
                            if (mainActivity != null) {
                                mainActivity.reportError(e);
                            }
                        }
                    });
        }
    }

    /**
     * Picks the message shown: the server's message for an HTTP error, a connection message for an
     * unknown host, and a generic one otherwise. A detached view gets nothing and the trace is not
     * printed.
     */
    private void handleError(Throwable e, boolean recordError) {
        if (!isViewAttached()) return;

        if (e instanceof HttpException) {
            ((EarningsCalendarFragment) viewReference.get()).showSymbol(NetworkManager.getErrorMessage(e));
        } else if (e instanceof UnknownHostException) {
            ((EarningsCalendarFragment) viewReference.get()).showSymbol(
                    "Network connection problem. Please check your internet connection.");
        } else {
            ((EarningsCalendarFragment) viewReference.get()).showSymbol(
                    "Unable to retrieve all calendar data.");
        }

        e.printStackTrace();
    }

    /**
     * Cancels both requests and drops the view; callbacks already posted to the main looper check
     * isViewAttached again and then do nothing.
     */
    public void release() {
        if (mainSubscription != null && !mainSubscription.isUnsubscribed()) {
            mainSubscription.unsubscribe();
        }

        if (weekSubscription != null && !weekSubscription.isUnsubscribed()) {
            weekSubscription.unsubscribe();
        }

        // After this, every isViewAttached check is false until attachView is called again.
        viewReference = null;
    }

    /**
     * Must be called before any load, or each result finds no view and is discarded.
     */
    public void attachView(EarningsCalendarFragment view) {
        this.viewReference = new WeakReference<>(view);
    }

    public void loadInitialCalendar() {
        // Skipped entirely while mainSubscription is active.
        if (mainSubscription == null || mainSubscription.isUnsubscribed()) {
            mainSubscription = requestEarningsCalendar(null, null).observeOn(RXSchedulers.MAIN_THREAD.getScheduler()).subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                    .subscribe(new Subscriber<CalendarResponse>() {
                        @Override public void onCompleted() {
                        }

                        @Override public void onError(Throwable e) {
                            if (isViewAttached()) {
                                ((EarningsCalendarFragment) (viewReference.get())).setLoading(false);
                            }
                            handleError(e, true);

                            // Record error
                            MainActivity mainActivity = STApplication.mainActivity;
                            if (mainActivity != null) {
                                mainActivity.reportError(e);
                            }
                        }

                        @Override public void onNext(CalendarResponse earnings) {
                            if (!isViewAttached()) {
                                return;
                            }

                            // A null response or map dispatches nothing, and loading is not
                            // cleared on this path.
                            if (earnings != null && earnings.earnings != null) {
                                ArrayList<Integer> calendarDates = new ArrayList<>();

                                for (int i = 0; i < earnings.earnings.size(); i++) {
                                    calendarDates.add(i);
                                }

                                // Order the days
                                earnings.orderedEarnings = new ArrayList<>();

                                // Days are ordered the same way as in loadCalendarWeek:
                                // unparseable keys are left out, then the list is sorted
                                // ascending.
                                for (String date : earnings.earnings.keySet()) {
                                    SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
                                    try {
                                        Date newDate = ft.parse(date);
                                        long dateMilli = newDate.getTime();
                                        Earnings day = earnings.earnings.get(date);
                                        day.fullDate = date;
                                        day.dateMilliseconds = dateMilli;
                                        earnings.orderedEarnings.add(day);
                                    } catch (ParseException e) {
                                        Log.e("Calendar", "Calendar parse exception");
                                    }

                                }

                                // Order by time
                                for (int i = 0; i < earnings.orderedEarnings.size(); i++) {
                                    for (int j = i; j < earnings.orderedEarnings.size(); j++) {
                                        Earnings day1 = earnings.orderedEarnings.get(i);
                                        Earnings day2 = earnings.orderedEarnings.get(j);

                                        if (day2.dateMilliseconds < day1.dateMilliseconds) {
                                            earnings.orderedEarnings.set(i, day2);
                                            earnings.orderedEarnings.set(j, day1);
                                        }
                                    }
                                }

                                // Ends the initial request before dispatching, so the guard in
                                // loadDayQuotes no longer sees it as active; on the non-watchlist
                                // path loadTodayCalendar then reassigns the field.
                                mainSubscription.unsubscribe();
                                dispatchCalendar(earnings);
                            }
                        }
                    });
        }
    }

    /**
     * index selects a day in orderedEarnings and must be in range. Quotes for that day go to the
     * fragment's filter along with the index, then sparklines for the same day are merged into
     * those quotes.
     */
    public void loadDayQuotes(CalendarResponse earnings, final int index) {
        if (earnings != null && earnings.orderedEarnings != null) {
            if (mainSubscription == null || mainSubscription.isUnsubscribed()) {
                // Runs only while mainSubscription is idle, so a tap during any other main request
                // is ignored.
                mainSubscription = fetchQuoteDetails(earnings.orderedEarnings.get(index)).observeOn(
                        RXSchedulers.MAIN_THREAD.getScheduler())
                        .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                        .subscribe(new Subscriber<HashMap<String, SymbolPrices>>() {
                            @Override
                            public void onNext(HashMap quotes) {
                                if (!isViewAttached()) {
                                    return;
                                }

                                ((EarningsCalendarFragment) (viewReference.get()))
                                        .updateAdapterFilter(quotes, index);
                                // Lists every stock of the day, without the 500 cap and keeping
                                // duplicates; only symbols that have a quote receive a series.
                                StringBuilder symbols = new StringBuilder("");

                                for (Stock stock : earnings.orderedEarnings.get(index).stocks) {
                                    symbols.append(stock.symbol).append(",");
                                }

                                if (symbols.length() > 0) {
                                    symbols.deleteCharAt(symbols.length() - 1);
                                }

                                loadSparklines(symbols.toString(), quotes);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Failures are logged and reported; the view is not told.
                                e.printStackTrace();

                                // Record error
                                MainActivity mainActivity = STApplication.mainActivity;
                                if (mainActivity != null) {
                                    mainActivity.reportError(e);
                                }
                            }
                        });
            }
        }
    }

    public void loadNextWeek(CalendarResponse currentCalendar) {
        // Anchors on the latest sorted day, so orderedEarnings must hold at least one day.
        long lastDay = currentCalendar.orderedEarnings.get(currentCalendar.orderedEarnings.size() - 1).dateMilliseconds;
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");

        Calendar startTime = Calendar.getInstance();
        // Requests 3 to 7 days after the last ordered day: if that day is a Friday, this is the
        // next Monday to Friday. Days are added on the calendar, so a daylight-saving change does
        // not shift the date.
        startTime.setTimeInMillis(lastDay);
        startTime.add(Calendar.DATE, 3);
        String fromDate = ft.format(startTime.getTime());

        Calendar endTime = Calendar.getInstance();
        endTime.setTimeInMillis(lastDay);
        endTime.add(Calendar.DATE, 7);
        String endDate = ft.format(endTime.getTime());

        // Analytics
        HashMap<String, String> data = new HashMap<>();
        // Logs the start date of the requested week.
        data.put("EarningsWeek", fromDate);
        Analytics.logEvent("Change Earnings Week", data);

        loadCalendarWeek(currentCalendar, fromDate, endDate, CALENDAR_ACTION.FORWARD);
    }

    /**
     * Anchors on the earliest sorted day and asks for 7 to 3 days before it: if that day is a
     * Monday, this is the previous Monday to Friday. Calendar.add works on calendar days, so a
     * daylight-saving change does not shift the dates.
     */
    public void loadPreviousWeek(CalendarResponse currentCalendar) {
        long lastDay = currentCalendar.orderedEarnings.get(0).dateMilliseconds;
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");

        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(lastDay);
        startDate.add(Calendar.DATE, -7);
        String fromDate = ft.format(startDate.getTime());

        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(lastDay);
        endDate.add(Calendar.DATE, -3);
        String toDate = ft.format(endDate.getTime());

        // Analytics
        HashMap<String, String> data = new HashMap<>();
        data.put("EarningsWeek", fromDate);
        Analytics.logEvent("Change Earnings Week", data);

        loadCalendarWeek(currentCalendar, fromDate, toDate, CALENDAR_ACTION.BACK);
    }

    /**
     * False after release() or once the fragment has been garbage-collected.
     */
    boolean isViewAttached() {
        return viewReference != null && viewReference.get() != null;
    }

    /**
     * Fetches an explicit range and replaces the whole calendar; a null date falls back to the
     * default request that sends only the country code.
     */
    public void replaceCalendar(CalendarResponse currentCalendar, String startDate, String endDate) {
        loadCalendarWeek(currentCalendar, startDate, endDate, CALENDAR_ACTION.REPLACE);
    }
}
