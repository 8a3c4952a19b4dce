/*
 * Loads the user's preferences, uploads a profile picture and saves profile plus trading-strategy
 * edits through Retrofit services, reporting results to a weakly held PersonalInfoFragment. The
 * fragment calls attach before any request and detach when it goes away, and the callbacks check
 * isAttached so that a detached or collected fragment is skipped. loadPreferences and saveProfile
 * share one subscription field, so while either is still running a new call to either returns
 * without doing anything, and detach unsubscribes it. Requests are subscribed on the worker
 * scheduler and observed on the main-thread scheduler, and successful updates are written into the
 * current user held by STApplication.
 */
package org.pelnenex.android.activity.presenter;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.pelnenex.android.activity.activity.MainActivity;
import org.pelnenex.android.activity.activity.STApplication;
import org.pelnenex.android.activity.analytics.Analytics;
import org.pelnenex.android.activity.managers.SharedPreferencesManager;
import org.pelnenex.android.activity.model.PreferencesResponse;
import org.pelnenex.android.activity.model.TradingStrategy;
import org.pelnenex.android.activity.model.TradingStrategyRequest;
import org.pelnenex.android.activity.model.TradingStrategyResponse;
import org.pelnenex.android.activity.model.UpdateProfileRequest;
import org.pelnenex.android.activity.model.UpdateProfileResponse;
import org.pelnenex.android.activity.network.NetworkManager;
import org.pelnenex.android.activity.network.interfaces.AccountInterface;
import org.pelnenex.android.activity.network.interfaces.AccountInterfaceLegacy;
import org.pelnenex.android.activity.ui.fragment.Settings.PersonalInfoFragment;
import org.pelnenex.android.activity.util.RXSchedulers;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func2;

public class PersonalInfoPresenter {

    /**
     * Holds the in-flight preferences load or profile save; a non-null, still-subscribed value
     * blocks new calls to both. The picture upload is never stored here.
     */
    private Subscription subscription;

    /**
     * Weak so that a pending request does not keep the fragment alive; it is null before attach
     * and after detach.
     */
    private WeakReference<PersonalInfoFragment> fragmentRef;

    /**
     * Each helper creates a service proxy from the shared Retrofit instance and returns its
     * Observable; the public methods below subscribe to it and pick the threads.
     */
    private Observable<PreferencesResponse> fetchUserPreferences() {
        return NetworkManager.getRetrofit().create(AccountInterface.class).getUserPreferences();
    }

    /**
     * Goes through the legacy account interface, unlike the other three calls.
     */
    private Observable<UpdateProfileResponse> uploadAvatar(MultipartBody.Part fileData) {
        return NetworkManager.getRetrofit().create(AccountInterfaceLegacy.class)
                .updateAvatar(fileData);
    }

    private Observable<TradingStrategyResponse> updateTradingStrategy2(
            TradingStrategyRequest tradingStrategy) {
        return NetworkManager.getRetrofit().create(AccountInterface.class)
                .updateTradingStrategy(tradingStrategy);
    }

    private Observable<UpdateProfileResponse> updateProfile2(UpdateProfileRequest updateProfile) {
        return NetworkManager.getRetrofit().create(AccountInterface.class).updateProfile(updateProfile);
    }

