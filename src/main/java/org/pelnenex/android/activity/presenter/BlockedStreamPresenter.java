/*
 * Loads the blocked-user list for a fragment page by page through the account API, running
 * requests on a worker scheduler and handling results on the main scheduler. A first load stores
 * the whole response cursor and shows the users, and loadMore then fetches from cursor.max, moves
 * max forward and appends. One subscription field gates loadMore and refresh, so each starts a
 * request only when none is running. Errors go to reportError, which shows a message and stops
 * loading, and then to the activity's suspension check. The fragment is held weakly, and detach
 * clears it and cancels the current request.
 */
package org.pelnenex.android.activity.presenter;

import java.lang.ref.WeakReference;
import java.net.UnknownHostException;

import org.pelnenex.android.activity.activity.MainActivity;
import org.pelnenex.android.activity.model.Cursor;
import org.pelnenex.android.activity.model.GetBlockedUsersResponse;
import org.pelnenex.android.activity.network.NetworkManager;
import org.pelnenex.android.activity.network.interfaces.AccountInterface;
import org.pelnenex.android.activity.ui.fragment.BlockedUsersFragment;
import org.pelnenex.android.activity.util.RXSchedulers;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class BlockedStreamPresenter {

    /**
     * Weak so the presenter does not keep the fragment alive; null until attachFragment and again
     * after detach.
     */
    private WeakReference<BlockedUsersFragment> fragmentRef;

    /**
     * The latest request; null or unsubscribed means none is running, which is what loadMore and
     * refresh test before starting one.
     */
    private Subscription subscription;

    /**
     * Paging position from the server: a first-page load replaces it, loadMore moves its max and
     * RefreshBlockedUsersSubscriber moves its since.
     */
    private Cursor cursor;

    public void attachFragment(BlockedUsersFragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    public BlockedStreamPresenter() {
    }

    /**
     * Package-private so RefreshBlockedUsersSubscriber can reach the fragment.
     */
    WeakReference<BlockedUsersFragment> getFragmentRef() {
        return fragmentRef;
    }

    Cursor getCursor() {
        return cursor;
    }

    /**
     * Fetches the page after cursor.max, so cursor must already hold the cursor from a successful
     * loadBlockedUsers.
     */
    public void loadMore() {
        // While a request is in flight the call does nothing, so repeated calls do not start
        // duplicate page loads.
        if (subscription == null || subscription.isUnsubscribed()) {
            subscription = fetchAdditionalBlockedUsers(cursor.max)
                    .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                    .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                    .subscribe(new Subscriber<GetBlockedUsersResponse>() {
                        @Override
                        public void onNext(GetBlockedUsersResponse getBlockedUsersResponse) {
                            // Only max moves forward; since keeps its first-page value.
                            cursor.max = getBlockedUsersResponse.cursor.max;
                            fragmentRef.get().appendBlockedUsers(getBlockedUsersResponse.users);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            reportError(e);
                            // getActivity returns null once the fragment is no longer attached to
                            // an activity, hence the check.
                            MainActivity act = (MainActivity) fragmentRef.get().getActivity();
                            if (act != null) {
                                act.checkSuspension(e);
                            }
                        }
                    });
        }
    }

    /**
     * Turns on the loading state and reloads from the first page, but only when no request is
     * running.
     */
    public void refresh() {
        if (subscription == null || subscription.isUnsubscribed()) {
            fragmentRef.get().setLoading(true);
            loadBlockedUsers();
        }
    }

    public void loadBlockedUsers() {
        // Assigns the new request over the subscription field without checking whether one is
        // already running.
        subscription = fetchBlockedUsers()
                .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .subscribe(new Subscriber<GetBlockedUsersResponse>() {
                    @Override
                    public void onNext(GetBlockedUsersResponse getBlockedUsersResponse) {
                        // The fragment may be gone when the response arrives; the result is then
                        // dropped and cursor is left unchanged.
                        if (fragmentRef != null &&
                                fragmentRef.get() != null) {
                            // Keeps the whole cursor so later page requests start from it.
                            cursor = getBlockedUsersResponse.cursor;
                            fragmentRef.get().showBlockedUsers(getBlockedUsersResponse.users);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (fragmentRef != null &&
                                fragmentRef.get() != null) {
                            reportError(e);
                            MainActivity act = (MainActivity) fragmentRef.get().getActivity();
                            if (act != null) {
                                act.checkSuspension(e);
                            }
                        }
                    }
                });
    }

    /**
     * Picks the message by exception type: an HttpException gets text from NetworkManager, an
     * UnknownHostException a connection hint, anything else a generic message; loading is turned
     * off in each case.
     */
    void reportError(Throwable e) {
        if (e instanceof HttpException) {
            fragmentRef.get().showError(NetworkManager.getErrorMessage(e));
        } else if (e instanceof UnknownHostException) {
            fragmentRef.get().showError("Network connection problem. Please check your internet connection.");
        } else {
            fragmentRef.get().showError("Unable to get blocked users.");
        }
        fragmentRef.get().setLoading(false);
        e.printStackTrace();
    }

    /**
     * Clearing the fragment makes late callbacks in loadBlockedUsers skip their UI work; the
     * current request is then cancelled.
     */
    public void detach() {
        this.fragmentRef = null;
        subscription.unsubscribe();
    }

    /**
     * Builds the request for the page after the given max; the call runs only once the result is
     * subscribed.
     */
    private Observable<GetBlockedUsersResponse> fetchAdditionalBlockedUsers(String max) {
        return NetworkManager.getApiRetrofit().create(AccountInterface.class)
                .getAdditionalBlockedUser(max);

    }

    private Observable<GetBlockedUsersResponse> fetchBlockedUsers() {
        return NetworkManager.getApiRetrofit().create(AccountInterface.class)
                .getBlockedUsers();
    }
}
