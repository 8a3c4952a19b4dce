/*
 * Drives the signed-in home screen: a watchlist with live prices, a trending list, a sort panel, a
 * trending filter menu, a bottom toolbar with unread badges, and navigation to other screens
 * through MainActivity. onViewCreated gets the view models, subscribes to RXBus, attaches a
 * WatchlistPresenter and pushes a blocking wait. It then asks the activity-scoped
 * EarningsCallSharedViewModel for the watchlist setup, whose observer builds the WatchlistAdapter
 * and drag helper. The presenter and STSocket call back into the public methods, sometimes off the
 * main thread, and the socket callbacks are re-posted to the main looper. The current user from
 * STApplication is the shared state: watchlist symbols, prices, sort order and unread counts. Drag
 * reordering is switched off while data reloads and switched back on by the update callbacks.
 */
package org.pelnenex.android.activity.ui.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.mparticle.MParticle;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Stack;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.activity.MainActivity;
import org.pelnenex.android.activity.activity.STApplication;
import org.pelnenex.android.activity.advancedsearch.ui.SearchResultsFragment;
import org.pelnenex.android.activity.analytics.Analytics;
import org.pelnenex.android.activity.compose.analytics.ComposeAnalyticsLocation;
import org.pelnenex.android.activity.directmessage.ui.DirectMessageFragment;
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallSharedViewModel;
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager;
import org.pelnenex.android.activity.home.customviews.BannerDisclaimerListener;
import org.pelnenex.android.activity.home.trending.FilterBottomSheetDialog;
import org.pelnenex.android.activity.home.trending.FilterMenuAdapter;
import org.pelnenex.android.activity.home.trending.analytics.TrendingAnalyticsEvents;
import org.pelnenex.android.activity.home.trending.analytics.TrendingAnalyticsEventsProperty;
import org.pelnenex.android.activity.home.trending.domain.FilterDomainItem;
import org.pelnenex.android.activity.home.trending.domain.FilterOption;
import org.pelnenex.android.activity.home.trending.model.LegacyTrendingRegionAndFF;
import org.pelnenex.android.activity.home.trending.viewmodel.TrendingViewModel;
import org.pelnenex.android.activity.managers.SharedPreferencesManager;
import org.pelnenex.android.activity.managers.TrendingManager;
import org.pelnenex.android.activity.market.MarketParentContainerFragment;
import org.pelnenex.android.activity.market.model.MarketType;
import org.pelnenex.android.activity.model.DirectMessageNotification;
import org.pelnenex.android.activity.model.NotificationType;
import org.pelnenex.android.activity.model.SocketNotification;
import org.pelnenex.android.activity.model.SocketStreamResponse;
import org.pelnenex.android.activity.model.UnreadResponse;
import org.pelnenex.android.activity.model.User;
import org.pelnenex.android.activity.model.symbol.Symbol;
import org.pelnenex.android.activity.model.symbol.SymbolPrices;
import org.pelnenex.android.activity.network.NetworkManager;
import org.pelnenex.android.activity.network.interfaces.UserInterface;
import org.pelnenex.android.activity.presenter.WatchlistPresenter;
import org.pelnenex.android.activity.promotestream.PromoteStreamDialogFragment;
import org.pelnenex.android.activity.promotestream.viewmodel.PromoteStreamViewModel;
import org.pelnenex.android.activity.ranking.model.RankingType;
import org.pelnenex.android.activity.socket.STSocket;
import org.pelnenex.android.activity.streams.community.CommunityParentContainerFragment;
import org.pelnenex.android.activity.streams.community.viewmodel.CommunityViewModel;
import org.pelnenex.android.activity.subscriptions.SubscriptionMarketingPageFragment;
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingAnalyticsLocation;
import org.pelnenex.android.activity.symbol.feed.listeners.RemoveAdsListener;
import org.pelnenex.android.activity.symbol.feed.model.DiscussableDomainType;
import org.pelnenex.android.activity.symbol.feed.model.GAMAdDomain;
import org.pelnenex.android.activity.symbol.root.SymbolRootFragment;
import org.pelnenex.android.activity.ui.adapter.WatchlistAdapter;
import org.pelnenex.android.activity.ui.adapter.WatchlistItemTouchHelperCallback;
import org.pelnenex.android.activity.ui.adapter.WrapContentLinearLayoutManager;
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator;
import org.pelnenex.android.activity.ui.customviews.SearchSelectorView;
import org.pelnenex.android.activity.ui.customviews.SortSelectionView;
import org.pelnenex.android.activity.ui.fragment.Compose.ComposeFragment;
import org.pelnenex.android.activity.ui.fragment.Rankings.RankingsFragment;
import org.pelnenex.android.activity.ui.fragment.Settings.SettingsMenuFragment;
import org.pelnenex.android.activity.ui.fragment.trendingdisclosure.TrendingDisclosureDialogFragment;
import org.pelnenex.android.activity.ui.toast.STToast;
import org.pelnenex.android.activity.util.AdSDKManager;
import org.pelnenex.android.activity.util.AdSDKManagerListener;
import org.pelnenex.android.activity.util.GeneralUtils;
import org.pelnenex.android.activity.util.RXBus;
import org.pelnenex.android.activity.util.RXSchedulers;
import org.pelnenex.android.activity.util.RatingsUtil;
import org.pelnenex.android.activity.util.SymbolUtils;
import org.pelnenex.android.activity.watchlisttrending.viewmodel.WatchlistTrendingViewModel;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import siftscience.android.Sift;

import timber.log.Timber;

