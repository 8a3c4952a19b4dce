/*
 * Connects the watchlist screen to the network and to the user state it shares with the rest of
 * the app. It loads the user's watchlist, then fetches prices and sparklines for it in parallel,
 * merges them into the user's price map, sorts the symbol list and passes the results to the
 * attached fragment. Add, remove and move requests change the shared watchlist. Removal edits
 * local state first and restores a snapshot if the server call fails; adding inserts the returned
 * symbol, then fetches its prices and then its sparklines in turn. Index quotes come from fetching
 * an index list, keeping up to three symbols as a comma-joined query, then fetching prices for
 * that query. Results reach the UI only after attachFragment, and unsubscribeAll cancels all three
 * request fields and drops the fragment.
 */
package org.pelnenex.android.activity.presenter;

import java.lang.ref.WeakReference;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

import kotlin.collections.CollectionsKt;

import org.pelnenex.android.activity.activity.MainActivity;
import org.pelnenex.android.activity.activity.STApplication;
import org.pelnenex.android.activity.analytics.Analytics;
import org.pelnenex.android.activity.managers.SharedPreferencesManager;
import org.pelnenex.android.activity.model.SparklineResponse;
import org.pelnenex.android.activity.model.UpdateProfileRequest;
import org.pelnenex.android.activity.model.UpdateProfileResponse;
import org.pelnenex.android.activity.model.UpdateWatchlistRequest;
import org.pelnenex.android.activity.model.UpdateWatchlistResponse;
import org.pelnenex.android.activity.model.User;
import org.pelnenex.android.activity.model.Watchlist;
import org.pelnenex.android.activity.model.WatchlistResponse;
import org.pelnenex.android.activity.model.symbol.IndexItem;
import org.pelnenex.android.activity.model.symbol.IndicesResponse;
import org.pelnenex.android.activity.model.symbol.Symbol;
import org.pelnenex.android.activity.model.symbol.SymbolPrices;
import org.pelnenex.android.activity.network.NetworkManager;
import org.pelnenex.android.activity.network.interfaces.AccountInterface;
import org.pelnenex.android.activity.network.interfaces.QuotesService;
import org.pelnenex.android.activity.network.interfaces.SymbolInterface;
import org.pelnenex.android.activity.network.interfaces.UserInterface;
import org.pelnenex.android.activity.socket.STSocket;
import org.pelnenex.android.activity.ui.customviews.SortSelectionView;
import org.pelnenex.android.activity.ui.fragment.WatchlistTrendingFragment;
import org.pelnenex.android.activity.util.GeneralUtils;
import org.pelnenex.android.activity.util.RXBus;
import org.pelnenex.android.activity.util.RXSchedulers;
import org.pelnenex.android.activity.util.SparklineUtils;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Presenter for WatchlistTrendingFragment. Watchlist and price state live on
 * STApplication.getCurrentUser() and are changed in place here. The fragment is held weakly, and every UI
 * call first checks currentFragment().
 */
public class WatchlistPresenter {

    /**
     * Set by attachFragment and set to null by unsubscribeAll. While it is null or its fragment
     * has been collected, every callback skips its UI work through currentFragment().
     */
    private WeakReference<WatchlistTrendingFragment> fragmentRef;
    /**
     * Comma-separated index symbols built by loadIndices, for example "A,B,C" for three indices.
     * While it is non-empty, later refreshes skip the index-list request and go straight to
     * loadQuotes; clearQuery resets it so the next refresh fetches the index list again.
     */
    private String symbolQuery;
    /**
     * Up to three index entries in the same order as the symbols in symbolQuery, passed with their
     * prices to the fragment's showIndices.
     */
    private ArrayList<IndexItem> indexItems;
    /**
     * Shared by the load, add, remove and move requests and by the chained price and sparkline
     * requests of the add flow. Load, move and add start only when it is null or unsubscribed, so
     * a request in progress blocks them. removeSymbol2 assigns it without that check.
     */
    private Subscription watchlistSubscription;
    /**
     * Holds either the index-list request or the quote request. loadIndices cancels a live one
     * before it starts a new index fetch.
     */
    private Subscription quotesSubscription;
    /**
     * Guards updateSearchRegion so that only one profile update runs at a time.
     */
    private Subscription profileSubscription;

    public WatchlistPresenter() {

    }

