/*
 * Loads the muted-user list page by page for a fragment held by weak reference. loadFirstPage
 * stores the response cursor and shows the users; loadMore requests the page after cursor.max and
 * appends it. Requests run on the worker scheduler and report on the main one. fragmentRef and
 * cursor are package-visible so MutedStreamSinceSubscriber can update the same cursor and
 * fragment. refresh checks for a running request and an attached fragment before reloading the
 * first page.
 */
package org.pelnenex.android.activity.presenter;

import java.lang.ref.WeakReference;
import java.net.UnknownHostException;

import org.pelnenex.android.activity.activity.MainActivity;
import org.pelnenex.android.activity.model.Cursor;
import org.pelnenex.android.activity.model.GetMutedUsersResponse;
import org.pelnenex.android.activity.network.NetworkManager;
import org.pelnenex.android.activity.network.interfaces.AccountInterface;
import org.pelnenex.android.activity.ui.fragment.User.MutedUsersFragment;
import org.pelnenex.android.activity.util.RXSchedulers;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class MutedStreamPresenter {
    private Subscription subscription;
    /**
     * Package-visible for MutedStreamSinceSubscriber. It is weak so the fragment can be collected
     * once it is gone.
     */
    WeakReference<MutedUsersFragment> fragmentRef;
    /**
     * Null until loadFirstPage succeeds. loadMore reads max from it, and
     * MutedStreamSinceSubscriber writes since on it; both change the object in place.
     */
    Cursor cursor;

    private Observable<GetMutedUsersResponse> fetchAdditionalMutedUsers(String max) {
        return NetworkManager
                .getApiRetrofit()
                .create(AccountInterface.class)
                .getAdditionalMutedUser(max);
    }

    private Observable<GetMutedUsersResponse> fetchMutedUsers() {
        return NetworkManager
                .getApiRetrofit()
                .create(AccountInterface.class)
                .getMutedUsers();
    }

    public void attachFragment(MutedUsersFragment attachedFragment) {
        fragmentRef = new WeakReference<>(attachedFragment);
    }

    boolean isFragmentAttached() {
        return fragmentRef != null && fragmentRef.get() != null;
    }

    /**
     * Requires a loaded first page, because cursor.max is read without a null check. Returns while
     * the stored request is still running.
     */
    public void loadMore() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            return;
        }

        subscription = fetchAdditionalMutedUsers(cursor.max)
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribe(new Subscriber<GetMutedUsersResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(throwable);
                        MainActivity activity = (MainActivity) fragmentRef.get().getActivity();
                        if (activity != null) {
                            activity.checkSuspension(throwable);
                        }
                    }

                    @Override
                    public void onNext(GetMutedUsersResponse mutedUsersResponse) {
                        if (isFragmentAttached()) {
                            // Only max is changed, so the since value from the first page or from
                            // MutedStreamSinceSubscriber is kept.
                            cursor.max = mutedUsersResponse.cursor.max;
                            fragmentRef.get().appendUsers(mutedUsersResponse.users);
                        }
                    }
                });
    }

    /**
     * Returns early while a request runs or when no fragment is attached, then shows the loading
     * indicator. If the fragment reports it has nothing loaded yet, onNoMoreItems is called on it
     * before the first page is requested.
     */
    public void refresh() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            return;
        }

        if (!isFragmentAttached()) {
            return;
        }

        fragmentRef.get().setLoadingVisible(true);

        if (!fragmentRef.get().isLoaded()) {
            fragmentRef.get().onNoMoreItems();
        }

        loadFirstPage();
    }

    /**
     * No busy check here; refresh performs it. A direct call replaces the stored subscription.
     */
    public void loadFirstPage() {
        subscription = fetchMutedUsers()
                .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .subscribe(new Subscriber<GetMutedUsersResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(throwable);
                        MainActivity activity = (MainActivity) fragmentRef.get().getActivity();
                        if (activity != null) {
                            activity.checkSuspension(throwable);
                        }
                    }

                    @Override
                    public void onNext(GetMutedUsersResponse mutedUsersResponse) {
                        if (isFragmentAttached()) {
                            // The whole cursor object from the response replaces the stored one,
                            // resetting both max and since.
                            cursor = mutedUsersResponse.cursor;
                            fragmentRef.get().showUsers(mutedUsersResponse.users);
                        }
                    }
                });
    }


    /**
     * subscription is unsubscribed without a null check, so this expects at least one load to have
     * started.
     */
    public void detachFragment() {
        fragmentRef = null;
        subscription.unsubscribe();
    }

    /**
     * Returns silently when no fragment is attached. The chosen text goes to the fragment's
     * openProfile: the server message for an HttpException, a connectivity hint for an
     * UnknownHostException, or a generic line. Loading is then hidden.
     */
    void showError(Throwable throwable) {
        if(!isFragmentAttached()) {
            return;
        }

        if (throwable instanceof HttpException) {
            fragmentRef.get().openProfile(NetworkManager.getErrorMessage(throwable));
        } else if ((throwable instanceof UnknownHostException)) {
            fragmentRef.get().openProfile("Network connection problem. Please check your internet connection.");
        } else {
            fragmentRef.get().openProfile("Unable to get muted.");
        }
        fragmentRef.get().setLoadingVisible(false);
        throwable.printStackTrace();
    }
}
