/*
 * Starts the app's shared services and keeps process-wide state in static fields that any class
 * can read or write. onCreate runs super.onCreate first so Hilt fills the injected fields, then
 * sets up the image, analytics, video and GIF caches and the preferences store, and only then
 * reads the theme and stored user through that store. Every setUser, setCurrentUser, updateUser
 * and saveUser overload ends in the three-argument setUser, and the save variants then write the
 * user through SharedPreferencesManager. The two network helpers create an AccountInterface per
 * call, subscribe on the worker scheduler and observe on the main thread.
 */
package org.pelnenex.android.activity.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.mparticle.AttributionError;
import com.mparticle.AttributionListener;
import com.mparticle.AttributionResult;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;

import dagger.hilt.android.HiltAndroidApp;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

import org.pelnenex.android.activity.activity.domain.STAppEvent;
import org.pelnenex.android.activity.appsflyer.utils.AppsFlyerHelper;
import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.managers.SharedPreferencesManager;
import org.pelnenex.android.activity.model.DeleteSocialConnectionRequest;
import org.pelnenex.android.activity.model.GiphyPost;
import org.pelnenex.android.activity.model.Message;
import org.pelnenex.android.activity.model.SocialConnection;
import org.pelnenex.android.activity.model.SocialConnectionsResponse;
import org.pelnenex.android.activity.model.User;
import org.pelnenex.android.activity.network.NetworkManager;
import org.pelnenex.android.activity.network.interfaces.AccountInterface;
import org.pelnenex.android.activity.optimisticMessage.viewmodel.OptimisticPostingViewModel;
import org.pelnenex.android.activity.presenter.ComposePresenterHelper;
import org.pelnenex.android.activity.priceprediction.model.PricePrediction;
import org.pelnenex.android.activity.subscriptions.manager.RevenueCatPurchaseManager;
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation;
import org.pelnenex.android.activity.symbol.feed.viewmodel.SymbolMessageEventsViewModel;
import org.pelnenex.android.activity.ui.fragment.Compose.domain.ComposeMultipleMediaDomain;
import org.pelnenex.android.activity.util.RXSchedulers;
import org.pelnenex.android.activity.util.gifcache.GifCacheManager;
import org.pelnenex.android.activity.video.prefetch.VideoCacheAndFactories;
import org.pelnenex.android.activity.video.prefetch.VideoCacheModule;
import org.pelnenex.android.activity.video.util.VideoPlayerPool;

import rx.Subscriber;

/**
 * The application: holds the signed-in user for the process, restores it from preferences at
 * start, and publishes app-wide events (a deferred deep link from attribution) to MainActivity.
 */
@HiltAndroidApp
public class STApplication extends Hilt_STApplication implements AttributionListener {

    /**
     * Filled in by Hilt inside super.onCreate(), so it is null before that call; the GIF cache
     * setup and verifyEmail read it.
     */
    @Inject
    GeneralUtilsV2 generalUtilsV2;

    /**
     * Read only in the attribution callbacks, which can arrive only after MParticle.start
     * registers this object, by which time injection is done.
     */
    @Inject
    AppsFlyerHelper appsFlyerHelper;

    public static STApplication instance;
    public static Context appContext;
    public static Context r;
    public static MainActivity mainActivity;
    public static AppCompatActivity currentActivity;
    public static BroadcastReceiver mParticleReceiver;

    /**
     * Plan flags; clearSession resets both to false, while clearUser and setUser(null) leave them
     * as they are.
     */
    public static boolean hasPlus;
    public static boolean hasPremium;
    public static boolean isSignedOutSuspended;
    public static boolean skipAppOpenedFlag;
    public static boolean isSiftEnabled;
    /**
     * Read from SharedPreferencesManager.getUiMode() in onCreate, after the store is initialised;
     * k gets the same value.
     */
    public static int themeMode;
    public static int k;
    public static int backStackEntry;
    public static int appConstant;
    public static boolean needsSocialRegistration;
    public static boolean signupViewed;
    public static boolean isGuestUser;
    public static boolean isGuest;

    /**
     * The signed-in user, null when signed out. Only setUser, clearUser and clearSession replace
     * it; the social-connection methods change the object in place.
     */
    private static User user;

