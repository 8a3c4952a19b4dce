/*
 * Loads the data for a Discover screen: market index quotes with sparklines, an earnings calendar
 * with quotes for today's reporters, autocomplete search, symbol prices, and follow or unfollow
 * actions on users. The fragment is held through a weak reference that attach sets and detach
 * clears, and every asynchronous callback checks isFragmentAttached before it touches the
 * fragment. startLoading starts two chains. loadIndices fetches the index list once, caches a
 * comma-joined symbol string, then zips a details request with a sparkline request. loadCalendar
 * sorts the earnings days by date, then either hands them to the fragment or fetches prices for
 * today's symbols through loadTodayQuotes. Network work is subscribed on the worker scheduler and
 * observed on the main one, and each stream is kept in a Subscription field so that later calls
 * can cancel it or skip while it runs.
 */
package org.pelnenex.android.activity.presenter.Discover;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.pelnenex.android.activity.activity.STApplication;
import org.pelnenex.android.activity.analytics.Analytics;
import org.pelnenex.android.activity.managers.Experience;
import org.pelnenex.android.activity.managers.LocaleManager;
import org.pelnenex.android.activity.model.FollowUserResponse;
import org.pelnenex.android.activity.model.SearchResponse;
import org.pelnenex.android.activity.model.SparklineResponse;
import org.pelnenex.android.activity.model.calendar.CalendarResponse;
import org.pelnenex.android.activity.model.calendar.Earnings;
import org.pelnenex.android.activity.model.symbol.IndexItem;
import org.pelnenex.android.activity.model.symbol.IndicesResponse;
import org.pelnenex.android.activity.model.symbol.SymbolPrices;
import org.pelnenex.android.activity.network.NetworkManager;
import org.pelnenex.android.activity.network.interfaces.EarningCalendarService;
import org.pelnenex.android.activity.network.interfaces.QuotesService;
import org.pelnenex.android.activity.network.interfaces.SymbolInterface;
import org.pelnenex.android.activity.network.interfaces.UserInterface;
import org.pelnenex.android.activity.ui.fragment.Discover.DiscoverFragment;
import org.pelnenex.android.activity.util.RXSchedulers;
import org.pelnenex.android.activity.util.SparklineUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class DiscoverPresenter {
    /**
     * Null before attach and after detach; isFragmentAttached treats a null reference and a
     * cleared referent the same way.
     */
    private WeakReference fragmentRef;
    /**
     * Shared by follow and unfollow: while either request is in flight, any further call to either
     * method is ignored rather than queued.
     */
    private Subscription followSubscription;
    /**
     * Holds the calendar fetch first and then the today's-quotes zip that replaces it, so
     * loadCalendar stays blocked until both have finished.
     */
    private Subscription calendarSubscription;
    /**
     * Replaced on each loadSymbolPrices call, and the previous price request is cancelled first.
     */
    private Subscription symbolSubscription;
    /**
     * Holds the index-list fetch and then the watchlist quote zip; startLoading uses an active
     * value here as its "already loading" guard.
     */
    private Subscription dataSubscription;
    /**
     * Only the newest autocomplete request stays subscribed, so older results cannot overwrite
     * newer ones in the fragment.
     */
    private Subscription searchSubscription;
    /**
     * The IndexItem list that is sent to the fragment together with the prices: the whole response
     * list for India, otherwise a new list of at most the first three items.
     */
    private ArrayList indexItems;
    /**
     * Comma-joined index symbols such as "A,B,C". Once this is non-empty, loadIndices skips the
     * index fetch and only refreshes quotes.
     */
    private String indexSymbols;

    /**
     * Builds the follow request for the given id string; the UserInterface service is created anew
     * on each call.
     */
    private Observable followUser2Request(String userId) {
        return NetworkManager.getApiClient().create(UserInterface.class).followUser("", userId);
    }

    /**
     * Builds the unfollow request for the given id string; unfollowUser2 is its caller.
     */
    private Observable followRequest(String userId) {
        return NetworkManager.getApiClient().create(UserInterface.class).unfollowUser("", userId);
    }

    private Observable fetchIndices() {
        return NetworkManager.getApiClient().create(SymbolInterface.class).getIndices();
    }

    /**
     * "IN" for the India experience and "US" for every other experience; it scopes both earnings
     * calendar requests.
     */
    private String countryCode() {
        return LocaleManager.instance.getExperience() == Experience.India ? "IN" : "US";
    }

    private Observable fetchSymbolDetails(String symbols) {
        return NetworkManager.getQuotesClient().create(QuotesService.class).getSymbolDetails2(symbols);
    }

    private Observable fetchSparklines(String symbols) {
        return NetworkManager.getQuotesClient().create(QuotesService.class).getSparkLines(symbols);
    }

    /**
     * The date-range form is used only when both bounds are non-null; if either is null the
     * country-only form is sent. loadCalendar passes two nulls, so it always gets the country-only
     * form.
     */
    private Observable fetchEarningsCalendar(String from, String to) {
        return from != null && to != null
                ? NetworkManager.getCalendarClient().create(EarningCalendarService.class).getEarningsCalendar(this.countryCode(), from, to)
                : NetworkManager.getCalendarClient().create(EarningCalendarService.class).getEarningsCalendar(this.countryCode());
    }

    private Observable fetchAutoComplete(String query) {
        if (query.charAt(0) == '@') {
            if (query.length() < 2) {
                return Observable.just(new SearchResponse());
            } else {
                query = query.substring(1);
                return NetworkManager.getApiClient().create(UserInterface.class).getUserAutoComplete(query);
            }
        } else if (query.charAt(0) == '$') {
            return query.length() < 2 ? Observable.just(new SearchResponse())
                    : NetworkManager.getApiClient().create(SymbolInterface.class).getSymbolAutoComplete(query);
        } else {
            return NetworkManager.getApiClient().create(UserInterface.class).getCombinedAutoComplete(query);
        }
    }

    /**
     * Runs later on the main looper, so it checks attachment again: the fragment may have detached
     * after the post was queued.
     */
    private void notifyCalendarData(CalendarResponse response, HashMap prices) {
        if (this.isFragmentAttached()) {
            ((DiscoverFragment) this.fragmentRef.get()).updateCalendarPrices(response, prices);
        }

    }

    /**
     * Zip combiner for the calendar quotes. It runs upstream of observeOn, so it is not on the
     * main thread, and the fragment update is posted to the main looper instead. Prices are null
     * when the details request failed (see the fallbacks); then nothing is posted, and only the
     * subscriber's onCompleted clears loading. The Boolean is a placeholder that the subscriber
     * ignores.
     */
    private Boolean applyCalendarResult(CalendarResponse response, HashMap prices, SparklineResponse sparklines) {
        if (this.isFragmentAttached()) {
            SparklineUtils.instance.attachSparklineFloats(prices, sparklines);
            if (prices != null) {
                (new Handler(Looper.getMainLooper())).post(() -> this.notifyCalendarData(response, prices));
            }
        }

        return true;
    }

    private void notifyWatchlistData(HashMap prices) {
        if (this.isFragmentAttached()) {
            ((DiscoverFragment) this.fragmentRef.get()).updateIndicesFuturesPrices(this.indexItems, prices);
        }

    }

    /**
     * Same flow as applyCalendarResult, but for the index quotes; the fragment later receives the
     * indexItems field alongside these prices.
     */
    private Boolean applyWatchlistResult(HashMap prices, SparklineResponse sparklines) {
        if (this.isFragmentAttached()) {
            SparklineUtils.instance.attachSparklineFloats(prices, sparklines);
            if (prices != null) {
                (new Handler(Looper.getMainLooper())).post(() -> this.notifyWatchlistData(prices));
            }
        }

        return true;
    }

    /**
     * Users who have watchlist symbols get the sorted calendar directly. With no current user, no
     * watchlist or no symbol list, loadTodayQuotes fetches prices for today's reporters first and
     * delivers them with the calendar.
     */
    private void showCalendar(CalendarResponse response) {
        if (STApplication.getCurrentUser() != null && STApplication.getCurrentUser().watchlist != null && STApplication.getCurrentUser().watchlist.symbols != null) {
            ((DiscoverFragment) this.fragmentRef.get()).setCalendar(response);
        } else {
            this.loadTodayQuotes(response);
        }

    }

    /**
     * With cached symbols the index list is not fetched again. Otherwise any pending data stream
     * is cancelled before the new fetch is assigned, so two index fetches never run side by side.
     */
    private void loadIndices() {
        if (this.indexSymbols != null && !this.indexSymbols.isEmpty()) {
            this.loadWatchlistQuotes();
        } else {
            if (this.dataSubscription != null && !this.dataSubscription.isUnsubscribed()) {
                this.dataSubscription.unsubscribe();
            }

            this.dataSubscription = this.fetchIndices()
                    .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                    .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                    .subscribe(new Subscriber<IndicesResponse>() {
                        public void onNext(IndicesResponse response) {
                            // An empty or missing symbol list leaves indexSymbols unset and starts
                            // no quote load, so a later loadIndices call fetches the list again.
                            if (DiscoverPresenter.this.isFragmentAttached() && response != null && response.getSymbols() != null && response.getSymbols().size() > 0) {
                                StringBuilder builder = new StringBuilder();
                                // India shows every index. For example, [A,B,C,D] becomes
                                // "A,B,C,D", and the response list itself becomes indexItems.
                                if (LocaleManager.instance.getExperience() == Experience.India) {
                                    for (int i = 0; i < response.getSymbols().size(); ++i) {
                                        builder.append(((IndexItem) response.getSymbols().get(i)).getSymbol());
                                        if (i < response.getSymbols().size() - 1) {
                                            builder.append(",");
                                        }
                                    }

                                    DiscoverPresenter.this.indexSymbols = builder.toString();
                                    if (!DiscoverPresenter.this.indexSymbols.isEmpty()) {
                                        DiscoverPresenter.this.indexItems = response.getSymbols();
                                        DiscoverPresenter.this.loadWatchlistQuotes();
                                    }
                                } else {
                                    // only the first three indices are shown outside India
                                    int count = Math.min(response.getSymbols().size(), 3);

                                    // Example: with five indices A to E, count is 3, so the string
                                    // becomes "A,B,C" and indexItems holds A, B and C.
                                    int i;
                                    for (i = 0; i < count; ++i) {
                                        builder.append(((IndexItem) response.getSymbols().get(i)).getSymbol());
                                        if (i < count - 1) {
                                            builder.append(",");
                                        }
                                    }

                                    DiscoverPresenter.this.indexSymbols = builder.toString();
                                    if (!DiscoverPresenter.this.indexSymbols.isEmpty()) {
                                        // A new list of the same first three items is built so
                                        // that indexItems matches indexSymbols entry for entry.
                                        DiscoverPresenter.this.indexItems = new ArrayList<>();

                                        for (i = 0; i < count; ++i) {
                                            DiscoverPresenter.this.indexItems.add(response.getSymbols().get(i));
                                        }

                                        DiscoverPresenter.this.loadWatchlistQuotes();
                                    }
                                }

                                if (DiscoverPresenter.this.indexSymbols.endsWith(",")) {
                                    DiscoverPresenter.this.indexSymbols = DiscoverPresenter.this.indexSymbols.substring(0, DiscoverPresenter.this.indexSymbols.length() - 1);
                                }
                            }

                        }

                        public void onCompleted() {
                        }

                        // Clears the loading indicator and reports the error. indexSymbols stays
                        // unset, so the next loadIndices retries the index fetch.
                        public void onError(Throwable e) {
                            if (DiscoverPresenter.this.isFragmentAttached()) {
                                ((DiscoverFragment) DiscoverPresenter.this.fragmentRef.get()).setLoading(false);
                            }

                            STApplication.mainActivity.handleError(e);
                        }
                    });
        }

    }

    /**
     * Requires indexSymbols to be set, which both callers ensure. Each request's error is turned
     * into a null value so that one failure still lets the zip emit. The pair then goes to
     * applyWatchlistResult, which does the fragment update itself; the subscriber only handles
     * loading state and errors.
     */
    private void loadWatchlistQuotes() {
        this.dataSubscription = Observable
                .zip(this.fetchSymbolDetails(this.indexSymbols)
                .onErrorReturn(DiscoverPresenter::watchlistDetailsFallback),
                        this.fetchSparklines(this.indexSymbols)
                                .onErrorReturn(DiscoverPresenter::watchlistSparklineFallback),
                        (HashMap prices, SparklineResponse sparklines) -> DiscoverPresenter.this
                                .applyWatchlistResult(prices, sparklines))
                .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .subscribe(new Subscriber<Boolean>() {
                    public void onNext(Boolean result) {
                    }

                    // Loading is cleared when the zip completes. The price update reaches the
                    // fragment through the main-looper post made in the combiner.
                    public void onCompleted() {
                        if (DiscoverPresenter.this.isFragmentAttached()) {
                            ((DiscoverFragment) DiscoverPresenter.this.fragmentRef.get()).setLoading(false);
                        }

                    }

                    public void onError(Throwable e) {
                        if (DiscoverPresenter.this.isFragmentAttached()) {
                            ((DiscoverFragment) DiscoverPresenter.this.fragmentRef.get()).setLoading(false);
                        }

                        STApplication.mainActivity.handleError(e);
                    }
                });
    }

    /**
     * Cancels any running search before starting the new one, so results arrive only for the
     * latest query. See fetchAutoComplete for how the query is routed and what it requires.
     */
    public void searchSymbols(String query) {
        if (this.searchSubscription != null && !this.searchSubscription.isUnsubscribed()) {
            this.searchSubscription.unsubscribe();
        }

        this.searchSubscription = this.fetchAutoComplete(query).observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler()).subscribe(new Subscriber<SearchResponse>() {
                    public void onNext(SearchResponse response) {
                        if (DiscoverPresenter.this.isFragmentAttached()) {
                            ((DiscoverFragment) DiscoverPresenter.this.fragmentRef.get()).updateSearch(response);
                        }

                    }

                    public void onCompleted() {
                    }

                    public void onError(Throwable e) {
                        STApplication.mainActivity.handleError(e);
                    }
                });
    }

    /**
     * Later calls cancel earlier ones, so only the latest symbol list's prices reach the fragment.
     * Errors are reported only when mainActivity is set.
     */
    public void loadSymbolPrices(String symbols) {
        if (this.symbolSubscription != null && !this.symbolSubscription.isUnsubscribed()) {
            this.symbolSubscription.unsubscribe();
        }

        this.symbolSubscription = this.fetchSymbolDetails(symbols).observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler()).subscribe(new Subscriber<HashMap<String, SymbolPrices>>() {
                    public void onNext(HashMap prices) {
                        if (DiscoverPresenter.this.isFragmentAttached()) {
                            ((DiscoverFragment) DiscoverPresenter.this.fragmentRef.get()).updatePrices(prices);
                        }

                    }

                    public void onCompleted() {
                    }

                    public void onError(Throwable e) {
                        if (STApplication.mainActivity != null) {
                            STApplication.mainActivity.handleError(e);
                        }

                    }
                });
    }

    /**
     * Package-private. It returns false when attach was never called, after detach, and when the
     * fragment has been garbage-collected.
     */
    boolean isFragmentAttached() {
        return this.fragmentRef != null && this.fragmentRef.get() != null;
    }

    /**
     * Cancels the data, calendar, symbol and search streams, then drops the fragment reference. A
     * follow request still in flight keeps running; its callbacks update followingIds and
     * analytics but skip the fragment.
     */
    public void detach() {
        if (this.dataSubscription != null && !this.dataSubscription.isUnsubscribed()) {
            this.dataSubscription.unsubscribe();
        }

        if (this.calendarSubscription != null && !this.calendarSubscription.isUnsubscribed()) {
            this.calendarSubscription.unsubscribe();
        }

        if (this.symbolSubscription != null && !this.symbolSubscription.isUnsubscribed()) {
            this.symbolSubscription.unsubscribe();
        }

        if (this.searchSubscription != null && !this.searchSubscription.isUnsubscribed()) {
            this.searchSubscription.unsubscribe();
        }

        this.fragmentRef = null;
    }

    /**
     * Ignored while any follow or unfollow request is in flight. The id is sent as decimal text,
     * for example 42 becomes "42".
     */
    public void unfollowUser2(final int userId, final String username) {
        if (this.followSubscription == null || this.followSubscription.isUnsubscribed()) {
            this.followSubscription = this.followRequest(userId + "")
                    .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                    .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler()).subscribe(new Subscriber<FollowUserResponse>() {
                        public void onNext(FollowUserResponse response) {
                            if (STApplication.getCurrentUser().followingIds != null) {
                                // Removes by the boxed id value, not by position.
                                STApplication.getCurrentUser().followingIds.remove(Integer.valueOf(userId));
                            }

                            // Logged with context "Profile", whereas followUser2 logs "Discover".
                            HashMap properties = new HashMap();
                            properties.put("Context", "Profile");
                            properties.put("Username", username);
                            Analytics.trackEvent("Unfollow User", properties);
                            if (DiscoverPresenter.this.isFragmentAttached()) {
                                ((DiscoverFragment) DiscoverPresenter.this.fragmentRef.get()).onFollowResult(userId, false, username, true);
                            }

                        }

                        public void onCompleted() {
                        }

                        public void onError(Throwable e) {
                            // On failure the id stays in the local following list. The
                            // fragment is told the unfollow did not succeed (false as the last
                            // argument).
                            if (STApplication.getCurrentUser().followingIds != null && !STApplication.getCurrentUser().followingIds.contains(Integer.valueOf(userId))) {
                                // Adds the id back only when it is missing, so followingIds never
                                // gets a duplicate.
                                STApplication.getCurrentUser().followingIds.add(Integer.valueOf(userId));
                            }
                            if (DiscoverPresenter.this.isFragmentAttached()) {
                                ((DiscoverFragment) DiscoverPresenter.this.fragmentRef.get()).onFollowResult(userId, false, username, false);
                            }

                            STApplication.mainActivity.handleError(e);
                        }
                    });
        }
    }

    /**
     * Must be called before startLoading, because startLoading does nothing while no fragment is
     * attached.
     */
    public void attach(DiscoverFragment fragment) {
        this.fragmentRef = new WeakReference(fragment);
    }

    /**
     * On success the id is added to followingIds, an analytics event is logged and the fragment is
     * told that the follow succeeded. On error the id is removed again and the fragment is told
     * that the follow failed.
     */
    public void followUser2(final int userId, final String username) {
        if (this.followSubscription == null || this.followSubscription.isUnsubscribed()) {
            this.followSubscription = this.followUser2Request(userId + "")
                    .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                    .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler()).subscribe(new Subscriber<FollowUserResponse>() {
                        public void onNext(FollowUserResponse response) {
                            STApplication.getCurrentUser().followingIds.add(Integer.valueOf(userId));
                            HashMap properties = new HashMap();
                            properties.put("Context", "Discover");
                            properties.put("Username", username);
                            Analytics.trackEvent("Follow User", properties);
                            if (DiscoverPresenter.this.isFragmentAttached()) {
                                ((DiscoverFragment) DiscoverPresenter.this.fragmentRef.get()).onFollowResult(userId, true, username, true);
                            }

                        }

                        public void onCompleted() {
                        }

                        public void onError(Throwable e) {
                            if (STApplication.getCurrentUser().followingIds != null) {
                                // Removes by the boxed id value, so the id is taken out of
                                // followingIds rather than an entry at that position.
                                STApplication.getCurrentUser().followingIds.remove(Integer.valueOf(userId));
                            }

                            if (DiscoverPresenter.this.isFragmentAttached()) {
                                ((DiscoverFragment) DiscoverPresenter.this.fragmentRef.get()).onFollowResult(userId, true, username, false);
                            }

                            STApplication.mainActivity.handleError(e);
                        }
                    });
        }
    }

    /**
     * Skipped while calendarSubscription is active, which includes a today's-quotes zip left
     * running by a previous load.
     */
    public void loadCalendar() {
        if (this.calendarSubscription == null || this.calendarSubscription.isUnsubscribed()) {
            this.calendarSubscription = this.fetchEarningsCalendar((String) null, (String) null)
                    .observeOn(RXSchedulers.MAIN_THREAD.getScheduler()).subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                    .subscribe(new Subscriber<CalendarResponse>() {
                        public void onNext(CalendarResponse response) {
                            if (DiscoverPresenter.this.isFragmentAttached() && response != null && response.earnings != null) {
                                ArrayList positions = new ArrayList();

                                int i;
                                for (i = 0; i < response.earnings.size(); ++i) {
                                    positions.add(i);
                                }

                                // Each key of the earnings map is parsed with the "yyyy-MM-dd"
                                // pattern in the device's default time zone. The parsed time and
                                // the key are stored on the Earnings entry. Keys that fail to
                                // parse are logged and left out of orderedEarnings.
                                response.orderedEarnings = new ArrayList();
                                Iterator keys = response.earnings.keySet().iterator();

                                String date;
                                while (keys.hasNext()) {
                                    date = (String) keys.next();
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                                    try {
                                        long time = format.parse(date).getTime();
                                        Earnings earnings = (Earnings) response.earnings.get(date);
                                        earnings.fullDate = date;
                                        earnings.dateMilliseconds = time;
                                        response.orderedEarnings.add(earnings);
                                    } catch (ParseException e) {
                                        Log.e("Calendar", "Calendar parse exception");
                                    }
                                }

                                ArrayList orderedEarnings = response.orderedEarnings;

                                // order the earnings days by date, earliest first
                                for (i = 0; i < orderedEarnings.size(); ++i) {
                                    // Exchange sort. For each i, any later entry with a strictly
                                    // earlier time is swapped into slot i, so slot i ends up
                                    // holding the earliest of i through the end. For example, [Mar
                                    // 3, Mar 1, Mar 2] becomes [Mar 1, Mar 3, Mar 2] at i=0 and
                                    // then [Mar 1, Mar 2, Mar 3] at i=1. Equal times are never
                                    // swapped.
                                    for (int j = i; j < orderedEarnings.size(); ++j) {
                                        // Re-read on every j because an earlier swap may have
                                        // changed slot i.
                                        Earnings current = (Earnings) orderedEarnings.get(i);
                                        Earnings candidate = (Earnings) orderedEarnings.get(j);
                                        if (candidate.dateMilliseconds < current.dateMilliseconds) {
                                            orderedEarnings.set(i, candidate);
                                            orderedEarnings.set(j, current);
                                        }
                                    }
                                }

                                // The response now carries orderedEarnings sorted earliest first;
                                // showCalendar decides whether to fetch quotes before showing it.
                                DiscoverPresenter.this.showCalendar(response);
                            }

                        }

                        public void onCompleted() {
                        }

                        // Only reports the error when mainActivity is set; the loading state is
                        // left as it is.
                        public void onError(Throwable e) {
                            if (STApplication.mainActivity != null) {
                                STApplication.mainActivity.handleError(e);
                            }

                        }
                    });
        }
    }

    /**
     * Requires response.earnings to be non-null, which loadCalendar checks. Today's key uses the
     * same pattern on the device clock, so it matches map keys in yyyy-MM-dd form. The HashSet
     * removes repeated symbols, but a repeat still uses one of the five slots, and the set's
     * iteration order decides the order in the joined string.
     */
    public void loadTodayQuotes(CalendarResponse response) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date now = new Date();
        HashSet symbols = new HashSet();
        String today = format.format(now);
        Earnings earnings = (Earnings) response.earnings.get(today);
        if (earnings != null) {
            // at most five of today's reporting symbols
            int count = earnings.stocks.size();
            // Caps the count at five: eight stocks give 5, three stocks give 3.
            if (count >= 5) {
                count = 5;
            } else {
                count = earnings.stocks.size();
            }

            for (int i = 0; i < count; ++i) {
                symbols.add(earnings.stocks.get(i).symbol);
            }
        }

        StringBuilder builder = new StringBuilder("");
        Iterator iterator = symbols.iterator();

        while (iterator.hasNext()) {
            String symbol = (String) iterator.next();
            builder.append(symbol);
            builder.append(",");
        }

        // Removes the trailing comma: {A, B} is built as "A,B," and becomes "A,B". The string
        // stays empty when today has no entry.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }

        String symbolList = builder.toString();
        // Overwrites the calendar fetch that called this, so the calendar guard now follows the
        // quote zip. The zip combiner hands the original response together with the prices to
        // applyCalendarResult.
        this.calendarSubscription = Observable
                .zip(this.fetchSymbolDetails(symbolList)
                .onErrorReturn(DiscoverPresenter::symbolDetailsFallback),
                        this.fetchSparklines(symbolList)
                                .onErrorReturn(DiscoverPresenter::calendarSparklineFallback),
                        (HashMap prices, SparklineResponse sparklines) -> DiscoverPresenter.this
                                .applyCalendarResult(response, prices, sparklines))
                .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .subscribe(new Subscriber<Boolean>() {
                    public void onNext(Boolean result) {
                    }

                    public void onCompleted() {
                        if (DiscoverPresenter.this.isFragmentAttached()) {
                            ((DiscoverFragment) DiscoverPresenter.this.fragmentRef.get()).setLoading(false);
                        }

                    }

                    public void onError(Throwable e) {
                        if (DiscoverPresenter.this.isFragmentAttached()) {
                            ((DiscoverFragment) DiscoverPresenter.this.fragmentRef.get()).setLoading(false);
                        }

                        STApplication.mainActivity.handleError(e);
                    }
                });

    }

    /**
     * Each fallback turns a failed request into a null value so that Observable.zip still emits
     * one pair. With null prices the combiner posts nothing, and the subscriber's onCompleted
     * still clears loading.
     */
    private static HashMap watchlistDetailsFallback(Throwable e) {
        return null;
    }

    private static SparklineResponse watchlistSparklineFallback(Throwable e) {
        return null;
    }

    private static HashMap symbolDetailsFallback(Throwable e) {
        return null;
    }

    private static SparklineResponse calendarSparklineFallback(Throwable e) {
        return null;
    }

    /**
     * Runs only when no data stream is active and a fragment is attached. The calendar and index
     * chains then run concurrently, and each chain clears loading when its quote zip completes or
     * fails.
     */
    public void startLoading() {
        if ((this.dataSubscription == null || this.dataSubscription.isUnsubscribed())
                && this.isFragmentAttached()) {
            ((DiscoverFragment) this.fragmentRef.get()).setLoading(true);
            this.loadCalendar();
            this.loadIndices();
        }
    }
}