    public void attach(PersonalInfoFragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    public void loadPreferences() {
        // Silently ignores the call while a load or save is in progress, so repeated taps do not
        // stack requests.
        if (subscription != null && !subscription.isUnsubscribed()) return;

        // The request runs on the worker scheduler, and the callbacks run on the main-thread
        // scheduler so they can touch the fragment's views.
        subscription = fetchUserPreferences()
            .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
            .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
            .subscribe(new Subscriber<PreferencesResponse>() {
                @Override
                public void onCompleted() {
                    // The wait indicator is hidden in both onCompleted and onError, so it is
                    // cleared however the request ends.
                    if (isAttached()) {
                        fragmentRef.get().showWaitIndicator(false);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (isAttached()) {
                        fragmentRef.get().showWaitIndicator(false);
                    }

                    // The host activity is cast to MainActivity, so this presenter assumes that
                    // host; when it is detached or has no activity, the suspension check is
                    // skipped.
                    MainActivity mainActivity = isAttached() ? (MainActivity) fragmentRef.get().getActivity() : null;
                    if (mainActivity != null) {
                        mainActivity.checkSuspension(e);
                    }
                }

                @Override
                public void onNext(PreferencesResponse response) {
                    if(isAttached()) {
                        fragmentRef.get().bindPreferences(response);
                    }
                }

            });
    }

    /**
     * Both checks are needed: the reference is null after detach, and its referent is null once
     * the fragment is collected.
     */
    boolean isAttached() {
        return fragmentRef != null && fragmentRef.get() != null;
    }

    public void detach() {
        // Dropping the reference makes isAttached false for any callback still queued, including
        // those of the untracked picture upload.
        this.fragmentRef = null;

        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void uploadProfilePicture(File file) {
        // Sends the file as a multipart part named Filedata with its own file name and an
        // image/png media type. This upload is not stored in subscription, so the guard does not
        // block it and detach does not cancel it.
        uploadAvatar(MultipartBody.Part.createFormData("Filedata", file.getName(),
                RequestBody.create(MediaType.parse("image/png"), file)))
                .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .subscribe(new Subscriber<UpdateProfileResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Map<String, String> attrs = new HashMap<>();
                        attrs.put("Error", NetworkManager.getErrorMessage(e));
                        // The cast holds because attrs is created as a HashMap just above.
                        Analytics.logCustomEvent("Update Profile Picture", (HashMap<String, String>) attrs, null);

                        // The error is logged to analytics even when detached; the suspension
                        // check runs only when a fragment and its activity exist.
                        if (fragmentRef != null && fragmentRef.get() != null) {
                            MainActivity mainActivity = (MainActivity) fragmentRef.get().getActivity();
                            if (mainActivity != null) {
                                mainActivity.checkSuspension(e);
                            }
                        }
                    }

                    @Override
                    public void onNext(UpdateProfileResponse response) {
                        // On success, the user returned by the server replaces the current user in
                        // STApplication.
                        STApplication.updateUser(response.user, true, true);
                    }
                });
    }

    /**
     * Needs an attached fragment, because it is dereferenced below before any check. When
     * changedFields is not null, it is logged as the Fields attribute of the analytics event.
     */
    public void saveProfile(final UpdateProfileRequest profileRequest, final TradingStrategyRequest tradingStrategyRequest, final String changedFields) {
        if (subscription != null && !subscription.isUnsubscribed()) return;

        fragmentRef.get().setLoadingState(true);
        // zip waits for both requests and calls the combiner once with one result from each, so
        // the profile and the strategy are saved together, not one after the other.
        subscription = Observable.zip(updateProfile2(profileRequest)
                .onErrorReturn(t -> {
                    return null;
                }), updateTradingStrategy2(tradingStrategyRequest)
                .onErrorReturn(t -> {
                    return null;
                }), new Func2<UpdateProfileResponse, TradingStrategyResponse, Boolean>() {

                    @Override
                    public Boolean call(UpdateProfileResponse updateProfileResponse, TradingStrategyResponse tradingStrategyResponse) {

                        // Example: the profile succeeds and the strategy fails, so the user is
                        // updated, one error toast appears and the combiner still returns true. If
                        // both fail, two toasts appear.
                        if (updateProfileResponse != null) {
                            STApplication.updateUser(updateProfileResponse.user, true, true);
                        } else {
                            MainActivity mainActivity = (MainActivity) fragmentRef.get().getActivity();
                            if (mainActivity != null) {
                                mainActivity.showErrorToast("Some data did not update. Please try again.");
                            }
                        }

                        if (tradingStrategyResponse != null) {
                            // Copies the server's strategy fields into the current user's existing
                            // TradingStrategy and then persists the user; the current user and its
                            // tradingStrategy must be non-null.
                            TradingStrategy tradingStrategy = STApplication.getCurrentUser().tradingStrategy;
                            tradingStrategy.experience = tradingStrategyResponse.tradingStrategy.tradingExperience;
                            tradingStrategy.approach = tradingStrategyResponse.tradingStrategy.approach;
                            // Splits the comma-joined asset classes, so "a,b" becomes [a, b];
                            // Arrays.asList gives a fixed-size list.
                            tradingStrategy.assetsFreqTraded = Arrays.asList(tradingStrategyResponse.tradingStrategy.assetClassesTraded.split(","));
                            tradingStrategy.holdingPeriod = tradingStrategyResponse.tradingStrategy.holdingPeriod;
                            SharedPreferencesManager.saveUser();
                        } else {
                            MainActivity mainActivity = (MainActivity) fragmentRef.get().getActivity();
                            if (mainActivity != null) {
                                mainActivity.showErrorToast("Some data did not update. Please try again.");
                            }
                        }

                        // Always true, so the subscriber treats every combined result alike,
                        // whatever the partial failures.
                        return true;
                    }
                })
                .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        // Because failures were turned into nulls, onCompleted runs after partial
                        // failures too and closes the screen after the toasts.
                        if (isAttached()) {
                            fragmentRef.get().setLoadingState(false);
                            fragmentRef.get().clearEditTags();
                            fragmentRef.get().dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached only by errors that the null conversion does not cover, such as
                        // an exception thrown inside the combiner.
                        if (isAttached()) {
                            fragmentRef.get().showUpdateFailure();
                        }

                        MainActivity mainActivity = isAttached() ? (MainActivity) fragmentRef.get().getActivity() : null;
                        if (mainActivity != null) {
                            mainActivity.checkSuspension(e);
                        }
                    }

                    @Override
                    public void onNext(Boolean result) {
                        // A null changedFields logs a plain event; otherwise the changed fields
                        // travel as an attribute.
                        if (changedFields == null) {
                            Analytics.logEvent2("Update Profile", null);
                        } else {
                            Map<String, String> attrs = new HashMap<>();
                            attrs.put("Fields", changedFields);
                            Analytics.logCustomEvent("Update Profile", (HashMap<String, String>) attrs, null);
                        }

                        // Refreshes the strategy analytics after the combiner has updated the user
                        // object.
                        Analytics.setStrategyApproach();
                        Analytics.setStrategyAssetClasses();
                        Analytics.setStrategyExperience();
                        Analytics.setStrategyHoldingPeriod();

                    }
                });
    }
}