@AndroidEntryPoint
public class WatchlistTrendingFragment extends Hilt_WatchlistTrendingFragment
        implements SearchSelectorView.SearchSelectorReadyListener, SortSelectionView.SortSelectionViewListener, BannerDisclaimerListener {

    /**
     * Labels for the "Sort Watchlist" analytics event. The sort click listener picks the entry at
     * sortType.ordinal(), so this array and the order of the SortType constants must stay aligned,
     * or the wrong label is reported.
     */
    final static String[] sortOptions = {"My Sort", "Alphabetical", "Gain Today", "Loss Today", "Trending"};

    private final int defaultTab = 2;

    /**
     * A navigation request set from outside the fragment. handleTransition reads this target and
     * the data below it, dispatches on the target, and then sets both fields back to null, so each
     * request is handled only once.
     */
    public String transitionTarget;
    public String transitionData;

    private WatchlistAdapter adapter;
    /**
     * Passed as the second argument to SymbolRootFragment.newInstance. Each symbol-opening path
     * sets it back to the empty string, so it applies only to the next symbol page opened.
     */
    public String pendingSymbol = "";
    /**
     * Its listener is set in onViewCreated to reload the banner ad once the SDK reports it is
     * initialized. onDestroyView clears the listener again.
     */
    @Inject
    public AdSDKManager adSdkManager;

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    public FloatingActionButton composeButton;
    ViewGroup rootView;
    public SortSelectionView sortSelectionView;
    ConstraintLayout mySortLayout, alphabeticalLayout, gainLayout, lossLayout, trendingLayout;

    ConstraintLayout bottomToolbar;

    // Navigation toolbar item
    TextView communityButton;
    private TextView marketButton;
    TextView searchButton;
    TextView profileButton;
    private TextView notificationsCountView;
    private TextView messagesCountView;
    View notificationsHitArea;
    View messagesHitArea;
    View menuHitArea;

    private Context context;

    /**
     * Counts outstanding blocking waits. Only the stack's size matters, never the pushed values:
     * the wait indicator is hidden only when every push has been matched by a pop.
     */
    private final Stack<Boolean> waitStack = new Stack<>();
    private BlockingWaitIndicator waitIndicator;

    EarningsCallSharedViewModel earningsViewModel;
    PromoteStreamViewModel promoteStreamViewModel;
    CommunityViewModel communityViewModel;
    WatchlistTrendingViewModel watchlistViewModel;
    private TrendingViewModel trendingViewModel;

    /**
     * Created once per fragment instance and kept across view recreation. It is attached to the
     * fragment in each onViewCreated and detached in onDestroyView.
     */
    private WatchlistPresenter presenter;
    /**
     * Assigned only in setupAdapter. disableDrag and enableDrag dereference it, so they must not
     * run before the watchlist setup observer has built the adapter.
     */
    private WatchlistItemTouchHelperCallback touchHelperCallback;
    private LinearLayoutManager layoutManager;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Mirrors the CommunityViewModel's enabled flag through a view-lifecycle observer.
     * openCommunity adds no fragment while this is false.
     */
    private Boolean communityEnabled = false;

    private final String logTag = WatchlistTrendingFragment.class.getSimpleName();
    Handler handler2;
    Runnable runnabel;

    // When set, the fragment is detached and re-attached the next time it is shown
    public boolean needsReattach;

    /**
     * Created in onViewCreated only when absent or already unsubscribed, and unsubscribed in
     * onDestroyView. Each new view therefore gets exactly one live bus subscription.
     */
    private Subscription busSubscription;
    /**
     * Becomes true only after initializeWatchlist has run with an adapter present. isInitialized3
     * exposes the flag.
     */
    private boolean initialized;
    /**
     * The latest filter list from TrendingViewModel. showFilterMenu passes it to the menu adapter,
     * and onFilterSelected flips each item's selected flag in place, so the list must have arrived
     * before the menu is opened.
     */
    private List<FilterDomainItem> filterItems;
    /**
     * Consumed by the scroll listener installed in setupAdapter. Once the first visible position
     * is 0 while this is true, the flag is cleared and the compose button is clicked
     * programmatically.
     */
    private boolean pendingScrollToTop;

    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * constructed, which the Activity Result API requires before the fragment is started. A
     * granted result goes on to request the storage permission.
     */
    private final ActivityResultLauncher<String> notificationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    this::onNotificationPermissionResult);

    private final ActivityResultLauncher<String> storagePermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    WatchlistTrendingFragment::onStoragePermissionResult);

    /**
     * Only logs creation. Views, view models and the presenter are all set up later in the
     * lifecycle callbacks.
     */
    public WatchlistTrendingFragment() {
        GeneralUtils.log("WatchlistTrending");
    }

    private void clearBlockingWait() {
        setBlockingWait(false);
    }

    /**
     * Handles string events from RXBus on the main thread. Watchlist edits are matched with
     * contains and split on commas: "add_to_watchlist,ABC,DEF" gives symbol "ABC" and secSym
     * "DEF". An event with fewer than three parts throws an ArrayIndexOutOfBoundsException.
     */
    private void handleBusEvent(String type) {
        if (type.contains("add_to_watchlist")) {
            String[] parts = type.split(",");
            String symbol = parts[1];
            String secSym = parts[2];

            addToWatchlist(symbol, secSym);
            return;
        }
        if (type.contains("remove_from_watchlist")) {
            String[] parts = type.split(",");
            String symbol = parts[1];
            String secSym = parts[2];

            removeFromWatchlist(symbol, secSym);
            return;
        }
        // Any event that does not contain the trending manager's event name is ignored. For a
        // trending event, the adapter refreshes its trending rows even while the fragment is
        // hidden, and the remaining steps run only when it is visible.
        if (!type.contains(TrendingManager.instance.getEventName())) {
            return;
        }
        if (adapter != null) {
            GeneralUtils.log("TrendingEvent.TRENDING_RECEIVED in wtf");
            adapter.refreshTrending();
        }
        if (isHidden()) {
            return;
        }

        // Pops one level of blocking wait one second later, posted on the RecyclerView's message
        // queue so it runs on the main thread.
        recyclerView.postDelayed(this::clearBlockingWait, 1000);
        // With no signed-in user, a MainActivity host shows the login screen and the socket is not
        // connected. Any other host falls through to connectSocketIfTop.
        if (STApplication.getCurrentUser() == null) {
            FragmentActivity currentActivity = getActivity();

            if (currentActivity instanceof MainActivity) {
                MainActivity activity = (MainActivity) currentActivity;

                activity.showLogin(false);
                return;
            }
        }

        connectSocketIfTop();
    }

    /**
     * Left empty: sort changes are applied by the click listener that onViewCreated sets on each
     * sort row.
     */
    @Override
    public void onSortSelected(SortSelectionView.SortType sortType) {

    }

    private static void logBusError(Throwable error) {
        GeneralUtils.log("wtf bus - " + error.getMessage());
    }


    /**
     * May be called off the main thread, so display work is posted to a main-looper Handler. A
     * notification without a referenced user is logged to mParticle as JSON and not shown, unless
     * it is a generic price alert. This is because handleSocketNotification reads
     * refUser.avatarUrlSsl for every other type.
     */
    public void onSocketNotification(SocketNotification socketNotification) {

        Handler handler = new Handler(Looper.getMainLooper());

        if (socketNotification.notification.refUser == null
                && socketNotification.notification.notificationType != NotificationType.GENERIC_PRICE_ALERT) {
            Gson gson = new Gson();
            String notificationJson = gson.toJson(socketNotification, SocketNotification.class);

            MParticle mp = MParticle.getInstance();
            mp.logError("notification:" + notificationJson);
        } else {
            handler.post(() -> handleSocketNotification(socketNotification));
        }
    }

    /**
     * Runs on the main thread. Price alerts go to MainActivity.showPriceAlert. Mentions, likes and
     * reshares pass a count of 2 to the notification pill, and every other type passes
     * Integer.MAX_VALUE.
     */
    private void handleSocketNotification(SocketNotification socketNotification) {

        if (STApplication.getCurrentUser() == null) {
            return;
        }

        if (socketNotification.notification.notificationType == NotificationType.GENERIC_PRICE_ALERT) {
            handleGenericPriceAlert(socketNotification);
        } else {
            switch (socketNotification.notification.notificationType) {
                case MENTION:
                case LIKE:
                case RESHARE:
                    showMainNotification(socketNotification.notification.alert,
                            socketNotification.notification.refUser.avatarUrlSsl,
                            null, socketNotification, 2);
                    break;

                default:
                    showMainNotification(socketNotification.notification.alert,
                            socketNotification.notification.refUser.avatarUrlSsl,
                            null,
                            socketNotification,
                            Integer.MAX_VALUE);
                    break;
            }
        }
        // The server's badge value replaces the stored unread count rather than being added to it,
        // so repeated or out-of-order notifications cannot inflate the badge.
        STApplication.getCurrentUser().unreadNotificationCount = socketNotification.badge;
        updateNotificationsBadge();
    }

    private void handleGenericPriceAlert(SocketNotification socketNotification) {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            final MainActivity mainActivity = (MainActivity) activity;
            mainActivity.showPriceAlert(socketNotification);
        }
    }

    /**
     * Requires the badge view to be bound and a user to be signed in. A count of 0 makes the badge
     * INVISIBLE, which keeps its layout space. Counts 1 to 9 are shown exactly, and anything above
     * 9 is capped: 12 is shown as "9+".
     */
    public void updateMessagesBadge() {
        if (messagesCountView == null) {
            return;
        }
        if (STApplication.getCurrentUser() == null) {
            return;
        }
        int messagesCount = STApplication.getCurrentUser().unreadMessageCount;
        if (messagesCount == 0) {
            messagesCountView.setVisibility(View.INVISIBLE);
        } else {
            String label;
            if (messagesCount > 9) {
                label = "9+";
            } else {
                label = String.valueOf(messagesCount);
            }
            messagesCountView.setVisibility(View.VISIBLE);
            messagesCountView.setText(label);
        }
    }

    /**
     * Uses the same labelling as updateMessagesBadge: 0 hides the badge, 5 shows "5" and 15 shows
     * "9+". Here the view is checked inside each branch, so the method can run before bindViews
     * without failing.
     */
    public void updateNotificationsBadge() {
        if (STApplication.getCurrentUser() == null) {
            return;
        }
        int notificationsCount = STApplication.getCurrentUser().unreadNotificationCount;

        if (notificationsCount == 0) {
            if (notificationsCountView != null) {
                notificationsCountView.setVisibility(View.INVISIBLE);
            }
        } else {
            if (notificationsCountView != null) {
                notificationsCountView.setVisibility(View.VISIBLE);
                String label;

                if (notificationsCount > 9) {
                    label = "9+";
                } else {
                    label = String.valueOf(notificationsCount);
                }
                notificationsCountView.setText(label);
            }
        }
    }


    /**
     * Drag is disabled before the trending fetch starts. The refresh spinner is stopped at once
     * rather than when the fetch finishes, and the banner ad reload check runs as part of the same
     * gesture.
     */
    private void onSwipeRefresh() {
        disableDrag();
        GeneralUtils.log("swipe_to_refresh");
        trendingViewModel.fetchTrending();
        swipeRefreshLayout.setRefreshing(false);
        checkAndReloadBannerAd();
    }

    /**
     * Driven by the promote-stream LiveData. A true value shows the dialog in the child fragment
     * manager and then tells the view model it has been shown. The Boolean is unboxed, so the
     * LiveData must not emit null.
     */
    private void showPromoteStream(Boolean isPromoteStream) {
        if (isPromoteStream) {
            new PromoteStreamDialogFragment().show(getChildFragmentManager(), "PromoteStreamDialogFragment");
            promoteStreamViewModel.onPromoteStreamShown();
        }

    }

    /**
     * A true value from the promote-stream view model opens the community screen, passing position
     * 2.
     */
    private void openCommunityIfRequested(Boolean isPublicStream) {
        if (isPublicStream) {
            openCommunity(2);
        }
    }

    /**
     * Used by the touch helper callback to decide whether dragging is allowed: only the custom
     * sort permits it. It reads the current user without a null check, so a user must be signed
     * in.
     */
    private static Boolean isCustomSort() {
        return STApplication.getCurrentUser().currentSorting == SortSelectionView.SortType.SORT_CUSTOM;
    }

    private void setCommunityEnabled(Boolean isEnabled) {
        communityEnabled = isEnabled;
    }

    public void resetAdapterView() {
        if (adapter != null) {
            adapter.reset();
        }
    }

    /**
     * Posted with a 100 ms delay from onViewCreated when no user is signed in. It shows the login
     * screen only when the host is MainActivity.
     */
    private void resetMainActivityState() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            final MainActivity mainActivity = (MainActivity) activity;
            mainActivity.showLogin(false);
        }
    }

    /**
     * The unhide counterpart of resetMainActivityState. onHiddenChanged posts it with a 100 ms
     * delay when the fragment is shown with no user signed in.
     */
    private void resetMainActivityStateOnUnhide() {
        FragmentActivity activity = getActivity();

        if (activity instanceof MainActivity) {
            final MainActivity mainActivity = (MainActivity) activity;
            mainActivity.showLogin(false);
        }
    }

    /**
     * Detaching and then re-attaching in two committed transactions destroys and rebuilds this
     * fragment's view, so onViewCreated runs again with fresh views and observers. onHiddenChanged
     * posts this method rather than calling it directly.
     */
    private void reattachFragment() {
        FragmentManager fragmentManager = getParentFragmentManager();
        fragmentManager.beginTransaction().detach(this).commit();
        fragmentManager.beginTransaction().attach(this).commit();
        needsReattach = false;
    }

    /**
     * Does nothing until the adapter exists. The home-screen socket symbols are set only when this
     * is the only fragment in the activity, but the socket connect is requested whenever the host
     * is MainActivity. Drag is re-enabled after the next layout pass.
     */
    public void onBecomeVisible() {

        if (adapter != null) {
            adapter.resume();

            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                final MainActivity mainActivity = (MainActivity) activity;

                int items = mainActivity.getSupportFragmentManager().getFragments().size();

                if (items == 1) { // only one fragment in the activity
                    STSocket.setHomeScreenSocketSymbols();
                }
                STSocket.connectToSocket();
                recyclerView.post(this::enableDrag);
            }
        }
    }

    /**
     * Each call pushes one blocking-wait level before the presenter request. A matching
     * setBlockingWait(false), for example through resetAndNotify, must follow, or the indicator
     * stays up. With no presenter nothing is pushed.
     */
    public void requestSymbolData(String symbols) {
        if (presenter != null) {
            setBlockingWait(true);
            presenter.requestSymbolData(symbols);
        }
    }

    /**
     * Reference-counted wait. Two true calls push twice; the first false only pops, and the second
     * false empties the stack, hides the indicator and tells the promote-stream and community view
     * models that home has loaded. A false call on an empty stack pops nothing but still re-runs
     * that hide-and-notify branch.
     */
    public void setBlockingWait(boolean wait) {

        if (wait) {
            waitStack.push(wait);
            waitIndicator.setWaiting(wait);
        } else {
            if (!waitStack.isEmpty()) {
                waitStack.pop();
            }
            if (waitStack.isEmpty()) {//request to remove blocking, if no one else still waiting
                waitIndicator.setWaiting(false);
                promoteStreamViewModel.onHomeLoaded();
                communityViewModel.onHomeLoaded();
            }
        }
    }

    /**
     * Forwards a drag reorder from position from to position to to the presenter. The presenter
     * must already exist.
     */
    public void moveSymbol(int from, int to) {
        presenter.moveSymbol(from, to);
    }

    /**
     * A tap on the dimming overlay closes whichever panel is open. The search selector is checked
     * first, so when both are visible only search is closed.
     */
    private void onSearchBlockerClick(View v) {
        if (searchSelector.getVisibility() == View.VISIBLE) {
            setSearchVisible(false);
        } else if (sortSelectionView.getVisibility() == View.VISIBLE) {
            hideSortPanel();
        }

    }

    /**
     * Adds the subscription marketing page on top of this fragment, tagged with the screen it was
     * opened from. Nothing happens when the host is not MainActivity.
     */
    private void openMarketingPage(SubscriptionsMarketingAnalyticsLocation addedFrom) {
        FragmentActivity activity = getActivity();

        if (activity instanceof MainActivity) {
            final MainActivity mainActivity = (MainActivity) activity;
            mainActivity.addFragment(SubscriptionMarketingPageFragment.newInstance(addedFrom), this, false, true, "MARKETING_PAGE_FRAGMENT");
        }
    }

    /**
     * Both drag toggles go through the touch helper callback, so they are valid only after
     * setupAdapter has created it.
     */
    public void disableDrag() {
        touchHelperCallback.setEnabled(false);
    }

    public void enableDrag() {
        touchHelperCallback.setEnabled(true);
    }

    @Override
    public void OnRemoveAdsClicked() {
        openWatchlistMarketing();
    }

    /**
     * Runs only on Android 13 (TIRAMISU) or newer with an attached activity. Older devices request
     * neither permission. If notifications are already granted the chain goes straight to the
     * storage request; otherwise the launcher's result callback continues it.
     */
    private void requestNotificationPermission() {
        if (getActivity() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED) {
                GeneralUtils.log("Notification permission already granted!");
                requestStoragePermission();
            } else {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    /**
     * Either logs an existing grant or launches the storage permission request. Its result is only
     * logged by onStoragePermissionResult.
     */
    private void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            GeneralUtils.log("File write permission already granted!");

        } else {
            storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Static because it uses no fragment state. The outcome is only logged.
     */
    private static void onStoragePermissionResult(Boolean granted) {
        if (granted) {
            GeneralUtils.log("File write permission granted!");
        } else {
            GeneralUtils.log("File write permission denied by user!");
        }
    }

    private void openWatchlistMarketing() {
        openMarketingPage(SubscriptionsMarketingAnalyticsLocation.WATCHLIST_PAGE);
    }

    /**
     * Replaces the adapter's price map and re-enables drag on the next layout pass. Without an
     * adapter the prices are dropped.
     */
    public void replaceWatchlistMap(HashMap<String, SymbolPrices> prices) {
        if (adapter != null) {
            adapter.setWatchlistPrices(prices);
            recyclerView.post(this::enableDrag);
        }
    }

    /**
     * Requires a signed-in user. Event source 0 syncs the panel with the user's current sort and
     * tracks the open click. To show the panel, after 100 ms it is placed at the content's bottom
     * and translationY is animated to content height minus panel height: content 1000 and panel
     * 300 give y 1000, then a target of 700, over 250 ms. To hide it, the overlay goes first and
     * the panel becomes INVISIBLE when the slide ends.
     */
    public void animateSortPanel(int eventSource, boolean showPanel) {
        if (STApplication.getCurrentUser() == null) {
            return;
        }
        if (eventSource == 0) {
            if (showPanel) {
                Analytics.trackClick("Clicked on watchlist filter", null);
            }
            sortSelectionView.setSelection(STApplication.getCurrentUser().currentSorting);
        }

        ConstraintLayout sortPanel = sortSelectionView;

        if (showPanel) {
            sortPanel.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.day_night_colorPrimary));
            final Handler hOpen = new Handler(Looper.getMainLooper());
            View content = this.getView();
            hOpen.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int y = content.getHeight();
                    sortPanel.setY(y);
                    y -= sortPanel.getHeight();

                    searchOverlay.setVisibility(View.VISIBLE);
                    sortPanel.setVisibility(View.VISIBLE);

                    ObjectAnimator animation = new ObjectAnimator();
                    animation = ObjectAnimator.ofFloat(sortPanel, "translationY", y);
                    animation.setDuration(250);
                    animation.start();
                }
            }, 100);
        } else {
            searchOverlay.setVisibility(View.GONE);
            int y = (int) sortPanel.getY();
            y += sortPanel.getHeight();
            ObjectAnimator animation = new ObjectAnimator();
            animation = ObjectAnimator.ofFloat(sortPanel, "translationY", y);
            animation.setDuration(250);
            animation.start();
            // The listener is added after start(), but the animation still runs on later frames,
            // so onAnimationEnd is still delivered and hides the panel.
            animation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator arg0) {
                }

                @Override
                public void onAnimationRepeat(Animator arg0) {
                }

                @Override
                public void onAnimationEnd(Animator arg0) {
                    sortPanel.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator arg0) {
                }
            });
        }

    }

    /**
     * Reloads the banner only when the home-banner flag is on, ads are neither removed nor
     * disabled, preferences allow it and the adapter exists. GAM ads reload through the view
     * model. Otherwise the adapter reloads its AppLovin banner, but only once that SDK is
     * initialized with a mediation provider; the SDK listener calls this method again to retry
     * then.
     */
    private void checkAndReloadBannerAd() {
        Timber.tag("HomeBannerAd").i("checkAndReloadBannerAd called");
        if (FeatureFlagManager.INSTANCE.isHomeBannerAdEnabled() && !STApplication.adsRemoved && !STApplication.adsDisabled && SharedPreferencesManager.isBannerAdAllowed()) {
            if(adapter == null) return;

            if (watchlistViewModel.isGamAdEnabled()) {
                Timber.tag("HomeBannerAd").i("reload GAM Ad called from WatchListFragment");
                watchlistViewModel.reloadGamAd();
            } else if (AppLovinSdk.getInstance(STApplication.appContext).isInitialized() && AppLovinSdk.getInstance(STApplication.appContext).getMediationProvider() != null) {
                Timber.tag("HomeBannerAd").i("reloadAd called from WatchListFragment");
                adapter.reloadBannerAd();
            }
        }
    }

    public void refreshAdsLayout() {
        if (adapter != null) {
            adapter.refreshAds();
        }
    }


    /**
     * Redraws one row by adapter position. It is ignored before the adapter exists or after the
     * view has been destroyed.
     */
    public void refreshItem(int pos) {
        if (adapter != null) {
            adapter.refreshItem(pos);
        }
    }

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.refresh();
        }
    }

    /**
     * Dispatches the pending transition target. Whatever the target, even null or unrecognized,
     * MainActivity is then told the transition was handled and both fields are cleared. For
     * "PUBLIC STREAMS FRAGMENT", "watchlist", "suggested", "trending" and "charts" map to
     * positions 1, 2, 3 and 4, and any other value maps to 0. Those cases call equals on
     * transitionData, so it must not be null.
     */
    public void handleTransition() {
        FragmentActivity activity;
        if (transitionTarget != null) {
            switch (transitionTarget) {
                case "SYMBOL FRAGMENT":
                    Timber.tag(logTag).i("Go to symbol page from checkForTransitionFromNotification in watchlist transitionData: %s", transitionData);

                    activity = getActivity();
                    if (activity instanceof MainActivity) {
                        final MainActivity mainActivity = (MainActivity) activity;
                        mainActivity.openSymbol(transitionData);
                        pendingSymbol = "";
                    }
                    break;
                case "NOTIFICATIONS FRAGMENT":
                    openNotifications();
                    break;
                case "DIRECT OVERVIEW FRAGMENT":
                    openDirectOverview();
                    break;
                case "USER PROFILE FRAGMENT":
                    openUserProfile(transitionData);
                    break;
                case "DISCOVER_FRAGMENT":
                    openDiscover();
                    break;
                case "MARKETS_FRAGMENT":
                    activity = getActivity();
                    if (activity instanceof MainActivity) {
                        final MainActivity mainActivity = (MainActivity) activity;
                        mainActivity.openMarkets(transitionData);
                    }
                    break;
                case "BROWSER_FRAGMENT":
                    activity = getActivity();
                    if (activity instanceof MainActivity) {
                        final MainActivity mainActivity = (MainActivity) activity;
                        mainActivity.openBrowser(transitionData);
                    }
                    break;
                case "PUBLIC STREAMS FRAGMENT": {
                    int position = 4;
                    if (transitionData.equals("watchlist")) {
                        position = 1;
                    } else if (transitionData.equals("suggested")) {
                        position = 2;
                    } else if (transitionData.equals("trending")) {
                        position = 3;
                    } else if (!transitionData.equals("charts")) {
                        position = 0;
                    }

                    openCommunity(position);
                    openAccountsToFollow();
                }
                break;
                case "SYMBOL_SEARCH_FRAGMENT":
                    openWatchlistEditor();
                    break;
                // The rankings tab is stored in preferences before navigating: "most-active" is 1,
                // "watchers" is 2 and anything else is 0. openRankings may still go to the markets
                // screen when that feature flag is on.
                case "RANKINGS_FRAGMENT":
                    int position;
                    if (transitionData.equals("most-active")) {
                        position = 1;
                    } else if (transitionData.equals("watchers")) {
                        position = 2;
                    } else {
                        position = 0;
                    }
                    SharedPreferencesManager.setRankingsTab(position);
                    openRankings();
                    break;
                case "FULL SCREEN MESSAGE FRAGMENT":
                    openFullScreenMessage(transitionData);
                    break;
                case "ACCOUNTS_TO_FOLLOW_FRAGMENT":
                    openAccountsToFollow();
                    break;
                case "COMPOSE FRAGMENT":
                    openCompose(transitionData);
                    break;
                case "PLUS_DETAILS_FRAGMENT":
                    activity = getActivity();
                    if (activity instanceof MainActivity) {
                        final MainActivity mainActivity = (MainActivity) activity;
                        mainActivity.openPlusDetails();
                    }
                    break;
                case "NEW_PLUS_MARKETING_FRAGMENT":
                    activity = getActivity();
                    if (activity instanceof MainActivity) {
                        final MainActivity mainActivity = (MainActivity) activity;
                        mainActivity.openPlusMarketing();
                    }
                    break;
            }
        }
        activity = getActivity();
        if (activity instanceof MainActivity) {
            final MainActivity mainActivity = (MainActivity) activity;
            mainActivity.onTransitionHandled();
        }
        transitionTarget = null;
        transitionData = null;
    }

    /**
     * Returns true when the message was consumed. It is consumed either by an open conversation
     * with the same id, which appends it, or by the open overview, which gets it as that
     * conversation's last message. False lets the caller show the message some other way.
     */
    public boolean routeDirectMessage(DirectMessageNotification notification) {
        DirectMessageFragment existingFragment = ((DirectMessageFragment) this.getFragmentManager().findFragmentByTag("DIRECT MESSAGE FRAGMENT"));
        if (existingFragment != null && existingFragment.getConversationId()
                == notification.directConversation.id) {
            existingFragment.addMessage(notification.directMessage);
            return true;
        }
        DirectOverviewFragment overviewFragment = ((DirectOverviewFragment) this.getFragmentManager().findFragmentByTag("DIRECT OVERVIEW FRAGMENT"));
        if (overviewFragment != null) {
            notification.directConversation.lastDirectMessage = notification.directMessage;
            overviewFragment.updateConversation(notification.directConversation);
            return true;
        }
        return false;
    }

    /**
     * May be called off the main thread. Updates without an identifier, or arriving while no user
     * is signed in, are dropped. The user is captured now, and the update is applied on the main
     * looper.
     */
    public void onSocketPrice(
            final SocketStreamResponse socketStreamResponse,
            final int watchlistIndex) {

        if (socketStreamResponse.identifier != null) {
            final User user = STApplication.getCurrentUser();

            if (user != null) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    applySocketPrice(user, socketStreamResponse, watchlistIndex);

                });
            }
        }
    }

    /**
     * Finds the first watchlist symbol equal to the identifier, updates its price entry in place
     * and refreshes that row. With "XYZ" at index 3, row 3 is redrawn; a matching symbol without
     * prices stops the search with no refresh. Matching index prices refresh the adapter's first
     * item. A watchlistIndex of -1 means no trending scroll.
     */
    private void applySocketPrice(User user, SocketStreamResponse socketStreamResponse, int watchlistIndex) {
        if (user.watchlist != null && user.watchlist.symbols != null && user.watchlistPrices != null) {
            for (int i = 0; i < user.watchlist.symbols.size(); i++) {
                Symbol symbol = user.watchlist.symbols.get(i);
                if (symbol != null) {
                    if (symbol.symbol != null && symbol.symbol.equals(socketStreamResponse.identifier)) {
                        SymbolPrices prices = user.watchlistPrices.get(symbol.symbol);
                        if (prices != null) {
                            SymbolUtils.updatePrices(prices, socketStreamResponse);
                            refreshItem(i);
                        }
                        break;
                    }
                }
            }
        }

        if (adapter != null) {
            HashMap<String, SymbolPrices> indexPrices = adapter.getIndexPrices();

            if (indexPrices != null) {
                for (Map.Entry<String, SymbolPrices> prices : indexPrices.entrySet()) {
                    if (prices.getKey().equals(socketStreamResponse.identifier)) {
                        SymbolUtils.updatePrices(prices.getValue(), socketStreamResponse);
                        adapter.refreshFirstItem();
                        break;
                    }
                }
            }
        }

        if (adapter != null) {
            if (watchlistIndex > -1) {
                adapter.scrollTrendingTo(watchlistIndex);
            }
        }
    }

    /**
     * Requires a signed-in user and an adapter. In order, it sets the prices, reapplies the saved
     * sort (second argument true), rebuilds the list type and marks the fragment initialized. It
     * then clears the first-load preference, connects the socket if this is the top fragment and
     * turns drag on.
     */
    public void initializeWatchlist(HashMap<String, SymbolPrices> prices) {
        if (STApplication.getCurrentUser() == null) {
            return;
        }

        if (adapter != null) {
            GeneralUtils.log("initialize_watchlist");
            adapter.setWatchlistPrices(prices);

            presenter.setSorting(STApplication.getCurrentUser().currentSorting, true);
            GeneralUtils.log("initialize_watchlist_listtype_watchlist");
            adapter.refreshListType();
            initialized = true;
            if (SharedPreferencesManager.isFirstWatchlistLoad()) {
                SharedPreferencesManager.clearFirstWatchlistLoad();
            }
            connectSocketIfTop();
            enableDrag();
        }
    }

    /**
     * Connects only when this is the activity's sole fragment, and only when
     * setHomeScreenSocketSymbols returns true.
     */
    public void connectSocketIfTop() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            final MainActivity mainActivity = (MainActivity) activity;
            int items = mainActivity.getSupportFragmentManager().getFragments().size();

            if (items == 1) { // only one fragment in the activity
                if (STSocket.setHomeScreenSocketSymbols()) {
                    STSocket.connectToSocket();
                }
            }
        }
    }

    /**
     * When the user has a price map, the symbol page is opened through openSymbolPage with that
     * symbol's entry, which is null if the symbol is not in the map. Otherwise it is opened by
     * ticker string only.
     */
    public void openSymbolFromWatchlist(Symbol symbol) {

        GeneralUtils.log("symbol from wtf");
        Timber.tag(logTag).i("symbol from wtf");
        markTrendingViewed();
        if (STApplication.getCurrentUser() != null && STApplication.getCurrentUser().watchlistPrices != null) {
            Timber.tag(logTag).i("Go to symbol page in watchlist line no 1714");
            openSymbolPage(symbol, STApplication.getCurrentUser().watchlistPrices.get(symbol.symbol));
        } else {
            Timber.tag(logTag).i("Go to symbol page in watchlist line no 1717");
            openSymbol(symbol.symbol);
        }
    }

    public boolean isInitialized3() {
        return initialized;
    }

    /**
     * Re-derives the socket symbol list from the adapter, then pushes the home-screen symbols and
     * connects. Nothing happens without an adapter.
     */
    public void reconnectSocketSymbols() {
        if (adapter != null) {
            adapter.updateSocketSymbols();
            STSocket.setHomeScreenSocketSymbols();
            STSocket.connectToSocket();
        }
    }

    private void markTrendingViewed() {
        TrendingManager.instance.setTrendingViewed(true);
    }

    /**
     * Returns early when isCustomSortOrLoaded() is false. A null ticker is logged as "no name".
     * The symbol page is added with the pending symbol, which is then cleared.
     */
    public void openSymbolPage(Symbol symbol, SymbolPrices symbolPrices) {

        if (!isCustomSortOrLoaded()) {
            return;
        }

        String symbolString = "no name";
        if (symbol.symbol != null) {
            symbolString = symbol.symbol;
        }
        GeneralUtils.log("symbol_from_wtf_symbolprices " + symbolString);
        Timber.tag(logTag).i("symbol_from_wtf_symbolprices " + symbolString);
        markTrendingViewed();
        Fragment fragment = SymbolRootFragment.newInstance(symbol.symbol, pendingSymbol);
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            final MainActivity mainActivity = (MainActivity) activity;
            mainActivity.addFragment(fragment, this, true, true, "SYMBOL FRAGMENT");
        }
        pendingSymbol = "";

    }

    /**
     * opens the symbol page
     */
    public void openSymbol(String symbol) {
        if (!isCustomSortOrLoaded()) {
            return;
        }
        String symbolString = "no name";
        if (symbol != null) {
            symbolString = symbol;
        }
        GeneralUtils.log("symbol_from_symbol " + symbolString);
        markTrendingViewed();
        Timber.tag(logTag).i("symbol_from_symbol " + symbolString);
        Fragment fragment = SymbolRootFragment.newInstance(symbol, pendingSymbol);
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            final MainActivity mainActivity = (MainActivity) activity;
            mainActivity.addFragment(fragment, this, true, true, "SYMBOL FRAGMENT");
        }
        pendingSymbol = "";
    }


    /**
     * The compose screen is tagged with the home-page location, and the passed text gets two
     * trailing newlines before being handed over as external arguments.
     */
    public void openCompose(String args) {
        if (!isCustomSortOrLoaded()) {
            return;
        }
        markTrendingViewed();
        Fragment fragment = new ComposeFragment();
        Timber.tag(logTag).i("goToCompose");
        ((ComposeFragment) fragment).setComposeLocation(ComposeAnalyticsLocation.HOME_PAGE);
        ((ComposeFragment) fragment).setExternalArguments(8, args + "\n\n");
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            final MainActivity mainActivity = (MainActivity) activity;
            mainActivity.addFragment(fragment, this, true, true, "COMPOSE FRAGMENT");
        }
    }

    /**
     * goes to direct message overview screen.
     */

    public void openDirectOverview() {
        if (!isCustomSortOrLoaded()) {
            return;
        }
        markTrendingViewed();
        DirectOverviewFragment fragment = new DirectOverviewFragment();
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            final MainActivity mainActivity = (MainActivity) activity;
            mainActivity.addFragment(fragment, this, true, true, "DIRECT OVERVIEW FRAGMENT");
        }
    }

    public void openDiscover() {
        if (!isCustomSortOrLoaded()) {
            return;
        }
        markTrendingViewed();
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            final MainActivity mainActivity = (MainActivity) activity;
            mainActivity.openDiscover();
        }
    }

    public void openFullScreenMessage(String url) {
        if (!isCustomSortOrLoaded()) {
            return;
        }
        markTrendingViewed();
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            final MainActivity mainActivity = (MainActivity) activity;
            Timber.tag(logTag).i("goToFullScreenMessage");
            mainActivity.openFullScreenMessage(url, null, DiscussableDomainType.NONE, null);
        }
    }

    /**
     * A null market type leaves the markets container on its own default. The fragment is built
     * only while the fragment is attached to an activity.
     */
    public void openMarkets(MarketType position) {
        if (!isCustomSortOrLoaded()) {
            return;
        }

        Timber.tag(logTag).i("goToMarkets");
        markTrendingViewed();
        if (getActivity() != null) {
            MarketParentContainerFragment marketsFragment = new MarketParentContainerFragment();
            if (position != null) {
                marketsFragment.setMarketType(position);
            }
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                final MainActivity mainActivity = (MainActivity) activity;
                mainActivity.addFragment(marketsFragment, this, true, true, "MARKETS_FRAGMENT");
            }
        }

    }

    public void openNotifications() {
        if (!isCustomSortOrLoaded()) {
            return;
        }
        markTrendingViewed();
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            final MainActivity mainActivity = (MainActivity) activity;
            mainActivity.openNotifications(null);
        }
    }

    /**
     * Shown through the child fragment manager, so the dialog belongs to this fragment rather than
     * to the activity.
     */
    public void showDisclosure() {
        TrendingDisclosureDialogFragment dialog = TrendingDisclosureDialogFragment.newInstance();

        dialog.show(getChildFragmentManager(), "DISCLOSURE_DIALOG_FRAGMENT");
    }

    /**
     * The view-all analytics event is tracked before any check. With the markets flag on, the call
     * goes to the markets screen at the trending ranking type and the isCustomSortOrLoaded gate
     * below is skipped, though openMarkets applies the same gate itself.
     */
    public void openRankings() {

        trendingViewModel.trackEvent(TrendingAnalyticsEvents.VIEW_ALL_TRENDING, null, TrendingAnalyticsEventsProperty.HOME);

        if (FeatureFlagManager.INSTANCE.isMarketsEnabled()) {
            openMarkets(MarketType.fromRankingType(RankingType.TRENDING));
            return;
        }

        if (!isCustomSortOrLoaded()) {
            return;
        }
        Timber.tag(logTag).i("goToRankings");
        markTrendingViewed();
        RankingsFragment rankings = new RankingsFragment();
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            final MainActivity mainActivity = (MainActivity) activity;
            mainActivity.addFragment(rankings, this, true, true, "RANKINGS_FRAGMENT");
        }
    }

    /**
     * Returns early when isCustomSortOrLoaded() is false and adds no fragment while community is
     * disabled. The screen is always added under the "PUBLIC STREAMS FRAGMENT" tag.
     */
    public void openCommunity(int position) {
        if (!isCustomSortOrLoaded()) {
            return;
        }
        markTrendingViewed();
        Timber.tag(logTag).i("goToCommunity");
        if (communityEnabled) {
            CommunityParentContainerFragment fragment = new CommunityParentContainerFragment();
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                final MainActivity mainActivity = (MainActivity) activity;
                mainActivity.addFragment(fragment, this, true, true, "PUBLIC STREAMS FRAGMENT");
            }
        }
    }

    /**
     * Selecting the user's own user name is tracked as "myMessages"; anything else is tracked as
     * "anotherUsersMessages". The search selector is hidden before the results screen is added.
     */
    @Override
    public void onStockSelected(String symbol, String context) {
        if (STApplication.getCurrentUser() == null) {
            return;
        }
        Analytics.trackMessagesView((symbol.equals(STApplication.getCurrentUser().userName)) ?
                "myMessages" : "anotherUsersMessages", symbol, context, "messages");
        SearchResultsFragment searchResultsFragment = SearchResultsFragment.Companion.newInstance(symbol, context);
        setSearchVisible(false);
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            final MainActivity mainActivity = (MainActivity) activity;
            mainActivity.addFragment(searchResultsFragment, this, true, true, "SEARCH_RESULTS_FRAGMENT");
        }
    }

    public void openAccountsToFollow() {
        if (!isCustomSortOrLoaded()) {
            return;
        }
        Timber.tag(logTag).i("goToAccountsToFollow");
        markTrendingViewed();
        if (getActivity() != null) {
            ((MainActivity) getActivity()).openAccountsToFollow();
        }
    }

    /**
     * goes to user profile
     *
     * @param userName
     */
    public void openUserProfile(String userName) {

        if (!isCustomSortOrLoaded()) {
            return;
        }
        markTrendingViewed();
        if (userName == null) {
            GeneralUtils.createDialogBuilder()
                    .setMessage("The user's profile is not available.")
                    .setIcon(android.R.drawable.ic_menu_save)
                    .setTitle("User Profile")
                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int id) {
                            dialog.cancel();
                        }
                    }).create().show();
            return;
        } else {
            if (userName.contains(":")) {
                String[] parts = userName.split(":");
                if (parts.length == 2) {
                    userName = parts[0];
                } else {
                    return;
                }
            }
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            final MainActivity mainActivity = (MainActivity) activity;
            Timber.tag(logTag).i("goToProfile");
            mainActivity.openUserProfile(userName, null, 0, this);
        }
    }

    /**
     * opens the edit watchlist and symbol search view
     */
    public void openWatchlistEditor() {
        Analytics.trackClick("Clicked on watchlist edit/add", null);
        markTrendingViewed();
        if (getActivity() != null) {
            ((MainActivity) getActivity()).openWatchlistEditor();
        }
    }

    public void removeFromWatchlist(String symbol, String secSym) {
        if (presenter != null) {
            presenter.removeFromWatchlist(symbol, secSym);
        }
        Timber.tag(logTag).i("removeFromWatchlist");
    }

    public void refreshListType() {
        if (adapter != null) {
            adapter.refreshListType();
        }
    }

    @Override
    public void hideSortPanel() {
        if (sortSelectionView == null) {
            return;
        }
        animateSortPanel(0, false);
    }

    /**
     * Looks the symbol up by its index in the user's watchlist and removes it with an empty
     * secSym. The index must be within the list and a user must be signed in.
     */
    public void removeSymbolAt(final int index) {
        String symbolString = STApplication.getCurrentUser().watchlist.symbols.get(index).symbol;

        removeFromWatchlist(symbolString, "");
    }

    /**
     * Drag is disabled before the presenter call. One of the update callbacks, such as
     * updateWatchlist or replaceWatchlistMap, turns it back on.
     */
    public void addToWatchlist(String symbol, String secSym) {
        disableDrag();

        Timber.tag(logTag).i("addToWatchlist");
        if (presenter != null) {
            presenter.addToWatchlist(symbol, secSym);
        }
    }

    /**
     * Sets the new prices, rebuilds the list type, and re-enables drag after the next layout pass.
     */
    public void updateWatchlist(HashMap<String, SymbolPrices> newWatchlistMap) {

        if (adapter != null) {
            adapter.setWatchlistPrices(newWatchlistMap);
            adapter.refreshListType();
            recyclerView.post(this::enableDrag);
        }
    }

    /**
     * Resets the presenter's data before reloading. refreshWatchlistAndTrending reloads without
     * the reset. Trending is refreshed whether or not a presenter exists.
     */
    public void refreshWatchlistData() {
        if (presenter != null) {
            presenter.resetData();
            presenter.loadWatchlist();
        }
        trendingViewModel.refreshTrending();
    }

    /**
     * After the adapter takes the new symbols, the socket reconnects only when
     * setHomeScreenSocketSymbols reports a change.
     */
    public void updateSymbols(ArrayList<Symbol> symbols,
                              HashMap<String, SymbolPrices> watchlistMap) {
        if (adapter != null) {
            adapter.updateSymbols(symbols, watchlistMap);

            if(STSocket.setHomeScreenSocketSymbols()){
                STSocket.connectToSocket();
            }
        }
    }

    /**
     * Pops one blocking-wait level and rebinds every row.
     */
    public void resetAndNotify() {
        setBlockingWait(false);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Swaps the two entries in the user's shared symbol list only. No adapter notification happens
     * here.
     */
    public void swapWatchlist(int fromPosition, int toPosition) {
        Collections.swap(STApplication.getCurrentUser().watchlist.symbols,
                fromPosition, toPosition);
    }

    /**
     * Returns null when no adapter exists, for example before setup or after onDestroyView.
     */
    public ArrayList getAdapterItems() {
        if (adapter != null) {
            return adapter.getItems();
        } else {
            return null;
        }
    }

    public void openMainLink(String link) {
        if (getActivity() != null) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).openLink(link);
            }
        }
    }

    /**
     * Fires two independent requests, "standard" for notifications and "direct_messages" for
     * messages. Each runs on the worker scheduler and delivers on the main thread. An error leaves
     * the previous count and badge unchanged, and a result arriving after sign-out is discarded.
     */
    private void loadUnreadCounts() {

        fetchUnreadNotifications("standard")
                .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .subscribe(new Subscriber<UnreadResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(UnreadResponse unreadResponse) {
                        if (STApplication.getCurrentUser() == null) {
                            return;
                        }
                        STApplication.getCurrentUser().unreadNotificationCount = unreadResponse.unread;
                        updateNotificationsBadge();

                    }
                });

        fetchUnreadNotifications("direct_messages")
                .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .subscribe(new Subscriber<UnreadResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(UnreadResponse unreadResponse) {
                        if (STApplication.getCurrentUser() == null) {
                            return;
                        }
                        STApplication.getCurrentUser().unreadMessageCount = unreadResponse.unread;
                        updateMessagesBadge();
                    }
                });
    }

    /**
     * Creates the Retrofit service on every call and returns its Observable for the given unread
     * type.
     */
    private Observable fetchUnreadNotifications(String type) {

        UserInterface userInterface = NetworkManager.getRetrofit().create(UserInterface.class);

        return userInterface.getUnreadNotifications(type);
    }

    /**
     * Requires the notification, its message, its sender and the avatar URL all to be non-null. If
     * any is missing, neither the pill nor the badge is updated. The badge takes the server's
     * count.
     */
    public void showDirectMessageNotification(DirectMessageNotification directNotification) {
        if (STApplication.getCurrentUser() != null && directNotification != null && directNotification.directMessage != null && directNotification.directMessage.user != null && directNotification.directMessage.user.avatarUrlSsl != null) {
            showMainNotification(directNotification.alert, directNotification.directMessage.user.avatarUrlSsl, directNotification, null, Integer.MAX_VALUE);
            STApplication.getCurrentUser().unreadMessageCount = directNotification.badge;
            updateMessagesBadge();
        }
    }

    /**
     * Binds the toolbar views and their click listeners.
     */
    void setupViews() {

        bindViews();
        bindClickListeners();
    }

    private void bindViews() {
        communityButton = requireView().findViewById(R.id.homeCommunity);
        notificationsCountView = requireView().findViewById(R.id.toolbarNotificationsCount);
        messagesCountView = requireView().findViewById(R.id.toolbarMessagesCount);
        searchButton = requireView().findViewById(R.id.homeToolbarSearch);
        notificationsHitArea = requireView().findViewById(R.id.notificationsHitArea);
        menuHitArea = requireView().findViewById(R.id.menuHitArea);
        // The messages hit area is looked up in the activity's view hierarchy, not in this
        // fragment's view.
        messagesHitArea = requireActivity().findViewById(R.id.messagesHitArea);
        profileButton = requireView().findViewById(R.id.homeProfile);

        // Badges are refreshed right after binding, so they show the stored counts before
        // loadUnreadCounts returns.
        updateMessagesBadge();
        updateNotificationsBadge();
    }

    private void bindClickListeners() {
        profileButton.setOnClickListener(WatchlistTrendingFragment.this::onProfileClick);
        marketButton.setOnClickListener(WatchlistTrendingFragment.this::onMarketsClick);
        communityButton.setOnClickListener(WatchlistTrendingFragment.this::onCommunityClick);
        notificationsHitArea.setOnClickListener(WatchlistTrendingFragment.this::onNotificationsClick);
        messagesHitArea.setOnClickListener(WatchlistTrendingFragment.this::onMessagesClick);
        searchButton.setOnClickListener(WatchlistTrendingFragment.this::onSearchClick);
        menuHitArea.setOnClickListener(WatchlistTrendingFragment.this::onMenuClick);
    }

    private void onProfileClick(View view) {
        Analytics.trackClick("Clicked on navigation item", new HashMap<String, String>() {
            {
                put("nav_item", "profile");
            }
        });

        if (STApplication.getCurrentUser() != null) {
            Timber.tag(logTag).i("goToProfile");
            openUserProfile(STApplication.getCurrentUser().userName);
        }
    }

    /**
     * The fragment is passed in explicitly as the parent for addFragment. Taps are ignored until
     * both the RecyclerView and the adapter exist.
     */
    private void onComposeClick(WatchlistTrendingFragment f, View view) {
        if (recyclerView == null || adapter == null) {
            return;

        }
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            final MainActivity mainActivity = (MainActivity) activity;

            Analytics.trackClick("Clicked on post button", null);

            Fragment tempFragment = new ComposeFragment();
            ((ComposeFragment) tempFragment).setComposeLocation(ComposeAnalyticsLocation.HOME_PAGE);
            ((ComposeFragment) tempFragment).setMessageArguments(10, null, null, "Home");
            mainActivity.addFragment(tempFragment, f, true, true, "COMPOSE FRAGMENT");
        }
    }

    private void onMarketsClick(View view) {
        Analytics.trackClick("Clicked on navigation item", new HashMap<String, String>() {
            {
                put("nav_item", "markets");
            }
        });
        GeneralUtils.log("market from wtf");
        Timber.tag(logTag).i("goToMarkets");
        openMarkets(null);
    }

    private void onCommunityClick(View view) {
        Analytics.trackClick("Clicked on navigation item", new HashMap<String, String>() {
            {
                put("nav_item", "community");
            }
        });
        GeneralUtils.log("streams from wtf");
        Timber.tag(logTag).i("streams from wtf");
        openCommunity(0);
    }

    private void onNotificationsClick(View view) {
        Analytics.trackClick("Clicked on navigation item", new HashMap<String, String>() {
            {
                put("nav_item", "notifications");
            }
        });
        GeneralUtils.log("notifications from wtf");
        Timber.tag(logTag).i("notifications from wtf");
        openNotifications();
    }

    private void onMessagesClick(View view) {
        Analytics.trackClick("Clicked on navigation item", new HashMap<String, String>() {
            {
                put("nav_item", "messages");
            }
        });
        GeneralUtils.log("direct overview from wtf");
        Timber.tag(logTag).i("direct overview from wtf");
        openDirectOverview();
    }

    private void onSearchClick(View view) {
        Analytics.trackClick("Clicked on navigation item", new HashMap<String, String>() {
            {
                put("nav_item", "explore");
            }
        });
        GeneralUtils.log("discover from wtf");
        Timber.tag(logTag).i("discover from wtf");
        openDiscover();
    }

    private void onMenuClick(View view) {
        Analytics.trackClick("Clicked on three dots menu", null);
        Timber.tag(logTag).i("goToMenu");
        openMenu();
    }

    /**
     * -1 means no changed item; any other value redraws that adapter position.
     */
    private void onItemChanged(Integer e) {
        if (e != -1) {
            refreshItem(e);
        }
    }

    /**
     * -1 means no target; otherwise the adapter scrolls its trending section to that index.
     */
    private void onSymbolIndexChanged(Integer e) {
        if (e != -1) {
            if (adapter != null) {
                adapter.scrollTrendingTo(e);
            }
        }
    }

    /**
     * Each emission of the watchlist setup builds a new adapter through setupAdapter, with the
     * emitted value as the editable flag.
     */
    private void observeWatchlistSetup() {
        earningsViewModel.getWatchlistSetup().observe(getViewLifecycleOwner(), this::setupAdapter);

    }


    private void observeSharedCount() {

        earningsViewModel.getSymbolIndex().observe(getViewLifecycleOwner(), this::onSymbolIndexChanged);
    }

    private void observeTrendingRegion() {
        trendingViewModel.getLegacyRegion().observe(getViewLifecycleOwner(), WatchlistTrendingFragment::applyTrendingRegion);
    }

    /**
     * Static because it only forwards the region, option filter name and explore ad flag to the
     * shared TrendingManager. Null emissions are skipped.
     */
    private static void applyTrendingRegion(LegacyTrendingRegionAndFF region) {
        if (region != null) {
            TrendingManager.instance.load(region.getRegion(), region.getOptionFilterName(), region.isGeminiAdEnabledOnExplore());
        }
    }

    private void observeAdDomain() {
        watchlistViewModel.getGamAd().observe(getViewLifecycleOwner(), this::onAdDomainChanged);
    }

    private void observeTrendingReady() {
        trendingViewModel.getTrendingExpanded().observe(getViewLifecycleOwner(), this::onLoadingChanged);
    }

    /**
     * The adapter is not null-checked here because this observer is registered only at the end of
     * setupAdapter, after the adapter is assigned.
     */
    private void onLoadingChanged(Boolean isExpanded) {
        adapter.setTrendingExpanded(isExpanded);
    }

    private void onAdDomainChanged(GAMAdDomain gamAdDomain) {
        if (adapter != null) {
            adapter.updateGamAd(gamAdDomain);
        }
    }

    private void observeTrendingFilters() {
        trendingViewModel.getFilterItems().observe(getViewLifecycleOwner(), this::onFilterItemsChanged);
    }

    /**
     * The selected option is the first item marked selected, or ALL when none is: a list with only
     * one selected entry yields that entry's option. The option is applied on the next main-looper
     * turn. The watchlist and trending reload run even when there is no adapter.
     */
    private void onFilterItemsChanged(List<FilterDomainItem> e) {
        filterItems = e;
        if (adapter != null) {
            FilterOption selectedOption = e.stream()
                    .filter(FilterDomainItem::isSelected)
                    .map(FilterDomainItem::getOption)
                    .findFirst()
                    .orElse(FilterOption.ALL);

            new Handler(Looper.getMainLooper()).post(() -> {
                applyFilterOption(selectedOption);
            });
        }
        refreshWatchlistAndTrending();
    }

    private void applyFilterOption(FilterOption filterOption) {
        if (adapter != null) {
            adapter.setTrendingFilter(filterOption);
        }
    }


    /**
     * The order matters. The adapter is created first because the touch callback wraps it. Drag
     * starts disabled until data arrives. Trending is fetched before the layout manager is
     * attached. Change animations are turned off so per-row price refreshes redraw in place. The
     * cast assumes the RecyclerView's item animator is a SimpleItemAnimator, and requireNonNull
     * throws if there is none.
     */
    private void setupAdapter(Boolean isEditable) {
        adapter = new WatchlistAdapter(this, isEditable, watchlistViewModel.isGamAdEnabled(), removeAdsListener);
        recyclerView.setAdapter(adapter);

        touchHelperCallback = new WatchlistItemTouchHelperCallback(context, adapter, () -> isCustomSort());
        disableDrag();
        trendingViewModel.fetchTrending();
        itemTouchHelper = new ItemTouchHelper(touchHelperCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        layoutManager =
                new WrapContentLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        Objects.requireNonNull(itemAnimator);
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        // Programmatically clicks the compose button the first time the list reaches its top while
        // pendingScrollToTop is set, then clears the flag so the click fires once.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    if (pendingScrollToTop) {
                        pendingScrollToTop = false;
                        composeButton.callOnClick();
                    }
                }
            }
        });
        observeTrendingReady();
    }

    /**
     * The notification result continues the permission chain: a grant moves on to the storage
     * request, and a denial stops it.
     */
    private void onNotificationPermissionResult(Boolean isGranted) {
        if (isGranted) {
            GeneralUtils.log("Notification permission granted!");
            requestStoragePermission();
        } else {
            GeneralUtils.log("Notification permission denied by user!");
        }
    }

    /**
     * Returns early when isCustomSortOrLoaded() is false. The settings menu is added under an
     * empty tag.
     */
    private void openMenu() {
        if (!isCustomSortOrLoaded()) {
            return;
        }
        markTrendingViewed();
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            final MainActivity mainActivity = (MainActivity) activity;
            mainActivity.addFragment(SettingsMenuFragment.newInstance(), this, true, false, "");
        }
    }

    private void observeItemIndex() {

        earningsViewModel.getChangedItem().observe(getViewLifecycleOwner(), this::onItemChanged);
    }

    /**
     * Forwards to MainActivity's notification pill. It is silently skipped when the fragment is
     * not hosted by MainActivity.
     */
    private void showMainNotification(String message,
                                      String pillIconURL,
                                      DirectMessageNotification directMessageNotification,
                                      SocketNotification socketNotification,
                                      int count) {

        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            final MainActivity mainActivity = (MainActivity) activity;
            mainActivity.showNotificationPill(message, pillIconURL, directMessageNotification, socketNotification, count);
        }
    }


    /**
     * Reloads the watchlist through the presenter when one exists, and always refreshes trending.
     */
    public void refreshWatchlistAndTrending() {
        if (presenter != null) {
            presenter.loadWatchlist();
        }
        trendingViewModel.refreshTrending();
    }

    /**
     * STSocket holds the fragment through a WeakReference, which does not keep the fragment from
     * being garbage collected. onDestroy calls removeSocket to end the pairing. The host is locked
     * to portrait.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        STSocket.initialize(new WeakReference<>(this));
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Stores the container's context, which setupAdapter later passes to the touch callback. A
     * null container would throw here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = container.getContext();
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_watchlist_trending, container, false);
    }

    /**
     * The community, watchlist and trending view models are scoped to this fragment; the earnings
     * and promote-stream ones come from the activity and are shared. With no user, the method
     * returns after scheduling the login screen, leaving every view, the presenter and the
     * observers unbound. Socket symbols are taken from the watchlist unless a symbol page is
     * already in the activity.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.trackHomeView();

        communityViewModel = new ViewModelProvider(this).get(CommunityViewModel.class);
        communityViewModel.getCommunityEnabled().observe(getViewLifecycleOwner(), this::setCommunityEnabled);
        earningsViewModel = new ViewModelProvider(requireActivity()).get(EarningsCallSharedViewModel.class);
        watchlistViewModel = new ViewModelProvider(this).get(WatchlistTrendingViewModel.class);
        trendingViewModel = new ViewModelProvider(this).get(TrendingViewModel.class);
        trendingViewModel.initialize();

        if (STApplication.getCurrentUser() == null) {
            new Handler(Looper.getMainLooper()).postDelayed(this::resetMainActivityState, 100);
            return;
        }

        if (STApplication.getCurrentUser() != null) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                final MainActivity mainActivity = (MainActivity) activity;
                boolean symbolPageOpen = false;
                for (Fragment fragment : mainActivity.getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof SymbolRootFragment) {
                        symbolPageOpen = true;
                        break;
                    }
                }
                if (!symbolPageOpen) {
                    STApplication.getCurrentUser().socketSymbolsFromWatchlist();
                }
            }
        }

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        composeButton = view.findViewById(R.id.btnCompose);
        bottomToolbar = view.findViewById(R.id.bottomToolbar);
        composeButton.setOnClickListener(v -> this.onComposeClick(this, v));

        searchOverlay = view.findViewById(R.id.searchSelectionBlocker);
        searchOverlay.setVisibility(View.GONE);
        searchOverlay.setOnClickListener(this::onSearchBlockerClick);

        rootView = (ViewGroup) getView();

        // Events are observed on the main thread, so handleBusEvent may touch views directly.
        if (busSubscription == null || busSubscription.isUnsubscribed()) {
            busSubscription = RXBus.INSTANCE.toObservable()
                    .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                    .subscribe(event -> handleBusEvent(event), error -> logBusError(error));
        }

        if (presenter == null) {
            presenter = new WatchlistPresenter();
        }
        presenter.attachView(this);

        // Lets a later SDK initialization retry the banner reload that checkAndReloadBannerAd
        // skips while the SDK is not ready.
        adSdkManager.setListener(new AdSDKManagerListener() {
            @Override
            public void onInitialized() {
                Timber.tag("AppLovinSdk").i("checkAndReloadBannerAd call from onAppLovinMaxSDKInitialised listener");
                checkAndReloadBannerAd();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this::onSwipeRefresh);
        waitIndicator = view.findViewById(R.id.waitIndicator);

        marketButton = requireView().findViewById(R.id.homeMarket);
        if (FeatureFlagManager.INSTANCE.isMarketsEnabled()) {
            marketButton.setVisibility(View.VISIBLE);
        } else {
            marketButton.setVisibility(View.GONE);
        }

        // Consumes any transition set before the view existed. It runs before the search selector
        // and sort views are bound.
        handleTransition();
        loadUnreadCounts();

        searchSelector = view.findViewById(R.id.searchSelector);
        searchSelector.setSearchSelectorReadyListener(new WeakReference<>(this));
        searchSelector.setVisibility(View.INVISIBLE);
        // consumes clicks on the search selector
        searchSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        sortSelectionView = view.findViewById(R.id.watchlistSortSelector);
        sortSelectionView.setVisibility(View.INVISIBLE);
        if (STApplication.getCurrentUser() != null) {
            sortSelectionView.setSelection(STApplication.getCurrentUser().currentSorting);
        }
        sortSelectionView.setSortSelectionViewListener(new WeakReference<>(this));

        String[] sortNames = sortOptions;
        // Any view other than the four named rows keeps SORT_CUSTOM, as mySortLayout does. In
        // order, the listener disables drag, applies the sort through the presenter (second
        // argument false), slides the panel away, rebinds all rows and reports the sort label.
        View.OnClickListener sortClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SortSelectionView.SortType sortType = SortSelectionView.SortType.SORT_CUSTOM;
                if (v != mySortLayout) {
                    if (v == alphabeticalLayout) {
                        sortType = SortSelectionView.SortType.SORT_ALPHABETICAL;
                    } else if (v == gainLayout) {
                        sortType = SortSelectionView.SortType.SORT_GAIN;
                    } else if (v == lossLayout) {
                        sortType = SortSelectionView.SortType.SORT_LOSS;
                    } else if (v == trendingLayout) {
                        sortType = SortSelectionView.SortType.SORT_TRENDING;
                    }
                }
                disableDrag();
                presenter.setSorting(sortType, false);
                hideSortPanel();
                GeneralUtils.log("wtf - onclick ocl2");
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                HashMap<String, String> properties = new HashMap<>();
                properties.put("SortType", sortNames[sortType.ordinal()]);
                properties.put("Context", "Watchlist");
                Analytics.trackEvent("Sort Watchlist", properties);
            }
        };
        mySortLayout = view.findViewById(R.id.mySortLayout);
        mySortLayout.setOnClickListener(sortClickListener);
        alphabeticalLayout = view.findViewById(R.id.alphabeticalLayout);
        alphabeticalLayout.setOnClickListener(sortClickListener);
        gainLayout = view.findViewById(R.id.gainLayout);
        gainLayout.setOnClickListener(sortClickListener);
        lossLayout = view.findViewById(R.id.lossLayout);
        lossLayout.setOnClickListener(sortClickListener);
        trendingLayout = view.findViewById(R.id.trendingLayout);
        trendingLayout.setOnClickListener(sortClickListener);

        // Must be assigned before any setBlockingWait(false) can empty the stack, because that
        // branch calls onHomeLoaded on it. It is assigned just before the push below.
        promoteStreamViewModel = new ViewModelProvider(requireActivity()).get(PromoteStreamViewModel.class);
        setupViews();

        if (SharedPreferencesManager.shouldOpenWatchlistEditor()) {
            SharedPreferencesManager.setOpenWatchlistEditor(false);
            openWatchlistEditor();
        }
        requestNotificationPermission();

        promoteStreamViewModel.getShowPromoteStream().observe(getViewLifecycleOwner(), this::showPromoteStream);
        promoteStreamViewModel.getOpenCommunity().observe(getViewLifecycleOwner(), this::openCommunityIfRequested);

        // Holds the wait indicator up while the watchlist setup loads. It needs a matching pop
        // later, such as from resetAndNotify or the delayed clear in handleBusEvent.
        setBlockingWait(true);
        observeWatchlistSetup();
        earningsViewModel.loadWatchlistSetup();
        observeItemIndex();
        observeSharedCount();
        observeAdDomain();
        observeTrendingFilters();
        observeTrendingRegion();
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.tag(logTag).i("onStart");
        if (STApplication.siftEnabled) {
            Sift.open(getActivity());
            Sift.collect();
        }
    }

    /**
     * Preferences are reloaded and the socket reconnected before super.onResume. The banner check
     * runs last, after Sift has resumed.
     */
    @Override
    public void onResume() {
        SharedPreferencesManager.reload();
        STSocket.reconnectSocket();
        setMenuVisibility(true);
        Timber.tag(logTag).i("onResume");
        super.onResume();
        if (STApplication.siftEnabled) {
            Sift.resume(getActivity());
        }
        checkAndReloadBannerAd();
    }

    /**
     * On show with no user, only the delayed login is scheduled, and the adapter's onShown is
     * skipped. With a view, a pending reattach rebuilds everything through reattachFragment;
     * otherwise the toolbar is rebound and trending and unread counts are refetched. Hiding only
     * tells the adapter.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            if (STApplication.getCurrentUser() == null) {
                new Handler(Looper.getMainLooper()).postDelayed(this::resetMainActivityStateOnUnhide, 100);
                return;
            }
            if (getView() != null) {
                GeneralUtils.log("unhide wtf");
                connectSocketIfTop();
                if (needsReattach) {
                    GeneralUtils.log("wtf - detach");
                    new Handler(Looper.getMainLooper()).post(this::reattachFragment);
                } else {
                    setupViews();
                    trendingViewModel.fetchTrending();
                    loadUnreadCounts();
                }
                RatingsUtil.INSTANCE.checkRatingPrompt();
                Analytics.trackHomeView();
            } else {
                GeneralUtils.log("wtf no view");
            }
            checkAndReloadBannerAd();
        } else {
            GeneralUtils.log("hide wtf");
        }

        if (hidden) {
            if (adapter != null) {
                adapter.onHidden();
            }
        } else {
            if (adapter != null) {
                adapter.onShown();
            }
        }
    }

    /**
     * The socket is disconnected before super.onPause. onResume reconnects it.
     */
    @Override
    public void onPause() {
        STSocket.disconnectSocket();
        super.onPause();
        Timber.tag(logTag).i("onStop");
        if (STApplication.siftEnabled) {
            Sift.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Timber.tag(logTag).i("onStop");
        if (STApplication.siftEnabled) {
            Sift.close();
        }
    }

    /**
     * Tears down what onViewCreated set up: the ad listener, the search views, the shared
     * TrendingManager state, the bus subscription and the adapter, which is released, unhooked and
     * nulled. The presenter is only detached, so the next view reuses it. Pending handler2
     * callbacks are removed before super runs.
     */
    @Override
    public void onDestroyView() {
        adSdkManager.setListener(null);
        releaseSearchViews();
        TrendingManager.instance.reset();
        if (searchOverlay != null) {
            searchOverlay.setVisibility(View.GONE);
        }
        STToast.INSTANCE.cancelToast((ViewGroup) getView());
        if (busSubscription != null) {
            busSubscription.unsubscribe();
        }
        if (adapter != null) {
            adapter.release();
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        adapter = null;
        if (handler2 != null) {
            handler2.removeCallbacks(runnabel);
            handler2 = null;
        }
        if (presenter != null) {
            presenter.detachView();
        }
        Timber.tag(logTag).i("onDestroyView");
        super.onDestroyView();
    }

    /**
     * Ends the socket pairing made in onCreate.
     */
    @Override
    public void onDestroy() {
        STSocket.removeSocket();
        Timber.tag(logTag).i("onDestroy");
        super.onDestroy();
    }

    /**
     * Dismisses the sheet, applies the option to the adapter and the view model, and reports the
     * change. It then marks only the matching filter item as selected, in the shared list, so the
     * next menu opens with it. The watchlist and trending reload is posted to the RecyclerView
     * queue. Unit is returned to satisfy the Kotlin Function1 callback.
     */
    private Unit onFilterSelected(FilterBottomSheetDialog sheet, FilterOption selectedOption) {
        sheet.dismissAllowingStateLoss();
        adapter.updateTrendingFilter(selectedOption);

        trendingViewModel.setFilterOption(selectedOption);
        trendingViewModel.trackEvent(TrendingAnalyticsEvents.CHANGE_TRENDING_FILTER, selectedOption.getFilterName(), TrendingAnalyticsEventsProperty.HOME);
        for (FilterDomainItem item : filterItems) {
            item.setSelected(item.getOption().equals(selectedOption));
        }
        recyclerView.post(this::refreshWatchlistAndTrending);
        return Unit.INSTANCE;
    }

    /**
     * The local adapter variable hides the field of the same name; it only feeds the filter sheet.
     * The weak reference to the parent fragment manager is read back at once, and the sheet is
     * shown only if the manager is still present.
     */
    public void showFilterMenu() {
        FilterBottomSheetDialog bottomSheet = new FilterBottomSheetDialog(R.drawable.watchlist_symbols_divider);

        Function1<FilterOption, Unit> onItemSelected = selectedOption -> {
            return onFilterSelected(bottomSheet, selectedOption);

        };

        FilterMenuAdapter adapter = new FilterMenuAdapter(filterItems, onItemSelected);
        bottomSheet.setAdapter(adapter);

        WeakReference<FragmentManager> fmWeakRef = new WeakReference<>(getParentFragmentManager());
        FragmentManager fm = fmWeakRef.get();
        if (fm != null) {
            bottomSheet.show(fm, "FeedsBottomSheetMenu");
        }
    }

    /**
     * Created with the fragment and passed to each new WatchlistAdapter. A remove-ads tap then
     * opens the marketing page tagged as opened from the watchlist.
     */
    private final RemoveAdsListener removeAdsListener = this::openWatchlistMarketing;

}