    /**
     * postValue works from any thread; LiveData keeps only the latest value, so two links posted
     * before an observer runs deliver just the second.
     */
    private final MutableLiveData<STAppEvent> appEvents = new MutableLiveData<>();

    @Override
    public void onCreate() {
        // Must come first: Hilt injects the fields here, and the GIF cache below reads
        // generalUtilsV2.
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        r = appContext;
        Fresco.initialize(this);
        // mParticle takes its key and secret from the mp_key and mp_secret resources
        MParticle.start(MParticleOptions.builder(this).attributionListener(this).build());
        // the video cache, the players' factories and the player pool that stream cells and prefetchers read
        VideoCacheModule.INSTANCE.initCache(this);
        VideoCacheAndFactories.INSTANCE.init(this);
        VideoPlayerPool.INSTANCE.init(this);
        // the GIF sizes cache that stream cells and the full-screen viewer read
        GifCacheManager.INSTANCE.initialize(this, generalUtilsV2);
        // The store is initialised only here; the theme read and loadUser below depend on it, so
        // they must stay after this line.
        SharedPreferencesManager.init(this);
        themeMode = SharedPreferencesManager.getUiMode();
        k = themeMode;
        // After this, the user getters may return the stored user instead of null.
        SharedPreferencesManager.loadUser();
    }

    public LiveData<STAppEvent> getAppEvents() {
        return appEvents;
    }

    @Override
    public void onResult(@NonNull AttributionResult result) {
        // The helper gives the deep link in the result or null; only a non-null link becomes an
        // ActionDeeplink event.
        String deeplink = appsFlyerHelper.processAttributionResult(result);
        if (deeplink != null) {
            appEvents.postValue(new STAppEvent.ActionDeeplink(deeplink));
        }
    }

    @Override
    public void onError(@NonNull AttributionError error) {
        // Failures go to the helper only; observers of getAppEvents see nothing.
        appsFlyerHelper.onAttributionError(error);
    }

    /**
     * This and the five getters below all return the same static user, null when signed out.
     */
    public static User getCurrentUser() {
        return user;
    }

    /**
     * Returns the user, not the application; the application object is the static instance field.
     */
    public static User getInstance() {
        return user;
    }

    public static User h() {
        return user;
    }

    public static User currentUser() {
        return user;
    }

    public static User getLoggedInUser() {
        return user;
    }

    public static User getAppState() {
        return user;
    }

    /**
     * A user arriving while one is signed in is merged into it (User.update keeps the tokens the
     * server copy lacks); otherwise it becomes the signed-in user. Either way update() sets the
     * plan flags hasPlus and hasPremium from it.
     */
    public static void setUser(User newUser, boolean isBillingSubscriptionData, boolean isGoogleBillingSubscriptionData) {
        // Null drops the user but leaves hasPlus and hasPremium as they were, unlike clearSession.
        if (newUser == null) {
            user = null;
            return;
        }
        // With no current user the new object is stored as is and purchases are set up for it;
        // with one present, only the merge below runs.
        if (user == null) {
            user = newUser;
            // The purchases SDK is tied to the first signed-in user of the process.
            RevenueCatPurchaseManager.INSTANCE.configurePurchases(newUser, appContext);
        }
        // Runs in both branches; right after the branch above, user and newUser are the same
        // object.
        user.update(newUser, isBillingSubscriptionData, isGoogleBillingSubscriptionData);
    }

    /**
     * The single flag is passed as both the billing and the Google billing argument;
     * setCurrentUser's two-argument form does the same.
     */
    public static void setUser(User newUser, boolean isBillingSubscriptionData) {
        setUser(newUser, isBillingSubscriptionData, isBillingSubscriptionData);
    }

    public static void setCurrentUser(User newUser, boolean isBillingSubscriptionData, boolean isGoogleBillingSubscriptionData) {
        setUser(newUser, isBillingSubscriptionData, isGoogleBillingSubscriptionData);
    }

    public static void setCurrentUser(User newUser, boolean isBillingSubscriptionData) {
        setUser(newUser, isBillingSubscriptionData, isBillingSubscriptionData);
    }