    /**
     * Sends a reorder request that carries only the two indices. Equal or negative indices return
     * without a request, and so does any request still running on watchlistSubscription. The local
     * symbol list is not reordered here. On failure the fragment is told to reset its adapter
     * view.
     */
    public void moveSymbol(final int from, final int to) {
        if(from == to) {
            return;
        }

        if(from < 0 || to < 0) {
            return;
        }

        if(watchlistSubscription == null || watchlistSubscription.isUnsubscribed()) {
            watchlistSubscription = moveWatchlistItem(from, to)
                    .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                    .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                    .subscribe(new Subscriber<WatchlistResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // With no live fragment this returns early, so neither the message nor
                            // the activity's handleError runs for this failure.
                            if(currentFragment() == null) {
                                return;
                            }

                            // The message depends on the error type: HTTP failures get a retry
                            // prompt, an unresolved host gets a connectivity prompt, and anything
                            // else gets a generic move failure.
                            if(e instanceof HttpException) {
                                fragmentRef.get().showMessage("Network error. Please try again.");
                            } else if(e instanceof UnknownHostException) {
                                fragmentRef.get().showMessage("Network connection problem. Please check your internet connection.");
                            } else {
                                fragmentRef.get().showMessage("Unable to move item. Please try again later.");
                            }

                            fragmentRef.get().resetAdapterView();

                            MainActivity parentActivity = STApplication.mainActivity;
                            if(parentActivity != null) {
                                parentActivity.handleError(e);
                            }
                        }

                        @Override
                        public void onNext(WatchlistResponse watchlistResponse) {

                            // Analytics
                            HashMap map = new HashMap();
                            map.put("Action", "Add");
                            // Reads the symbol at index to of the local list, so to must be below
                            // the list size or get throws here. The count below is the size of the
                            // local list.
                            map.put("Symbol", STApplication.getCurrentUser().watchlist.symbols.get(to).symbol);
                            map.put("Context", "Watchlist");
                            map.put("Watchlist Count", "" + STApplication.getCurrentUser().watchlist.symbols.size());
                            Analytics.trackEvent("Update Watchlist", map);
                            Analytics.flush();
                        }
                    });
        }
    }

    /**
     * Removes the symbol from the shared price map, the symbol list and the symbol set before the
     * server call, and puts them back if the call fails. It needs a user, a watchlist, a symbol
     * list and a price map; if any is null it returns without sending a request.
     */
    public void removeSymbol2(final String symbol, final String context) {

        User currentUser = STApplication.getCurrentUser();

        if(currentUser == null || currentUser.watchlist == null || currentUser.watchlist.symbols == null || currentUser.watchlistPrices == null) {
            return;
        }

        // Rollback snapshot. priceBackup is null when the symbol had no price entry, and on
        // failure that null is put back under the symbol's key.
        final Watchlist watchlistBackup = currentUser.watchlist.clone();
        final SymbolPrices priceBackup = currentUser.watchlistPrices.get(symbol);

        currentUser.watchlistPrices.remove(symbol);

        // Socket symbols are set here, once the price entry is gone, and again in onError after
        // the entry is restored.
        STSocket.setHomeScreenSocketSymbols();

        // Matching ignores case, so every entry whose symbol equals the argument in any casing is
        // removed ("abc" removes "ABC"). The symbol-set removal below is case-sensitive.
        CollectionsKt.removeAll(currentUser.watchlist.symbols, symbolItem -> matchesSymbol(symbol, symbolItem));

        currentUser.socketSymbolsFromWatchlist();

        currentUser.watchlist.symbolSet.remove(symbol);

        // Because this assignment has no in-progress check, a removal can start while another
        // watchlist request is still running.
        watchlistSubscription = removeSymbolRequest(symbol)
                .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .subscribe(new Subscriber<UpdateWatchlistResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();

                        // Restore the state from before the removal
                        STApplication.getCurrentUser().watchlist = watchlistBackup;
                        // The watchlist object itself is swapped back to the clone, but the price
                        // entry goes back into the existing map, so other entries added meanwhile
                        // stay.
                        STApplication.getCurrentUser().watchlistPrices.put(symbol, priceBackup);
                        // currentUser is the user captured when the method started, not a new
                        // lookup, so the symbol goes into the set of whatever watchlist that
                        // instance holds now.
                        currentUser.watchlist.symbolSet.add(symbol);

                        STSocket.setHomeScreenSocketSymbols();

                        // Rollback happens even with no fragment. Only the message, the adapter
                        // refresh and the activity's handleError are skipped.
                        if(currentFragment() == null) {
                            return;
                        }

                        if(e instanceof HttpException) {
                            fragmentRef.get().showMessage("Network error. Please try again.");
                        } else if(e instanceof UnknownHostException) {
                            fragmentRef.get().showMessage("Network connection problem. Please check your internet connection.");
                        } else {
                            fragmentRef.get().showMessage("Unable to remove item. Please try again later.");
                        }

                        fragmentRef.get().refreshAdapter();

                        MainActivity parentActivity = STApplication.mainActivity;
                        if(parentActivity != null) {
                            parentActivity.handleError(e);
                        }
                    }

                    @Override
                    public void onNext(UpdateWatchlistResponse response) {
                        // Only a response with at least one symbol triggers the bus event, the
                        // analytics and the message. The first returned symbol is taken to be the
                        // one removed.
                        if(response.symbols != null && response.symbols.size() > 0) {
                            // The bus message is the prefix and the returned id joined by a comma,
                            // for example "removed_from_watchlist,42".
                            String fullRxBusMessage = "removed_from_watchlist," + response.symbols.get(0).id;
                            RXBus.INSTANCE.getBus().onNext(fullRxBusMessage);

                            String symbolId = response.symbols.get(0).symbol;

                            // Analytics
                            HashMap map = new HashMap();
                            map.put("Action", "Remove");
                            map.put("Symbol", symbolId);
                            map.put("Context", context);
                            // The count is read after the local removal, so it already leaves out
                            // the removed symbol.
                            map.put("Watchlist Count", "" + STApplication.getCurrentUser().watchlist.symbols.size());
                            Analytics.trackEvent("Update Watchlist", map);
                            Analytics.flush();

                            if(currentFragment() == null) {
                                return;
                            }

                            fragmentRef.get().reconnectSocketSymbols();
                            fragmentRef.get().showMessage(symbolId + " removed from watchlist");
                        }
                    }
                });
    }

    // updateProfile
    public void updateSearchRegion(String searchRegion) {
        // Sends a profile update whose searchRegions holds only the given region, and does nothing
        // while an earlier update runs. On success the returned user replaces the current one
        // through updateUser and the fragment reloads its data. On failure the fragment is only
        // reset and notified, with no message and no handleError.
        if(profileSubscription == null || profileSubscription.isUnsubscribed()) {
            UpdateProfileRequest profileRequest = new UpdateProfileRequest();
            profileRequest.searchRegions = new ArrayList<>();
            profileRequest.searchRegions.add(searchRegion);

            profileSubscription = updateProfileRequest(profileRequest)
                    .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                    .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                    .subscribe(new Subscriber<UpdateProfileResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if(currentFragment() == null) {
                                return;
                            }

                            fragmentRef.get().resetAndNotify();
                        }

                        @Override
                        public void onNext(UpdateProfileResponse response) {
                            STApplication.updateUser(response.user, true, true);

                            if(currentFragment() == null) {
                                return;
                            }

                            fragmentRef.get().refreshWatchlistData();
                        }
                    });
        }
    }

    /**
     * With saveSymbols true the list is re-sorted even when the sort type is unchanged; otherwise
     * sorting runs only when the type differs from the user's current one. Either way the
     * fragment's list type is refreshed afterward, but only if a fragment is attached and reports
     * itself initialized.
     */
    public void changeSorting(SortSelectionView.SortType sorting, boolean saveSymbols) {

        if(saveSymbols) {
            readSymbols();
        }

            // Reads the current user without a null check, so a user must exist when sorting
            // changes.
            if (sorting != STApplication.getCurrentUser().currentSorting || saveSymbols) {
                STApplication.getCurrentUser().currentSorting = sorting;
                sortWatchlist(true);
            }

        if (currentFragment() == null) {
            return;
        }

        if (!fragmentRef.get().isInitialized3()) {
            return;
        }

        fragmentRef.get().refreshListType();
    }

    /**
     * Shows cached data at once and then starts network reloads. The cached path needs a non-empty
     * symbol list and an attached fragment: a non-empty price map is handed to the fragment,
     * otherwise the adapter is only refreshed, and the refreshing indicator is turned off in both
     * cases.
     */
    public void refresh() {

        if(STApplication.getCurrentUser() != null && STApplication.getCurrentUser().watchlist != null &&
                STApplication.getCurrentUser().watchlist.symbols != null && !STApplication.getCurrentUser().watchlist.symbols.isEmpty() &&
                currentFragment() != null) {

            if(STApplication.getCurrentUser().watchlistPrices != null && !STApplication.getCurrentUser().watchlistPrices.isEmpty()) {
                fragmentRef.get().showContent();
                fragmentRef.get().replaceWatchlistMap(STApplication.getCurrentUser().watchlistPrices);
            } else {
                fragmentRef.get().refreshAdapter();
            }
            fragmentRef.get().setRefreshing(false);
        }

        // A running add, remove, move or load on watchlistSubscription skips this reload, and with
        // it the price and sparkline fetch that loadWatchlist chains. Indices reload every time.
        if(watchlistSubscription == null || watchlistSubscription.isUnsubscribed()) {
            loadWatchlist();
        }

        loadIndices();
    }

    public void clearQuery() {
        symbolQuery = null;
    }

    /**
     * Cancels only subscriptions that are still live. Setting fragmentRef to null means callbacks
     * from requests that still arrive find no fragment until attachFragment is called again.
     */
    public void unsubscribeAll() {
        if(quotesSubscription != null && !quotesSubscription.isUnsubscribed()) {
            quotesSubscription.unsubscribe();
        }

        if(watchlistSubscription != null && !watchlistSubscription.isUnsubscribed()) {
            watchlistSubscription.unsubscribe();
        }

        if(profileSubscription != null && !profileSubscription.isUnsubscribed()) {
            profileSubscription.unsubscribe();
        }

        fragmentRef = null;
    }

    /**
     * When symbolQuery already holds index symbols, only their quotes are fetched. Otherwise the
     * index list is requested first and the quote request follows from its onNext.
     */
    private void loadIndices() {
        if(symbolQuery != null && !symbolQuery.isEmpty()) {
            loadQuotes();
        } else {
            // Cancels an earlier index or quote request so that two responses cannot both write
            // symbolQuery and indexItems.
            if(quotesSubscription != null && !quotesSubscription.isUnsubscribed()) {
                quotesSubscription.unsubscribe();
            }

            quotesSubscription = fetchIndices()
                    .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                    .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                    .subscribe(new Subscriber<IndicesResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Index failures go only to the activity; the fragment gets no
                            // message.
                            MainActivity parentActivity = STApplication.mainActivity;
                            if(parentActivity != null) {
                                parentActivity.handleError(e);
                            }
                        }

                        @Override
                        public void onNext(IndicesResponse providedIndices) {
                            if(currentFragment() == null) {
                                return;
                            }

                            // A missing or empty index list leaves symbolQuery as it was, so if it
                            // was empty the next refresh asks for the index list again.
                            if(providedIndices == null || providedIndices.getSymbols() == null || providedIndices.getSymbols().size() <= 0) {
                                return;
                            }

                            StringBuilder symbolsBuilder = new StringBuilder();
                            // With five indices, limit is 3 and the loop builds "A,B,C". The comma
                            // is added only before the last item, so there is no trailing comma.
                            int limit = Math.min(providedIndices.getSymbols().size(), 3);

                            for (int i = 0; i < limit; i++) {
                                symbolsBuilder.append(providedIndices.getSymbols().get(i).getSymbol());
                                if (i < limit - 1) {
                                    symbolsBuilder.append(",");
                                }
                            }

                            symbolQuery = symbolsBuilder.toString();
                            // symbolQuery is assigned before this check. If the built string is
                            // empty, symbolQuery becomes "", which loadIndices treats like null on
                            // the next refresh.
                            if(!symbolQuery.isEmpty()) {
                                indexItems = new ArrayList<>();
                                for(int i = 0; i < limit; i++) {
                                    indexItems.add(providedIndices.getSymbols().get(i));
                                }

                                loadQuotes();
                            }
                        }
                    });
        }
    }

    /**
     * Replaces the user's watchlist with the server's, sorts it without reloading the list UI,
     * rebuilds the socket symbols and shows content. Prices and sparklines are fetched from
     * onCompleted, so they follow the list and are skipped when the list request fails.
     */
    private void loadWatchlist() {
        watchlistSubscription = fetchUserWatchlist()
                .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .subscribe(new Subscriber<WatchlistResponse>() {

                    @Override
                    public void onNext(WatchlistResponse watchlistResponse) {
                        if(watchlistResponse != null && watchlistResponse.watchlist != null) {
                            // Assumes a current user exists when the response arrives.
                            STApplication.getCurrentUser().watchlist = watchlistResponse.watchlist;
                            // With gain or loss sorting this uses the prices already cached,
                            // because fresh prices are fetched only in onCompleted.
                            sortWatchlist(false);

                            STApplication.getCurrentUser().socketSymbolsFromWatchlist();

                            if(currentFragment() == null) {
                                return;
                            }

                            fragmentRef.get().showContent();
                            fragmentRef.get().refreshAdapter();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Called before the fragment check, so prices and sparklines are still
                        // fetched and merged into the user state when no fragment is attached.
                        loadWatchlistAndPrices();

                        if(currentFragment() == null) {
                            return;
                        }

                        fragmentRef.get().setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // HTTP errors show a network error message.
                        if (e instanceof HttpException) {
                            if(currentFragment() != null) {
                                fragmentRef.get().showMessage("Network error. Please try again.");
                            }
                        } else if (e instanceof UnknownHostException) {
                            if(currentFragment() != null) {
                                fragmentRef.get().showMessage("Network connection problem. Please check your internet connection.");
                            }
                        } else if(currentFragment() != null) {
                            fragmentRef.get().showMessage("Unable to get watchlist. Please try again later.");
                        }

                        if(currentFragment() != null) {
                            fragmentRef.get().setRefreshing(false);
                        }

                        if(currentFragment() != null) {
                            fragmentRef.get().showContent();
                        }

                        MainActivity parentActivity = STApplication.mainActivity;
                        if(parentActivity != null) {
                            parentActivity.handleError(e);
                        }
                    }
                });
    }

    private Observable fetchUserWatchlist() {
        return NetworkManager.getApiClient()
                .create(UserInterface.class)
                .getUserWatchlist();
    }

    /**
     * Fetches prices for symbolQuery and hands them to the fragment together with indexItems.
     * Failures are passed only to the activity.
     */
    private void loadQuotes() {
        quotesSubscription = fetchSymbolDetails(symbolQuery)
                .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .subscribe(new Subscriber<HashMap<String, SymbolPrices>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        MainActivity parentActivity = STApplication.mainActivity;
                        if(parentActivity != null) {
                            parentActivity.handleError(e);
                        }
                    }

                    @Override
                    public void onNext(HashMap<String, SymbolPrices> priceHashMap) {
                        if(currentFragment() == null) {
                            return;
                        }

                        fragmentRef.get().showIndices(indexItems, priceHashMap);
                    }
                });
    }

    public void attachFragment(WatchlistTrendingFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * Returns null when no fragment was attached, after unsubscribeAll, or once the fragment has
     * been collected. Callers use this as their guard before calling fragmentRef.get().
     */
    private WatchlistTrendingFragment currentFragment() {
        if(fragmentRef == null || fragmentRef.get() == null) {
            return null;
        } else {
            return fragmentRef.get();
        }
    }

    private Observable fetchIndices() {
        return NetworkManager.getApiClient()
                .create(SymbolInterface.class)
                .getIndices();
    }

    /**
     * Uses the quotes client rather than the API client. query is a comma-separated symbol list
     * such as the one loadIndices builds.
     */
    private Observable fetchSymbolDetails(String query) {
        return NetworkManager.getQuotesClient()
                .create(QuotesService.class)
                .getSymbolDetails2(query);
    }

    private Observable addSymbolRequest(String symbol) {
        return NetworkManager.getApiClient()
                .create(UserInterface.class)
                .addSymbol("", symbol);
    }

    /**
     * removeSymbol2 passes the symbol string itself as itemId.
     */
    private Observable removeSymbolRequest(String itemId) {
        return NetworkManager.getApiClient()
                .create(UserInterface.class)
                .removeSymbol("", itemId);
    }

    /**
     * The request carries only the from and to indices; the server is expected to do the
     * reordering.
     */
    private Observable moveWatchlistItem(int start, int end) {
        UpdateWatchlistRequest startSymbol = new UpdateWatchlistRequest();
        startSymbol.from = start;
        startSymbol.to = end;

        return NetworkManager.getApiClient()
                .create(UserInterface.class)
                .updateWatchlist(startSymbol);
    }

    private void readSymbols() {
        ArrayList<Symbol> workSymbols = STApplication.getCurrentUser().watchlist.symbols;
    }

    /**
     * Needs an attached fragment and no running watchlist request; otherwise nothing is sent. On
     * success the first returned symbol goes to the top of the local list, then its prices and
     * then its sparklines are fetched in turn, each stored on watchlistSubscription, and sorting
     * is applied again at the end.
     */
    public void addSymbol2(String symbol, String context) {
        if(currentFragment() == null) {
            return;
        }

        if(watchlistSubscription == null || watchlistSubscription.isUnsubscribed()) {
            watchlistSubscription = addSymbolRequest(symbol)
                    .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                    .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                    .subscribe(new Subscriber<UpdateWatchlistResponse>() {
                        @Override
                        public void onCompleted() { }

                        @Override
                        public void onError(Throwable e) {

                            // report is false, so showError only shows a message and stops the
                            // refreshing indicator; it does not initialize the watchlist.
                            showError(e, false, "Unable to add to watchlist. Please try again.");

                            MainActivity parentActivity = STApplication.mainActivity;
                            if(parentActivity != null) {
                                parentActivity.handleError(e);
                            }
                        }

                        @Override
                        public void onNext(final UpdateWatchlistResponse response) {

                            // Unlike removal, this reads the first returned symbol without
                            // checking that the response has any symbols.
                            String fullRxBusMessage = "added_to_watchlist," + response.symbols.get(0).id;
                            RXBus.INSTANCE.getBus().onNext(fullRxBusMessage);

                            // Inserted at index 0. The message at the end of this method reads
                            // index 0 and gets this symbol, because re-sorting happens only in the
                            // later price and sparkline callbacks.
                            STApplication.getCurrentUser().watchlist.symbols.add(0, response.symbols.get(0));
                            STApplication.getCurrentUser().socketSymbolsFromWatchlist();
                            STApplication.getCurrentUser().watchlist.symbolSet.add(response.symbols.get(0).symbol);

                            // Analytics
                            HashMap map = new HashMap();
                            map.put("Action", "Add");
                            map.put("Symbol", response.symbols.get(0).symbol);
                            map.put("Context", context);
                            map.put("Watchlist Count", "" + STApplication.getCurrentUser().watchlist.symbols.size());
                            Analytics.trackEvent("Update Watchlist", map);

                            // Load prices, then sparklines, for the added symbol
                            watchlistSubscription = detailsForSymbol(response.symbols.get(0))
                                    .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                                    .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                                    .subscribe(new Subscriber<HashMap<String, SymbolPrices>>() {
                                        // Sparklines are requested only after the price request
                                        // completes. If the price request fails, its onError runs
                                        // instead and no sparklines are fetched.
                                        @Override
                                        public void onCompleted() {

                                            watchlistSubscription = sparklinesForSymbol(response.symbols.get(0))
                                                    .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                                                    .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                                                    .subscribe(new Subscriber<SparklineResponse>() {

                                                        @Override
                                                        public void onCompleted() {

                                                        }

                                                        @Override
                                                        public void onError(Throwable throwable) {
                                                            // Sorting is applied again even when sparklines
                                                            // fail, so the new symbol still moves from the top
                                                            // to its sorted place.
                                                            applySorting(STApplication.getCurrentUser().currentSorting);

                                                            if(currentFragment() == null) {
                                                                return;
                                                            }

                                                            fragmentRef.get().onSymbolAdded();

                                                            MainActivity parentActivity = STApplication.mainActivity;
                                                            if(parentActivity != null) {
                                                                parentActivity.handleError(throwable);
                                                            }
                                                        }

                                                        @Override
                                                        public void onNext(SparklineResponse sparkResponse) {
                                                            // Sparkline data is attached into the shared price
                                                            // map, where the price onNext has already put an
                                                            // entry under the symbol.
                                                            HashMap<String, SymbolPrices> priceHashMap = STApplication.getCurrentUser().watchlistPrices;
                                                            SparklineUtils.instance.attachSparklineFloats(priceHashMap, sparkResponse);

                                                            applySorting(STApplication.getCurrentUser().currentSorting);

                                                            if(currentFragment() == null) {
                                                                return;
                                                            }

                                                            fragmentRef.get().onSymbolAdded();
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A null message makes showError fall back to "Unable
                                            // to retrieve all data." for non-network errors. The
                                            // first applySorting runs before the fragment check,
                                            // so the shared list is sorted even with no UI.
                                            showError(e, false, null);
                                            applySorting(STApplication.getCurrentUser().currentSorting);

                                            if(currentFragment() == null) {
                                                return;
                                            }

                                            applySorting(STApplication.getCurrentUser().currentSorting);
                                            fragmentRef.get().onSymbolAdded();

                                            MainActivity parentActivity = STApplication.mainActivity;
                                            if(parentActivity != null) {
                                                parentActivity.handleError(e);
                                            }
                                        }

                                        @Override
                                        public void onNext(HashMap<String, SymbolPrices> priceHashMap) {
                                            // The price map is created lazily when the user has
                                            // none yet.
                                            if (STApplication.getCurrentUser().watchlistPrices == null) {
                                                STApplication.getCurrentUser().watchlistPrices = new HashMap<>();
                                            }

                                            // The price is stored under the symbol string passed
                                            // by the caller, not the one the server returned. A
                                            // missing price stores an empty SymbolPrices, so the
                                            // symbol still has a key in the map.
                                            if (priceHashMap.get(symbol) != null) {
                                                STApplication.getCurrentUser().watchlistPrices.put(symbol, priceHashMap.get(symbol));
                                            } else {
                                                STApplication.getCurrentUser().watchlistPrices.put(symbol, new SymbolPrices());
                                            }
                                        }
                                    });

                            // Runs right after the price request is started, not after it
                            // finishes, so the flush covers only the event tracked above.
                            Analytics.flush();

                            if(currentFragment() == null) {
                                return;
                            }

                            fragmentRef.get().showMessage(STApplication.getCurrentUser().watchlist.symbols.get(0).symbol + " added to watchlist");
                        }
                    });
        }
    }

    private class InnerSymbolRemoveItem {}

    /**
     * Does nothing without a fragment. HTTP errors show the text from
     * NetworkManager.getErrorMessage rather than a fixed string, and the refreshing indicator is
     * turned off in every other case.
     */
    private void showError(Throwable throwable, boolean report, String errorMessage) {
        if(currentFragment() == null) {
            return;
        }

        if(throwable instanceof HttpException) {
            fragmentRef.get().showMessage(NetworkManager.getErrorMessage(throwable));
        } else if(throwable instanceof UnknownHostException) {
            fragmentRef.get().showMessage("Network connection problem. Please check your internet connection.");
        } else {
            if(errorMessage != null) {
                fragmentRef.get().showMessage(errorMessage);
            } else {
                fragmentRef.get().showMessage("Unable to retrieve all data.");
            }
        }

        fragmentRef.get().setRefreshing(false);

        // With no current user, the fragment's activity is cast to MainActivity and marked logged
        // out. The watchlist steps below run only when report is true.
        if (STApplication.getCurrentUser() == null) {
            ((MainActivity) fragmentRef.get().getActivity()).setLoggedIn(false);
        } else {
            if(!report) {
                return;
            }

            // Makes sure a watchlist and a symbol list exist before the fragment is initialized.
            // The event name includes errorMessage, for example
            // "initialize_watchlist_from_X_error".
            if (STApplication.getCurrentUser().watchlist == null) {
                STApplication.getCurrentUser().watchlist = new Watchlist();
            }
            if (STApplication.getCurrentUser().watchlist.symbols == null) {
                STApplication.getCurrentUser().watchlist.symbols = new ArrayList<>();
            }
            GeneralUtils.logEvent("initialize_watchlist_from_" + errorMessage + "_error");
            fragmentRef.get().initializeWatchlist(STApplication.getCurrentUser().watchlistPrices);
            throwable.printStackTrace();
        }
    }

    /**
     * Zips the price and sparkline requests for the whole watchlist into one emission. Because
     * each side turns its error into null, the zip emits even when one request fails. The merge
     * runs before observeOn moves work to the main thread, so it writes into the shared price map
     * first, and the UI sees the result in onCompleted.
     */
    private void loadWatchlistAndPrices() {
        // A failing prices or sparklines request yields null instead of failing the combined request
        watchlistSubscription = Observable.zip(
                fetchWatchlistDetails().onErrorReturn(WatchlistPresenter::emptyPrices),
                fetchSparklines().onErrorReturn(WatchlistPresenter::emptySparklines),
                WatchlistPresenter::mergePricesAndSparklines)
                .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                        // Without a fragment this returns before prices are saved to preferences,
                        // even though the merge already updated the in-memory map.
                        if(currentFragment() == null) {
                            return;
                        }

                        // The first completion initializes the fragment's list and later
                        // completions refresh it, both with the user's whole price map.
                        if (!fragmentRef.get().isInitialized3()) {
                            if (STApplication.getCurrentUser() != null) {
                                fragmentRef.get().initializeWatchlist(STApplication.getCurrentUser().watchlistPrices);
                            }
                        } else if (STApplication.getCurrentUser() != null) {
                            GeneralUtils.logEvent("refresh_watchlist_from_get_details");
                            fragmentRef.get().refreshWatchlist(STApplication.getCurrentUser().watchlistPrices);
                        }

                        SharedPreferencesManager.saveWatchlistPrices();

                        fragmentRef.get().setRefreshing(false);

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        if(currentFragment() == null) {
                            return;
                        }

                        // Reached when the merge throws, since request failures were already
                        // turned into null. An uninitialized fragment is initialized with whatever
                        // prices are cached; otherwise the list is re-sorted with a UI reload and
                        // its list type is refreshed.
                        if (!fragmentRef.get().isInitialized3()) {
                            GeneralUtils.logEvent("initialize_watchlist_from_get_details_error");
                            fragmentRef.get().initializeWatchlist(STApplication.getCurrentUser().watchlistPrices);
                        } else {
                            sortWatchlist(true);

                            GeneralUtils.logEvent("refresh_watchlist_from_get_details_error");
                            fragmentRef.get().refreshListType();
                        }

                        fragmentRef.get().setRefreshing(false);

                        MainActivity parentActivity = STApplication.mainActivity;
                        if(parentActivity != null) {
                            parentActivity.handleError(e);
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean2) {

                    }
                });
    }

    /**
     * Fallback for a failed sparkline request. The null is passed on as is to
     * attachSparklineFloats in the merge.
     */
    private static SparklineResponse emptySparklines(Throwable t) {
        return null;
    }

    /**
     * Fallback for a failed price request. A null map makes the merge skip the price copy and keep
     * the cached prices.
     */
    private static HashMap<String, SymbolPrices> emptyPrices(Throwable t) {
        return null;
    }

    /**
     * Copies each fetched price into the user's map and overwrites entries with the same key.
     * Symbols the fetch did not return keep their old entries. It then attaches the sparklines and
     * always returns true, a value that onNext ignores.
     */
    private static Boolean mergePricesAndSparklines(HashMap<String, SymbolPrices> priceHashMap, SparklineResponse sparklineResponse) {
        if (STApplication.getCurrentUser().watchlistPrices == null) {
            STApplication.getCurrentUser().watchlistPrices = new HashMap<>();
        }

        HashMap<String, SymbolPrices> priceHashMap2 = STApplication.getCurrentUser().watchlistPrices;

        if(priceHashMap != null) {
            for (String symbol : priceHashMap.keySet()) {
                priceHashMap2.put(symbol, priceHashMap.get(symbol));
            }
        }

        SparklineUtils.instance.attachSparklineFloats(priceHashMap2, sparklineResponse);
        return true;
    }

    /**
     * The query comes from the user's getWatchlistQuery when the request is built, so it reflects
     * the watchlist as it is at that moment.
     */
    private Observable<HashMap<String, SymbolPrices>> fetchWatchlistDetails() {
        return NetworkManager.getQuotesClient()
                .create(QuotesService.class)
                .getSymbolDetails2(STApplication.getCurrentUser().getWatchlistQuery());
    }

    private Observable<SparklineResponse> fetchSparklines() {
        return NetworkManager.getQuotesClient()
                .create(QuotesService.class)
                .getSparkLines(STApplication.getCurrentUser().getWatchlistQuery());
    }

    /**
     * Orders by String.compareTo, which is case-sensitive: "B" sorts before "a" because uppercase
     * letters have lower char values.
     */
    private static int compare(ArrayList<Symbol> item, Integer lhs, Integer rhs) {
        return item.get(lhs).symbol.compareTo(item.get(rhs).symbol);
    }

    /**
     * A symbol with no price entry counts as 0%. SORT_GAIN puts the highest change first; any
     * other type, SORT_LOSS here, puts the lowest first. For changes 2.5 and -1.0, gain gives 2.5
     * then -1.0 and loss gives -1.0 then 2.5.
     */
    private static int compare(HashMap<String, SymbolPrices> item, ArrayList<Symbol> item2, Integer lhs, Integer rhs) {
        double leftDelta = item.containsKey(item2.get(lhs).symbol) ? getPercentChange(item, item2, lhs) : 0;
        double rightDelta = item.containsKey(item2.get(rhs).symbol) ? getPercentChange(item, item2, rhs) : 0;

        if(STApplication.getCurrentUser().currentSorting == SortSelectionView.SortType.SORT_GAIN) {
            return Double.compare(rightDelta, leftDelta);
        } else {
            return Double.compare(leftDelta, rightDelta);
        }
    }

    // Pre-market uses only the extended-hours change; otherwise the regular and extended-hours changes are added
    private static double getPercentChange(HashMap<String, SymbolPrices> item, ArrayList<Symbol> item2, int rhs) {
        // Example: a type of "PreMarket" with extended change 1.2 gives 1.2; another type with
        // regular 0.8 and extended 0.5 gives 1.3; a null type uses getPercentChange(). Callers
        // must check that the symbol has a price entry first, as compare does.
        double change;

        String extendedHours = item.get(item2.get(rhs).symbol).extendedHoursType;
        if(extendedHours != null) {
            if(extendedHours.equals("PreMarket")) {
                change = item.get(item2.get(rhs).symbol).extendedHoursPercentChange;
            } else {
                change = item.get(item2.get(rhs).symbol).percentChange + item.get(item2.get(rhs).symbol).extendedHoursPercentChange;
            }
        } else {
            change = item.get(item2.get(rhs).symbol).getPercentChange();
        }

        return change;
    }

    /**
     * Arguments are swapped, so a higher trendingScore sorts first.
     */
    private static int compareTrending(ArrayList<Symbol> items, Integer lhs, Integer rhs) {
        return Double.compare(items.get(rhs).trendingScore, items.get(lhs).trendingScore);
    }

    private Observable detailsForSymbol(Symbol s) {
        return NetworkManager.getQuotesClient()
                .create(QuotesService.class)
                .getSymbolDetails2(s.symbol);
    }

    private Observable sparklinesForSymbol(Symbol s) {

        return NetworkManager.getQuotesClient()
                .create(QuotesService.class)
                .getSparkLines(s.symbol);
    }

    /**
     * Case-insensitive match used by removeSymbol2.
     */
    private static Boolean matchesSymbol(String s, Symbol i) {
        return i.symbol.equalsIgnoreCase(s);
    }

    /**
     * Sorts a list of indices 0..n-1 instead of the symbols, then builds a new Watchlist in that
     * order with the same id, name and timestamps. For symbols [C, A, B] in alphabetical order,
     * out becomes [1, 2, 0] and the list becomes [A, B, C]. Collections.sort is stable, so ties
     * keep their current order.
     */
    private void sortWatchlist(boolean reloadList) {
        if (STApplication.getCurrentUser().watchlist == null || STApplication.getCurrentUser().watchlist.symbols == null) {
            return;
        }

        final ArrayList<Symbol> mutableSymbols = STApplication.getCurrentUser().watchlist.symbols;
        final HashMap<String, SymbolPrices> list = STApplication.getCurrentUser().watchlistPrices;
        final ArrayList<Integer> out = new ArrayList<>();
        for (int i = 0; i < mutableSymbols.size(); i++) {
            out.add(i);
        }

        switch (STApplication.getCurrentUser().currentSorting) {
            // Custom order keeps the index order unchanged and calls refresh(), which may start a
            // watchlist reload and always reloads indices.
            case SORT_CUSTOM:
                refresh();
                break;
            case SORT_ALPHABETICAL:
                Collections.sort(out, (lhs, rhs) ->
                        WatchlistPresenter.compare(mutableSymbols, lhs, rhs));
                break;
            case SORT_GAIN:
            case SORT_LOSS:
                // With no price map, gain and loss sorting leave the order unchanged.
                if(list == null) {
                    break;
                }

                Collections.sort(out, (lhs, rhs) ->
                        WatchlistPresenter.compare(list, mutableSymbols, lhs, rhs));
                break;
            case SORT_TRENDING:
                Collections.sort(out, (lhs, rhs) ->
                        WatchlistPresenter.compareTrending(mutableSymbols, lhs, rhs));
                break;
        }

        Watchlist sourceSymbols = STApplication.getCurrentUser().watchlist;
        Watchlist sorted = new Watchlist();
        sorted.id = sourceSymbols.id;
        sorted.name = sourceSymbols.name;
        sorted.createdAt = sourceSymbols.createdAt;
        sorted.updatedAt = sourceSymbols.updatedAt;
        sorted.symbols = new ArrayList<>();
        // symbolSet is rebuilt from the ordered list, so after sorting it holds exactly the
        // symbols in the list.
        sorted.symbolSet = new HashSet<>();
        for (int i = 0; i < out.size(); i++) {
            sorted.symbols.add(sourceSymbols.symbols.get(out.get(i)));
            sorted.symbolSet.add(sourceSymbols.symbols.get(out.get(i)).symbol);
        }
        // The user gets a new Watchlist object, so code that still holds the old object keeps the
        // old order.
        STApplication.getCurrentUser().watchlist = sorted;

        // The watchlist is saved on every sort, including when reloadList is false.
        SharedPreferencesManager.saveWatchlist();

        if(!reloadList || currentFragment() == null) {
            return;
        }

        fragmentRef.get().refreshListType();
        fragmentRef.get().rebuildAdapter();
    }

    private Observable updateProfileRequest(UpdateProfileRequest profileRequest) {
        return NetworkManager.getApiClient()
                .create(AccountInterface.class)
                .updateProfile(profileRequest);
    }

    /**
     * Sets the sort type and re-sorts with a UI reload. The add flow passes the current type, so
     * there it just re-sorts.
     */
    private void applySorting(SortSelectionView.SortType type) {

        readSymbols();
        STApplication.getCurrentUser().currentSorting = type;

        sortWatchlist(true);
    }

}
