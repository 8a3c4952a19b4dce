/*
 * Loads and saves notification settings for a fragment held by weak reference. loadSettings
 * fetches the email preferences and the subscribed-to users in parallel, stores both, and binds
 * whichever arrived. updateEmailPreference posts a changed preference, records the newsletter
 * choice in Analytics and dismisses the fragment. subscribeUser and unsubscribeUser each send one
 * follow change and set the given switch back if the request fails. detachFragment clears the
 * fragment and cancels the stored load and save requests.
 */
package org.pelnenex.android.activity.presenter;

import androidx.appcompat.widget.SwitchCompat;

import java.lang.ref.WeakReference;

import org.pelnenex.android.activity.activity.MainActivity;
import org.pelnenex.android.activity.analytics.Analytics;
import org.pelnenex.android.activity.model.EmailPreference;
import org.pelnenex.android.activity.model.PostPreferenceRequest;
import org.pelnenex.android.activity.model.PreferencesResponse;
import org.pelnenex.android.activity.model.SubscribeRequest;
import org.pelnenex.android.activity.model.SubscriberResponse;
import org.pelnenex.android.activity.network.NetworkManager;
import org.pelnenex.android.activity.network.interfaces.AccountInterface;
import org.pelnenex.android.activity.network.interfaces.UserInterface;
import org.pelnenex.android.activity.ui.fragment.Settings.NotificationSettingsFragment;
import org.pelnenex.android.activity.util.RXSchedulers;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func2;

public class NotificationSettingsPresenter {
    /**
     * Busy flag for loadSettings. updateEmailPreference also refuses to run while this request is
     * live.
     */
    private Subscription loadSubscription;
    /**
     * Kept so detachFragment can cancel a save that is still running.
     */
    private Subscription updateSubscription;
    /**
     * Last preferences result, or null when that request failed. It is written by the zip function
     * and read in onCompleted.
     */
    private PreferencesResponse preferences;
    /**
     * Last subscribed-users result, or null when that request failed; handled the same way as
     * preferences.
     */
    private SubscriberResponse subscribers;
    private WeakReference<NotificationSettingsFragment> fragmentRef;

    private Observable<PreferencesResponse> fetchPreferences() {
        return NetworkManager
                .getApiRetrofit()
                .create(AccountInterface.class)
                .getUserPreferences();
    }

    private Observable<SubscriberResponse> fetchSubscriptions() {
        return NetworkManager
                .getApiRetrofit()
                .create(UserInterface.class)
                .getUsersSubscribedTo();
    }

    private Observable<PreferencesResponse> postPreferences(PostPreferenceRequest request) {
        return NetworkManager
                .getApiRetrofit()
                .create(AccountInterface.class)
                .postUserPreferences(request);
    }

    /**
     * Raw Observable. The callers ignore any emitted item and react only to an error.
     */
    private Observable subscribe(SubscribeRequest subscribeRequest) {
        return NetworkManager
                .getApiRetrofit()
                .create(UserInterface.class)
                .subscribeToUserPosts(subscribeRequest);
    }

    private Observable unsubscribe(SubscribeRequest unsubscribeRequest) {
        return NetworkManager
                .getApiRetrofit()
                .create(UserInterface.class)
                .unsubscribeToUserPosts(unsubscribeRequest);
    }

    public void attachFragment(NotificationSettingsFragment attachedFragment) {
        fragmentRef = new WeakReference<>(attachedFragment);
    }

    /**
     * Precondition: attachFragment has run, because the fragment is dereferenced without a check.
     */
    public void loadSettings() {
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            return;
        }

        fragmentRef.get().showLoadingDialog(true);
        // A failed request yields null, so the other result can still be shown
        loadSubscription = Observable.zip(
                fetchPreferences().onErrorReturn(e -> null),
                fetchSubscriptions().onErrorReturn(e -> null),
                new Func2<PreferencesResponse, SubscriberResponse, Boolean>() {
                    @Override
                    public Boolean call(PreferencesResponse preferences1, SubscriberResponse users) {
                        // These writes happen off the main thread, before observeOn moves delivery
                        // to the main thread where onCompleted reads them.
                        preferences = preferences1;
                        subscribers = users;
                        return true;
                    }
                }
        ).observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        // Each part is bound only if its request succeeded. A later call
                        // overwrites both fields, so an earlier result is lost if the newer fetch
                        // fails.
                        if (preferences != null) {
                            fragmentRef.get().bindPreferences(preferences.preferences);
                        }