    public static void updateUser(User newUser, boolean isBillingSubscriptionData, boolean isGoogleBillingSubscriptionData) {
        setUser(newUser, isBillingSubscriptionData, isGoogleBillingSubscriptionData);
    }

    /**
     * Saving after setting stores the merged user; with a null newUser the user is cleared before
     * the save.
     */
    public static void saveUser(User newUser, boolean isBillingSubscriptionData, boolean isGoogleBillingSubscriptionData) {
        setUser(newUser, isBillingSubscriptionData, isGoogleBillingSubscriptionData);
        SharedPreferencesManager.saveUser();
    }

    /**
     * Does nothing when signed out and persists nothing; saveSocialConnection adds the save.
     */
    public static void setSocialConnection(String network, SocialConnection connection) {
        if (user != null) {
            user.setSocialConnection(network, connection);
        }
    }

    public static void saveSocialConnection(String network, SocialConnection connection, Context context) {
        setSocialConnection(network, connection);
        SharedPreferencesManager.saveUser();
    }

    public static void clearUser() {
        user = null;
    }

    /**
     * Ends the in-memory session: no user and no plan. Stored preferences are reset by the sign-out
     * use case.
     */
    public static void clearSession() {
        user = null;
        hasPlus = false;
        hasPremium = false;
    }

    /**
     * Removes the connection on the server; once it is gone there, it is dropped from the user and
     * the stored copy. A failure is shown on the activity that asked.
     */
    public static void disconnectSocialService(final String service, final MainActivity activity) {
        DeleteSocialConnectionRequest request = new DeleteSocialConnectionRequest();
        request.service = service;
        // Each call creates a new AccountInterface from NetworkManager's Retrofit; the request
        // runs on the worker scheduler and the callbacks run on the main thread.
        NetworkManager.getRetrofit().create(AccountInterface.class).destroySocialConnection(request)
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribe(new Subscriber<SocialConnectionsResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.showToastMessage("Unable to disconnect " + service + ". Please try again.");
                    }

                    @Override
                    public void onNext(SocialConnectionsResponse response) {
                        // Checked again because the user can be cleared while the request runs; in
                        // that case nothing is removed or saved.
                        if (user != null) {
                            user.removeSocialConnection(service);
                            SharedPreferencesManager.saveUser();
                        }
                    }
                });
    }

    /**
     * Asks the server to send the verification email again.
     */
    public void verifyEmail() {
        // Success is ignored and a failure is only logged through the injected generalUtilsV2, so
        // this needs the application instance rather than a static call.
        NetworkManager.getRetrofit().create(AccountInterface.class).resendEmail()
                .subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        generalUtilsV2.logException(e);
                    }

                    @Override
                    public void onNext(Object response) {
                    }
                });
    }

    public static boolean isPremiumActive() {
        // False when signed out, when premiumData is null, or when it isn't active; this reads the
        // user, not the hasPremium flag.
        return user != null && user.premiumData != null && user.premiumData.getActive();
    }

    /**
     * The one posting path: builds the multipart post from the composer's state and submits it;
     * the result is published on the bus and to the optimistic-posting view model.
     */
    public static void postMessage(int composeMode, Message message, String body, String quote, int replyType,
                                   String source, Bitmap image, String symbolTag, GiphyPost giphyPost,
                                   boolean shareToTwitter, String cashtag, PricePrediction pricePrediction,
                                   SymbolFeedAnalyticsLocation analyticsLocation, String optimisticMessageId,
                                   OptimisticPostingViewModel optimisticViewModel,
                                   SymbolMessageEventsViewModel messageEventsViewModel,
                                   List<ComposeMultipleMediaDomain> attachments, WeakReference fragmentRef) {
        // The helper takes these arguments in a different order, for example symbolTag before
        // replyType and quote after shareToTwitter. Match them by name when changing either
        // signature.
        new ComposePresenterHelper(composeMode, message, body, symbolTag, replyType, cashtag, image, source,
                giphyPost, shareToTwitter, quote, pricePrediction, analyticsLocation, optimisticMessageId,
                optimisticViewModel, messageEventsViewModel, attachments)
                .submitMessage((WeakReference<Fragment>) fragmentRef);
    }
}