                        if (subscribers != null) {
                            fragmentRef.get().bindFollowedUsers(subscribers.users);
                        }

                        fragmentRef.get().showLoadingDialog(false);
                    }

                    // Reached only for errors outside the two fetches, because each fetch turns
                    // its own failure into null.
                    @Override
                    public void onError(Throwable throwable) {
                        fragmentRef.get().showLoadingDialog(false);
                        MainActivity activity = (MainActivity) fragmentRef.get().getActivity();
                        if (activity != null) {
                            activity.checkSuspension(throwable);
                        }

                    }

                    @Override
                    public void onNext(Boolean o) {
                    }
                });
    }

    /**
     * The guard checks loadSubscription, so saving is refused while the settings are still
     * loading.
     */
    public void updateEmailPreference(PostPreferenceRequest request, boolean trackAnalytics) {
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            return;
        }

        fragmentRef.get().showSavingDialog(true);
        updateSubscription = postPreferences(request)
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribe(new Subscriber<PreferencesResponse>() {
                    // Success hides the saving dialog and dismisses the fragment. The null checks
                    // make a save that finishes after detach do nothing.
                    @Override
                    public void onCompleted() {
                        if (fragmentRef != null && fragmentRef.get() != null) {
                            fragmentRef.get().showSavingDialog(false);
                            fragmentRef.get().dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (fragmentRef != null && fragmentRef.get() != null) {
                            fragmentRef.get().showSavingDialog(false);
                            MainActivity activity = (MainActivity) fragmentRef.get().getActivity();
                            if (activity != null) {
                                activity.checkSuspension(throwable);
                            }
                        }
                    }

                    @Override
                    public void onNext(PreferencesResponse response) {
                        // Expects the response to carry preferences.notifications.email. The
                        // newsletter flag sets the analytics property to "Newsletter", or to an
                        // empty string when the flag is false.
                        EmailPreference emailPreference = response.preferences.notifications.email;
                        Analytics.setNotificationsNewsletter(emailPreference.newsletter ? "Newsletter" : "");
                        // When trackAnalytics is true, an event labelled "settings" is also sent:
                        // "optIn" for a true flag, "optOut" for a false one.
                        if (trackAnalytics) {
                            Analytics.trackNewsletter("settings", emailPreference.newsletter ? "optIn" : "optOut");
                        }

                    }
                });
    }

    /**
     * Sends the subscribe request. The subscription is not stored, so detachFragment does not
     * cancel it. On failure the switch is set back to unchecked, and the host activity, if still
     * reachable, receives the throwable.
     */
    public void subscribeUser(SubscribeRequest subscribeRequest, SwitchCompat switchCompat) {
        subscribe(subscribeRequest)
                .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        switchCompat.setChecked(false);
                        // The fragment may be detached by now, so the activity lookup allows a
                        // null reference.
                        MainActivity activity = fragmentRef != null && fragmentRef.get() != null
                                ? (MainActivity) fragmentRef.get().getActivity() : null;
                        if (activity != null) {
                            activity.checkSuspension(throwable);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    /**
     * Mirrors subscribeUser: a failed unsubscribe sets the switch back to checked.
     */
    public void unsubscribeUser(SubscribeRequest unsubscribeRequest, SwitchCompat switchCompat) {
        unsubscribe(unsubscribeRequest)
                .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        switchCompat.setChecked(true);
                        MainActivity activity = fragmentRef != null && fragmentRef.get() != null
                                ? (MainActivity) fragmentRef.get().getActivity() : null;
                        if (activity != null) {
                            activity.checkSuspension(throwable);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    /**
     * Cancels both stored requests. Follow requests from subscribeUser and unsubscribeUser are not
     * held here and keep running.
     */
    public void detachFragment() {
        fragmentRef = null;
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }

        if (updateSubscription != null) {
            updateSubscription.unsubscribe();
        }
    }
}
