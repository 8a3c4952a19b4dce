/*
 * MainActivity hosts every screen of the app as fragments in one container and carries an
 * earnings-call player above them. Incoming links, notification extras and in-app deeplink events
 * are first parsed into a pending pair, fragmentType and deeplinkData. They are acted on only once
 * the user is verified, feature flags are evaluated and the watchlist home fragment exists;
 * deepLinkToFragment then navigates and clears the pair. Navigation runs through replaceFragment,
 * which adds the new fragment and hides the old one instead of replacing it, so currentFragment
 * (the last non-player fragment) is the screen on top. The player is a MotionLayout with expanded
 * and collapsed views, an embedded fragment in a second container, and shared view models fed by
 * socket flows, whose observers are attached once canShowPlayer first reports true. onStart
 * verifies the user and connects the socket, onStop disconnects it, and onDestroy ends the
 * requests, receiver and listeners the activity started.
 */
package org.pelnenex.android.activity.activity

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.PointF
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.twitter.sdk.android.core.Twitter
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.account.ui.EmailVerifyPopupFragment
import org.pelnenex.android.activity.activity.domain.STAppEvent
import org.pelnenex.android.activity.activity.viewmodel.HomeViewModel
import org.pelnenex.android.activity.analytics.Analytics
import org.pelnenex.android.activity.applicationupdate.InAppUpdateManagerV2
import org.pelnenex.android.activity.articleviewer.domain.ArticleData
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.competition.ui.CompetitionLandingPageFragment
import org.pelnenex.android.activity.competition.ui.LeaderboardFragment
import org.pelnenex.android.activity.competition.util.LeaderboardDisplayUtils
import org.pelnenex.android.activity.compose.analytics.ComposeAnalyticsLocation
import org.pelnenex.android.activity.compose.model.ComposeSource
import org.pelnenex.android.activity.compose.ui.ComposeFragmentV2
import org.pelnenex.android.activity.consentmanagement.OneTrustManager
import org.pelnenex.android.activity.coversation.ui.ConversationPageFragment
import org.pelnenex.android.activity.databinding.ActivityMainBinding
import org.pelnenex.android.activity.directmessage.ui.DirectMessageFragment
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallAnalyticsEventType
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallEventStatus
import org.pelnenex.android.activity.earningscall.analytics.EarningsCallLocationProperties
import org.pelnenex.android.activity.earningscall.customeviews.playerviewpager.EarningsCallPlayerTab
import org.pelnenex.android.activity.earningscall.customeviews.playerviewpager.ui.EarningsCallPlayerEmbeddedFragment
import org.pelnenex.android.activity.earningscall.model.EarningsCallCTA
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventType
import org.pelnenex.android.activity.earningscall.model.EarningsCallInitializationDomain
import org.pelnenex.android.activity.earningscall.model.EarningsCallReaction
import org.pelnenex.android.activity.earningscall.model.EarningsCallState
import org.pelnenex.android.activity.earningscall.model.PLAYER_LEAVE_CONTEXT
import org.pelnenex.android.activity.earningscall.model.PlayerViewListener
import org.pelnenex.android.activity.earningscall.model.sponsorship.EarningsCallSponsorshipAction
import org.pelnenex.android.activity.earningscall.model.sponsorship.EarningsCallSponsorshipActionDomain
import org.pelnenex.android.activity.earningscall.service.MediaControllerManager
import org.pelnenex.android.activity.earningscall.uistate.EarningsCallUIState
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallCountdownViewModel
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallSharedViewModel
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallSymbolWithDataViewModel
import org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallTranscriptViewModel
import org.pelnenex.android.activity.explore.ExploreParentFragment
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import org.pelnenex.android.activity.globaleventflow.GlobalEventBus
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents
import org.pelnenex.android.activity.home.HomeFragmentV2
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchListUIState
import org.pelnenex.android.activity.managers.ColorManager
import org.pelnenex.android.activity.managers.LocaleManager
import org.pelnenex.android.activity.managers.SharedPreferencesManager
import org.pelnenex.android.activity.market.MarketParentContainerFragment
import org.pelnenex.android.activity.market.model.MarketType
import org.pelnenex.android.activity.model.DirectMessageNotification
import org.pelnenex.android.activity.model.FollowResponse
import org.pelnenex.android.activity.model.GetBlockedUsersResponse
import org.pelnenex.android.activity.model.GetMutedUsersResponse
import org.pelnenex.android.activity.model.SocialConnectionsResponse
import org.pelnenex.android.activity.model.SocketNotification
import org.pelnenex.android.activity.model.UserProfile
import org.pelnenex.android.activity.model.VerifyIdentityRequest
import org.pelnenex.android.activity.model.VerifyIdentityResponse
import org.pelnenex.android.activity.model.VerifyResponse
import org.pelnenex.android.activity.network.NetworkManager
import org.pelnenex.android.activity.network.interfaces.AccountInterface
import org.pelnenex.android.activity.network.interfaces.UserInterface
import org.pelnenex.android.activity.news.domian.NewsType
import org.pelnenex.android.activity.notifications.model.NotificationDTO
import org.pelnenex.android.activity.notifications.model.NotificationDomain
import org.pelnenex.android.activity.promotecashtag.viewmodel.PromoteCashTagViewModel
import org.pelnenex.android.activity.promotestream.viewmodel.PromoteStreamViewModel
import org.pelnenex.android.activity.ranking.model.RankingType
import org.pelnenex.android.activity.search.ui.SearchFragment
import org.pelnenex.android.activity.socket.STSocketV3
import org.pelnenex.android.activity.subscriptions.SubscriptionDetailsFragment
import org.pelnenex.android.activity.subscriptions.SubscriptionMarketingPageFragment
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.symbol.feed.analytics.UserActionSourceAnalyticsProperty
import org.pelnenex.android.activity.symbol.feed.dialog.MultiPriceDetailsDialogFragment
import org.pelnenex.android.activity.symbol.feed.model.DiscussableDomainType
import org.pelnenex.android.activity.symbol.feed.model.MultipriceDetailDialogDomain
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.symbol.root.SymbolRootFragmentV2
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.ui.fragment.BrowserFragment
import org.pelnenex.android.activity.ui.fragment.DirectOverviewFragment
import org.pelnenex.android.activity.ui.fragment.Giphy.GiphyChooserFragment
import org.pelnenex.android.activity.ui.fragment.SocialConnectFragment
import org.pelnenex.android.activity.ui.fragment.TermsRulesFragment
import org.pelnenex.android.activity.ui.fragment.User.FollowFragment
import org.pelnenex.android.activity.ui.fragment.notifications.NotificationFragment
import org.pelnenex.android.activity.ui.fragment.onboarding.OnboardingAccountsToFollowFragment
import org.pelnenex.android.activity.ui.fragment.popups.AlertFragment
import org.pelnenex.android.activity.ui.fragment.signup.ForgotPasswordFragment
import org.pelnenex.android.activity.ui.fragment.signup.LandingFragment
import org.pelnenex.android.activity.ui.fragment.signup.SetPasswordFragment
import org.pelnenex.android.activity.ui.fragment.signup.SigninFragment
import org.pelnenex.android.activity.ui.fragment.signup.SignupFragment
import org.pelnenex.android.activity.ui.toast.STToast
import org.pelnenex.android.activity.ui.toast.STToastWithImage
import org.pelnenex.android.activity.uiutility.PackageManagerUtility
import org.pelnenex.android.activity.user.profile.UserProfileFragmentV2
import org.pelnenex.android.activity.util.AdSDKManager
import org.pelnenex.android.activity.util.CustomSnackBar
import org.pelnenex.android.activity.util.DebugLoggingUtil
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.MessageUtils
import org.pelnenex.android.activity.util.RXSchedulers
import org.pelnenex.android.activity.util.ShakeDetector
import org.pelnenex.android.activity.util.TwitterUtil
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.openArticleViewer
import org.pelnenex.android.activity.util.extensions.openBrowser
import org.pelnenex.android.activity.util.extensions.showShortToastResource
import org.pelnenex.android.activity.util.extensions.showShortToast
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.util.suspension.testForSuspension
import org.pelnenex.android.activity.video.util.AppFocusCoordinator
import rx.Observable
import rx.Subscriber
import rx.Subscription
import siftscience.android.Sift
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var oneTrustManager: OneTrustManager

    @Inject
    lateinit var adSDKManager: AdSDKManager

    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var packageManagerUtility: PackageManagerUtility

    @Inject
    lateinit var stSocketV3: STSocketV3

    /**
     * Inflated in onCreate; every player method and observer reaches its views through it, so
     * calling any of them before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * Exists only while the shake-detection flag is on; onResume starts it, onPause stops it, and
     * a false flag value stops it and drops the instance.
     */
    private var shakeDetector: ShakeDetector? = null

    /**
     * Built in registerActivityResultLaunchers and handed to inAppUpdateManagerV2 by
     * triggerInAppUpdateCheck; the update manager calls it with an IntentSender, which is wrapped
     * into a request and launched through updateFlowResultLauncher.
     */
    private lateinit var intentSenderForResultStarter: IntentSenderForResultStarter

    /**
     * Registered in onCreate because activity result launchers must be registered before the
     * activity reaches STARTED.
     */
    private lateinit var updateFlowResultLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * Reports download progress of an update: a finished download offers a restart, a failed one
     * offers a retry, and a download in progress is only logged.
     */
    private lateinit var installStateUpdatedListener: InstallStateUpdatedListener

    /**
     * Full text of the link being handled; the symbol-opening methods pass it to the symbol page,
     * and clearDeeplinkData and processIntent reset it to an empty string.
     */
    var deeplinkUri: String = ""
        private set

    /**
     * Looked up again by view id each time the splash is removed, and set to null in onDestroy.
     */
    private var splashContainer: ConstraintLayout? = null

    /**
     * Holds only the most recent email verification request; starting another replaces it, and
     * onDestroy unsubscribes it.
     */
    private var verifyIdentitySubscription: Subscription? = null

    private var alertDialog: AlertDialog? = null

    private var pendingSubscription: Subscription? = null

    /**
     * Taken from a password reset link by processUriString and consumed once, either by
     * deepLinkToFragment or by onResume, both of which set it back to null.
     */
    private var passwordResetToken: String? = null

    /**
     * True from onStop until the next onResume, so it does not turn true at onPause.
     */
    @JvmField
    var isActivityPaused: Boolean = false

    /**
     * Set by onSaveInstanceState and onStop and cleared by onResume; replaceFragment and
     * replaceFragmentAfterPop refuse to navigate while it is true, because a plain commit after
     * the state is saved throws IllegalStateException.
     */
    private var isStateSaved: Boolean = false
    /**
     * Only used for the delayed splash removal posted in onCreate; onDestroy removes its callbacks
     * so the post cannot run after destruction.
     */
    private var handler: Handler? = null

    /**
     * Lets scheduleRemoveSplashScreen keep a single removal running even though many paths call
     * it.
     */
    private var removeSplashJob: Job? = null

    /**
     * Guards observeCanShowPlayer so each player observer is attached once per activity instance;
     * without it every true emission would add another copy of each observer.
     */
    private var observersRegistered = false
    /**
     * An st-action taken from a link, kept with pendingActionValue until processPendingAction
     * runs; processPendingAction clears both whether or not it acted.
     */
    private var pendingAction: String? = null
    private var pendingActionValue: String? = null

    @Inject
    lateinit var inAppUpdateManagerV2: InAppUpdateManagerV2

    @Inject
    lateinit var generalUtilsV2: GeneralUtilsV2

    /**
     * Every Rx request started by verifyUser and getAllUserData lands here so onDestroy can
     * unsubscribe them together; entries are not removed before then, so repeated calls keep
     * adding to the list.
     */
    private val subscriptions = ArrayList<Subscription>()
    /**
     * True while onStart's sign-in check is running; the verifyUser callbacks clear it, as do the
     * end of onStart for a signed-out user and onStop. onNewIntent reads it so a link arriving
     * mid-check does not start a second continuation.
     */
    private var isOnStartInProcess = false

    /**
     * Argument of the pending link: a username, symbol text, message id, URL or market path,
     * depending on fragmentType.
     */
    @JvmField
    var deeplinkData: String? = null

    /**
     * Key of the pending link; non-null means a link is waiting, and processIntent ignores new
     * intents until deepLinkToFragment or clearDeeplinkData sets it back to null.
     */
    @JvmField
    var fragmentType: String? = null

    /**
     * These view models are scoped to this activity, so they survive configuration changes and are
     * created on first access.
     */
    private val promoteStreamViewModel by viewModels<PromoteStreamViewModel>()
    private val promoteCashTagViewModel by viewModels<PromoteCashTagViewModel>()
    private val homeViewModel by viewModels<HomeViewModel>()
    private val featureFlagsViewModel by viewModels<FeatureFlagsViewModel>()
    private val earningsCallSharedViewModel by viewModels<EarningsCallSharedViewModel>()
    private val earningsCallCountdownViewModel by viewModels<EarningsCallCountdownViewModel>()
    private val earningsCallSymbolWithDataViewModel by viewModels<EarningsCallSymbolWithDataViewModel>()
    private val earningsCallTranscriptViewModel by viewModels<EarningsCallTranscriptViewModel>()

    /**
     * One listener is shared by the expanded view, the collapsed view and the embedded player
     * fragment, so a gesture in any of them reaches the same activity method.
     */
    private val playerViewListener = object : PlayerViewListener {

        override fun onSwipeStarted(startPosition: PointF) {
            onPlayerStartPosition(startPosition)
        }

        override fun showMessage(
            callId: String?,
            message: String,
        ) {
            // A call without an id drops the message instead of sending it.
            handleCallMessage(callId ?: return, message)
        }

        override fun onSymbolClicked(symbol: String) {
            openSymbolEarnings(symbol)
        }

        override fun onCtaClicked(
            symbol: String,
            symbolDomain: SymbolDomain?,
            cta: EarningsCallCTA,
            location: EarningsCallLocationProperties,
            eventType: EarningsCallEventType?,
            eventId: String?,
            title: String?
        ) {
            // A missing event type is shared as NONE and a missing title as an empty string.
            shareEarningsCall(symbol, symbolDomain, cta, location, eventType ?: EarningsCallEventType.NONE, eventId, title.orEmpty())
        }

        override fun onDismiss() {
            onPlayerDismiss()
        }

        override fun isEnded(): Boolean {
            // The player treats the call as ended whenever the shared view model no longer reports
            // it active.
            return !isCallPlaying()
        }

        override fun onStateChanged(callState: EarningsCallState) {
            // updateMuteButton returns the mute state the button now shows; the view model stores
            // whether that state is MUTED together with the call state.
            val state = binding.expandedView.updateMuteButton(callState)
            earningsCallSharedViewModel.updateMuteState(state == MediaControllerManager.MuteState.MUTED, callState)
        }

        override fun onSponsorshipClicked(
            sponsorshipAction: EarningsCallSponsorshipActionDomain,
            eventType: EarningsCallAnalyticsEventType
        ) {
            handleSponsorshipAction(sponsorshipAction, eventType)
        }

        override fun onReplay() {
            onCallInteraction()
        }

        override fun onReactionSelected(
            callId: String,
            reaction: EarningsCallReaction?,
            reactionSent: Boolean,
        ) {
            // A null reaction is ignored and nothing is sent.
            handleReaction(callId, reaction ?: return, reactionSent)
        }

        override fun onUserClicked(
            userId: Int,
            source: UserActionSourceAnalyticsProperty,
            userName: String,
            location: EarningsCallLocationProperties?,
            symbol: String?,
            eventType: EarningsCallEventType?,
            title: String?
        ) {
            handleUserActionInCall(userId, source, userName, location, symbol, eventType, title)
        }

        override fun isOptionSelected(): Boolean = earningsCallSharedViewModel.isChatTimestampShown()

        override fun toggleOption() {
            // Flips the timestamp setting and records the click; isOptionSelected above reads the
            // same setting back.
            earningsCallSharedViewModel.toggleTimestamp()
            earningsCallSharedViewModel.clickShowHideTimestampsEvent()
        }

        override fun onLeave(leaveContext: PLAYER_LEAVE_CONTEXT) {
            leaveEarningsCall(leaveContext)
        }

        override fun onExpandChanged(expand: Boolean, fromUserAction: Boolean) {
            setPlayerExpanded(expand, fromUserAction)
            // Expanding resumes the transcript only when its tab is selected, while collapsing
            // always hides it.
            if (expand) {
                resumeTranscriptIfNeeded()
            } else {
                earningsCallTranscriptViewModel.setHidden(true)
            }
        }
    }

    /**
     * The order below matters: binding must exist before the splash, player and listener setup;
     * processIntent runs before flags are evaluated, so the link waits as pending; and the result
     * launchers are registered before the activity starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stores this instance on STApplication; a newer instance overwrites it.
        STApplication.mainActivity = this
        Timber.tag("MainActivity").i("Main Activity created")
        // Cleared before processIntent below, whose guard skips any intent while a link is already
        // pending.
        fragmentType = null

        GeneralUtils.logMessage("MainActivity onCreate " + hashCode())
        observePerformanceFlag()

        observeAppEvents()

        GeneralUtils.logMessage("HOME_ACTIVITY_ON_CREATE")
        if (savedInstanceState != null) {
            GeneralUtils.logMessage("savedInstanceState not null")
        }
        if (STApplication.getCurrentUser() == null) {
            GeneralUtils.logMessage("get user null on launch")
        }

        // Must run before setContentView, since a window feature cannot be requested once content
        // has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        // A new instance has no player observers yet, so the next canShowPlayer emission attaches
        // them again.
        observersRegistered = false
        binding = ActivityMainBinding.inflate(this.layoutInflater)

        // The splash layout shows its first container normally and its second one in crypto mode.
        binding.splashScreenLayout.apply {
            if (themeManager.isCryptoMode()) {
                firstContainer.setGone()
                secondContainer.show()
            } else {
                firstContainer.show()
                secondContainer.setGone()
            }
        }
        setContentView(binding.root)

        ColorManager.applyThemeColors(
            this
        )

        // The flag has to be set for statusBarColor to take effect; applyStatusBarColor replaces
        // this color once the splash is removed.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = if (themeManager.isCryptoMode()) {
            ContextCompat.getColor(this, R.color.cryptotwits_primary_dark)
        } else {
            ContextCompat.getColor(this, R.color.primary_dark)
        }

        Twitter.initialize(this)

        // When Sift is enabled it is opened and collection started here, then paused in onPause,
        // resumed in onResume and closed in onStop.
        if (STApplication.isSiftEnabled) {
            // Init Sift
            val config = Sift.Config.Builder()
                .withAccountId("YOUR_SIFT_ACCOUNT_ID")
                .withBeaconKey("YOUR_SIFT_BEACON_KEY")
                .withDisallowLocationCollection(true)
                .build()
            Sift.open(this, config)
            Sift.collect()
        }
        // A user saved in preferences but not yet loaded into memory still needs the network layer
        // set up; the else branch also logs when the user is already in memory.
        if (STApplication.getCurrentUser() == null && SharedPreferencesManager.hasUser()) {
            GeneralUtils.logMessage("HOME_ACTIVITY_HAS_USER_FROM_PREFS")
            Timber.tag("MainActivity").i("HOME_ACTIVITY_HAS_USER_FROM_PREFS")
            NetworkManager.init()
        } else {
            GeneralUtils.logMessage("get user null and sharedpreferencesmanager.getUser is null")
            Timber.tag("MainActivity").i("get user null and sharedpreferencesmanager.getUser is null")
        }

        // Registration happens at most once per process; see registerBroadcastReceivers.
        registerBroadcastReceivers()

        // Parses the launch intent into the pending fragmentType and deeplinkData, which stay
        // unused until the user is verified and home is shown.
        processIntent(intent)

        // A non-empty back stack here means fragments were restored from saved state, so splash
        // removal is scheduled 500 ms later without waiting for a navigation; onDestroy clears the
        // handler if the activity goes first.
        if (supportFragmentManager.backStackEntryCount > 0) {
            handler = Handler(Looper.getMainLooper())
            handler?.postDelayed({
                scheduleRemoveSplashScreen()
            }, 500)
        }

        // Runs after every evaluation of feature flags, not only the first: it reloads the user
        // and watchlist and runs initApplicationUpdate, which either continues from a login or
        // verifies the stored user, depending on fromHandleLogin.
        featureFlagsViewModel.featureFlagsEvaluated().asLiveData().observe(this) { fromHandleLogin ->
            Timber.tag("FeatureFlagsRedesign").i("featureFlagsEvaluated observe fromHandleLogin - $fromHandleLogin")
            homeViewModel.loadUserData()
            homeViewModel.loadWatchlist()
            initApplicationUpdate(fromHandleLogin)
            if (this::oneTrustManager.isInitialized) {
                oneTrustManager.setConsentDialogVisible(true)
            }
            if (this::adSDKManager.isInitialized) {
                adSDKManager.initializeSelmeMexAndAppLovinSDK()
                Timber.tag("ADSKManager").i("initializeSelmeMexAndAppLovinSDK called")
            }
        }
        // Only a signed-in user whose flags are not yet evaluated triggers a fetch here; a
        // signed-out user gets no fetch from onCreate, and onStart shows the landing screen
        // instead.
        if (STApplication.getCurrentUser() != null && !featureFlagsViewModel.isEvaluated()) {
            Timber.tag("MainActivity").i("Fetch feature flags called from onCreate")
            featureFlagsViewModel.fetchFeatureFlags(false)
        }

        observeHomeUiState()

        // The player stays hidden until a call starts; setPlayerExpanded with true shows it again.
        setPlayerEnabled(false)
        setupMotionLayoutListener()

        registerActivityResultLaunchers()

        binding.expandedView.listener = playerViewListener
        binding.collapsedView.listener = playerViewListener

        // flowWithLifecycle collects only while STARTED, so collection stops on stop and restarts
        // on the next start. A true value creates the detector once and starts it, and its
        // callback shows the debug log, if any, in an alert; false stops and drops the detector.
        lifecycleScope.launch {
            homeViewModel.shakeDetectionEnabled()
                .flowWithLifecycle(this@MainActivity.lifecycle, Lifecycle.State.STARTED)
                .collect { isEnabled ->
                    if (isEnabled) {
                        if (shakeDetector == null) {
                            shakeDetector = ShakeDetector(this@MainActivity) { DebugLoggingUtil.readLog()?.let { log -> showAlert("Debug log", log) } }
                        }
                        shakeDetector?.start()
                    } else {
                        shakeDetector?.stop()
                        shakeDetector = null
                    }
                }
        }
    }

    /**
     * Matches uriString against the branches in order and takes only the first that applies; the
     * last branch reads any remaining first path segment as a username, so every named route must
     * be matched earlier. Most branches only set fragmentType and deeplinkData, while the verify,
     * deep_link_value and st-action branches act at once. Nothing is reset first, so an unmatched
     * link leaves the previous values in place.
     */
    private fun processUriString(uriString: String, uri: Uri?) {
        // Only the part before '?' is logged, which keeps query values such as reset and
        // verification tokens out of the log.
        Timber.tag("TAG").e("processUriString : ${uriString.substringBefore('?')}")

        // A parsed Uri passed by the caller is used as is; otherwise the string is parsed once for
        // the query-parameter checks below.
        val dataUri = uri ?: Uri.parse(uriString)
        // Any link containing twitter only refreshes an open social connections screen and sets no
        // pending navigation.
        if (uriString.contains("twitter")) {
            val socialConnectFragment =
                supportFragmentManager.findFragmentByTag("SOCIAL CONNECTIONS FRAGMENT")
            if (socialConnectFragment is SocialConnectFragment) {
                socialConnectFragment
            } else {
                null
            }?.refreshConnections()

        } else if (uriString.contains("pelnenex.com")) {
            // Splitting on '/' yields the scheme with its colon, an empty piece, the host and then
            // the path segments, so index 3 is the first path segment, index 4 the second and
            // index 5 the third; the last piece still carries any query string.
            val deeplinkArray: Array<String> = uriString.split("/").toTypedArray()
            // msg detail page
            if (deeplinkArray.size > 5 && deeplinkArray[3] == "discussions") {
                deeplinkData = deeplinkArray[5]
                fragmentType = "FULL SCREEN MESSAGE FRAGMENT"
            } else if (deeplinkArray.size > 3 && deeplinkArray[3] == "account") {
                // 25 is the length of the prefix confirm_password_reset?t=, so when the segment
                // starts with that prefix the rest of it is the token; an account link without the
                // prefix leaves fragmentType unchanged.
                if (deeplinkArray.size > 4 && deeplinkArray[4].contains("confirm_password_reset?t=")) {
                    passwordResetToken = deeplinkArray[4].substring(25)
                    fragmentType = "SET_PASSWORD_FRAGMENT"
                    Timber.tag("MainActivity").i("password reset link received")
                }
            } else if (uriString.contains("/symbol/")) {
                fragmentType = "SYMBOL FRAGMENT"
                // The text after the first /symbol/, up to any second occurrence, becomes the
                // symbol text, still carrying any further path or query, which openSymbolDeeplink
                // matches against an open symbol page.
                deeplinkData = uriString.split("/symbol/")[1]
            } else if (uriString.contains("/coins/")) {
                fragmentType = "SYMBOL FRAGMENT"
                deeplinkData = uriString.split("/coins/")[1]
            } else if (uriString.contains("/message/")) {
                // A failure while reading the message id is logged and leaves fragmentType as
                // already set.
                try {
                    DebugLoggingUtil.log("debug", uriString)
                    fragmentType = "FULL SCREEN MESSAGE FRAGMENT"
                    if (deeplinkArray.size > 5) {
                        deeplinkData = deeplinkArray[5]
                        // A query on the id piece is cut off, so a third segment of the form
                        // id?x=1 keeps only id.
                        if ((deeplinkData != null) && deeplinkData!!.contains("?")) {
                            deeplinkData = deeplinkData?.split("?")?.get(0) ?: deeplinkData
                        }
                    }
                } catch (e: Exception) {
                    Timber.tag("MainActivity").e(e)
                    generalUtilsV2.logException(e)
                }
            } else if (uriString.contains("/messages")) {
                fragmentType = "DIRECT OVERVIEW FRAGMENT"
                deeplinkData = null
            } else if (uriString.contains("/rankings")) {
                // Exactly two path segments make the second one the ranking name; any other count
                // gives an empty string, which gotoMarketsRanking maps to trending.
                fragmentType = "RANKINGS_FRAGMENT"
                deeplinkData = if (deeplinkArray.size == 5) deeplinkArray[4] else ""
            } else if (uriString.contains("/markets")) {
                fragmentType = "BROWSER_FRAGMENT"
                deeplinkData = uriString
            } else if (uriString.contains("/sentiment")) {
                // Two segments pass the second; three or more pass the second and third joined by
                // '/', such as news/crypto, which goToMarketsFromData sends to the crypto news
                // market.
                fragmentType = "MARKETS_FRAGMENT"
                deeplinkData = when {
                    deeplinkArray.size == 5 -> deeplinkArray[4]
                    deeplinkArray.size > 5 -> "${deeplinkArray[4]}/${deeplinkArray[5]}"
                    else -> ""
                }
            } else if (uriString.contains("/trade/")) {
                // deeplinkData is cleared first. Outside the international locale, six pieces
                // containing competition/landing open a competition landing page, five pieces
                // containing /competition open a leaderboard, and anything else falls back to the
                // in-app browser; for the international locale no screen is chosen.
                deeplinkData = ""
                if (!LocaleManager.isInternational()) {
                    if (deeplinkArray.size == 6) {
                        if (uriString.contains("competition/landing")) {
                            deeplinkData = LeaderboardDisplayUtils.getLandingCompetitionId(dataUri)
                            fragmentType = "TRADE_COMPETITION_LANDING_PAGE_FRAGMENT"
                        }
                    } else if (deeplinkArray.size == 5) {
                        if (uriString.contains("/competition")) {
                            deeplinkData = LeaderboardDisplayUtils.getLeaderboardId(dataUri)
                            fragmentType = "TRADE_COMPETITION_LEADERBOARD_FRAGMENT"
                        }
                    }
                    // Reached with null only when neither competition case chose a screen,
                    // provided fragmentType was null on entry.
                    if (fragmentType == null) {
                        fragmentType = "BROWSER_FRAGMENT"
                        deeplinkData = uriString
                    }
                }
            } else if (uriString.contains("/trading/")) {
                if (!LocaleManager.isInternational()) {
                    fragmentType = "BROWSER_FRAGMENT"
                    deeplinkData = uriString
                }
            } else if (uriString.contains("/stream")) {
                fragmentType = "PUBLIC STREAMS FRAGMENT"
                deeplinkData = if (deeplinkArray.size == 5) deeplinkArray[4] else ""
            } else if (uriString.contains("/who-to-follow")) {
                fragmentType = "ACCOUNTS_TO_FOLLOW_FRAGMENT"
            } else if (uriString.contains("/watchlist/edit")) {
                fragmentType = "SEARCH_FRAGMENT"
            } else if (uriString.contains("/discover")) {
                fragmentType = "EXPLORE_FRAGMENT"
            } else if (uriString.contains("/verify?") && uriString.contains("token")) {
                // Verification links call verifyNewUser at once and set no pending screen.
                verifyNewUser(uriString)
            } else if (uriString.contains("subscriptions")) {
                // Users who already hold either plan see their plan details, others the marketing
                // page.
                fragmentType =
                    if (STApplication.hasPlus || STApplication.hasPremium) {
                        "PLUS_DETAILS_FRAGMENT"
                    } else {
                        "NEW_PLUS_MARKETING_FRAGMENT"
                    }
            } else if (uriString.contains("/c/") || uriString.contains("/about/") ||
                uriString.contains("/events/") || uriString.contains("/shows/")
            ) {
                // These sections open in the in-app browser with the whole link.
                fragmentType = "BROWSER_FRAGMENT"
                deeplinkData = uriString
            } else if (dataUri.getQueryParameters("deep_link_value")
                    ?.isNotEmpty() == true
            ) {
                // The value of deep_link_value is parsed as a link of its own, with no Uri, so a
                // wrapped link ends in the same branches as a direct one; a value that itself
                // carries deep_link_value recurses again.
                dataUri.getQueryParameter("deep_link_value")?.let {
                    processUriString(it, null)
                }
            } else if (dataUri.getQueryParameter("sentimentwidget") != null) {
                // A sentiment widget link is marked for the external browser rather than the
                // in-app one.
                Timber.tag("MainActivity").e("sentimentwidget url received : $uriString")
                fragmentType = "EXTERNAL_BROWSER"
                deeplinkData = uriString
            } else if (dataUri.getQueryParameter("st-action") != null
                && dataUri.getQueryParameter("st-value") != null
            ) {
                // Both parameters must be present; the pair goes to parseStActionFromDeeplink,
                // which may act at once.
                parseStActionFromDeeplink(
                    dataUri.getQueryParameter("st-action"),
                    dataUri.getQueryParameter("st-value"),
                )
            } else if (deeplinkArray.size > 3) {
                // Fallback for any other link on the host: a non-empty first path segment is taken
                // as a username, so a link with one unknown segment opens that user's profile.
                if (deeplinkArray[3].isNotEmpty()) {
                    generalUtilsV2.logCrashlytics("NEW_INTENT_URI_PROFILE")
                    fragmentType = "USER PROFILE FRAGMENT"
                    deeplinkData = deeplinkArray[3]
                }
            }
        } else if (uriString.contains("pelnenex.onelink.me/")) {
            // Links on the onelink host are only logged and choose no screen here.
            Timber.tag("MainActivity").i("OneLink URL $uriString")
        }
    }

    /**
     * The action is stored first so it survives when home is not on top; when home is on top,
     * processPendingAction runs it at once, and otherwise it waits for a later
     * processPendingAction call.
     */
    private fun parseStActionFromDeeplink(paramAction: String?, paramValue: String?) {
        Timber.tag("MainActivity")
            .i("parseSTActionFromDeeplink as action $paramAction with value $paramValue")
        this.pendingAction = paramAction
        this.pendingActionValue = paramValue
        if (currentFragment() is HomeFragmentV2) {
            Timber.tag("MainActivity").i("Home Fragment is already loaded acting on stAction")
            processPendingAction()
        } else {
            Timber.tag("MainActivity")
                .e("Home Fragment is not loaded yet so stAction is in pending mode")
        }
    }

    /**
     * The manager lists fragments in the order they were added, and replaceFragment adds rather
     * than replaces, so the last entry is the screen on top. The embedded player lives in its own
     * container and is skipped; any other fragment on this manager, such as a shown dialog, still
     * counts. With no fragments the result is null.
     */
    private fun currentFragment(): Fragment? {
        return supportFragmentManager.fragments
            .filter { it !is EarningsCallPlayerEmbeddedFragment }
            .lastOrNull()
    }

    /**
     * Starts fresh promotion sessions, then branches: after a login the home screen is built
     * directly, otherwise the stored user is verified against the server first.
     */
    private fun initApplicationUpdate(fromHandleLogin: Boolean) {
        Timber.tag("FeatureFlagsRedesign").i("initApplicationUpdate called")
        promoteStreamViewModel.setPromotionEnabled(FeatureFlagManager.promoteStreamsEnabled)
        promoteStreamViewModel.startNewSession()
        promoteCashTagViewModel.setNewSession()
        if (fromHandleLogin) {
            Timber.tag("MainActivity")
                .i("fromHandleLogin is true in initApplicationUpdate")
            launchWatchlistIfNeeded()
            goToWatchlistFromLoginSignup()
        } else {
            Timber.tag("MainActivity")
                .i("Call Update User from initApplicationUpdate")
            verifyUser()
        }
    }

    /**
     * Home is launched only when no fragment exists at all, so a restored or already-built stack
     * is kept; the user data requests, the canShowPlayer observer and the earnings-call setup run
     * on every call.
     */
    private fun launchWatchlistIfNeeded() {
        if (supportFragmentManager.fragments.isEmpty()) {
            Timber.tag("MainActivity").i("launchWatchlistV2 from launchWatchlistFragmentIfNeeded")
            launchWatchlistHome()
        }
        getAllUserData()
        observeCanShowPlayer()

        earningsCallSharedViewModel.initialize()
    }

    /**
     * Observed with this activity as owner, so delivery stops when it is destroyed; only
     * ActionDeeplink events are handled.
     */
    private fun observeAppEvents() {
        (application as STApplication).appEvents.observe(this) {
            Timber.tag("MainActivity").i("App Event Live Data received : $it")
            if (it is STAppEvent.ActionDeeplink) {
                Timber.tag("MainActivity")
                    .i("App Event Live Data ActionDeeplink deeplink : ${it.deeplinkUrl}")
                triggerDeeplinkInternally(it.deeplinkUrl, null)
            }
        }
    }

    /**
     * The link is parsed at once, but the screen opens now only when home is already shown;
     * otherwise it stays pending for continueAfterInitUser or
     * deeplinkTransitionAfterHomePageLaunch.
     */
    fun triggerDeeplinkInternally(uriString: String, uri: Uri?) {
        Timber.tag("MainActivity").i("triggerDeeplinkInternally called : $uriString")
        deeplinkUri = uriString
        processUriString(uriString, uri)
        if (fragmentType != null && isWatchlistHomeShown()) {
            deepLinkToFragment(fragmentType, deeplinkData)
        }
    }

    /**
     * DONT_KILL_APP keeps the process running while the component's enabled state changes.
     */
    private fun enableComponent(appPackageManager: PackageManager, componentName: String) {
        appPackageManager.setComponentEnabledSetting(
            ComponentName(this, componentName),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    /**
     * Disables the named component, keeping the process alive through DONT_KILL_APP.
     */
    private fun disableComponent(appPackageManager: PackageManager, componentName: String) {
        appPackageManager.setComponentEnabledSetting(
            ComponentName(this, componentName),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    /**
     * The receiver lives on STApplication and is registered on the application context, so it
     * outlives this activity and is registered only while the field is null; onDestroy unregisters
     * it and sets the field to null so the next activity registers again. RECEIVER_EXPORTED lets
     * broadcasts from other apps reach it.
     */
    private fun registerBroadcastReceivers() {
        // Register the parent receiver to listen for all provider states
        if (STApplication.mParticleReceiver == null) {
            val parentFilter = IntentFilter("MPARTICLE_SERVICE_PROVIDER_ACTIVE_92")
            parentFilter.addAction("MPARTICLE_SERVICE_PROVIDER_DISABLED_28")
            STApplication.mParticleReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                }
            }
            Timber.tag("MainActivity").i("Register broadcast receiver with mParticle for AppsFlyer and Braze")
            ContextCompat.registerReceiver(
                applicationContext,
                STApplication.mParticleReceiver,
                parentFilter,
                ContextCompat.RECEIVER_EXPORTED
            )
        }
    }

    /**
     * Builds the three pieces the in-app update flow needs; triggerInAppUpdateCheck uses them only
     * once all three exist.
     */
    private fun registerActivityResultLaunchers() {
        // for update flow
        updateFlowResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                if (result.resultCode == 1001) {
                    // A result code of 1001 is logged as a started download; any other code that
                    // is not RESULT_OK is logged as cancelled or failed, and RESULT_OK itself is
                    // not logged.
                    Timber.tag("InAppUpdate").i("Downloading update started with result code: ${result.resultCode}")
                } else if (result.resultCode != RESULT_OK) {
                    Timber.tag("InAppUpdate").i("Update flow cancelled or failed with result code: ${result.resultCode}")
                }
            }

        // update flow IntentSender
        intentSenderForResultStarter = IntentSenderForResultStarter { intent, _, fillInIntent, flagsMask, flagsValues, _, _ ->
            val request = IntentSenderRequest.Builder(intent)
                .setFillInIntent(fillInIntent)
                .setFlags(flagsValues, flagsMask)
                .build()
            Timber.tag("InAppUpdate").i("updateFlowResultLauncher launch")

            // The starter does not launch by itself; it hands the built request to
            // launchUpdateFlow, which checks that the launcher exists first.
            launchUpdateFlow(request)
        }

        installStateUpdatedListener = InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADING) {
                Timber.tag("InAppUpdate").i("installStateUpdatedListener DOWNLOADING")
            } else if (state.installStatus() == InstallStatus.DOWNLOADED) {
                Timber.tag("InAppUpdate").i("installStateUpdatedListener DOWNLOADED")
                // A finished download waits for the user: the snackbar stays until its restart
                // action is tapped.
                showUpdateDownloadedSnackbar()
            } else if (state.installStatus() == InstallStatus.FAILED) {
                Timber.tag("InAppUpdate").i("installStateUpdatedListener FAILED")
                showUpdateFailedSnackbar()
            }
        }
    }

    /**
     * Subscribes only when the flag has no observers, so two live instances do not both subscribe;
     * the observer is removed when its activity is destroyed. Each value turns Firebase
     * performance collection on or off.
     */
    private fun observePerformanceFlag() {
        if (FeatureFlagManager.performanceMonitoringLiveData.hasObservers().not()) {
            GeneralUtils.logMessage("Observing Performance Monitoring Feature Flag")
            FeatureFlagManager.performanceMonitoringLiveData.observe(this) {
                GeneralUtils.logMessage("Performance Monitoring Flag observed - $it")
                Firebase.performance.isPerformanceCollectionEnabled = it
            }
        }
    }

    private fun processIntent(intent: Intent?) {
        Timber.tag("MainActivity").i("processIntent")
        // A null intent is skipped, and so is any intent that arrives while a link is still
        // pending, so an unhandled link is never overwritten.
        if (intent == null || fragmentType != null) return
        val data = intent.data
        val extras = intent.extras

        // Old link data is cleared before parsing, so an intent without data or a known target
        // leaves nothing pending.
        deeplinkData = null
        deeplinkUri = ""
        if (data != null) {
            deeplinkUri = data.toString()
            Timber.tag("MainActivity").d("processIntent: uriString is ${deeplinkUri.substringBefore('?')}")
            processUriString(deeplinkUri, data)
        } else if (extras?.getString("target", null) != null) {
            val uriString = extras.getString("target")
            DebugLoggingUtil.log("uriString From Notification", uriString)
            when (uriString) {
                "USER PROFILE FRAGMENT" -> {
                    generalUtilsV2.logCrashlytics("NEW_INTENT_EXTRAS_PROFILE")
                    fragmentType = "USER PROFILE FRAGMENT"
                    deeplinkData = extras.getString("username")
                }

                "NOTIFICATIONS FRAGMENT" -> {
                    generalUtilsV2.logCrashlytics("NEW_INTENT_EXTRAS_NOTIFICATOINS")
                    fragmentType = "NOTIFICATIONS FRAGMENT"
                }

                "DIRECT MESSAGE FRAGMENT" -> {
                    generalUtilsV2.logCrashlytics("NEW_INTENT_EXTRAS_DIRECT_MESSAGE")
                    fragmentType = "DIRECT MESSAGE FRAGMENT"
                }

                "SYMBOL FRAGMENT" -> {
                    generalUtilsV2.logCrashlytics("NEW_INTENT_EXTRAS_SYMBOL")
                    fragmentType = "SYMBOL FRAGMENT"
                    deeplinkData = extras.getString("tickerStr")
                    DebugLoggingUtil.log("HomeActivity", "fragment Type set")
                }

                "FULL SCREEN MESSAGE FRAGMENT" -> {
                    generalUtilsV2.logCrashlytics("NEW_INTENT_EXTRAS_FULLSCREEN_MESSAGE")
                    fragmentType = "FULL SCREEN MESSAGE FRAGMENT"
                    deeplinkData = extras.getString("message")
                }
            }
        }
        // The handled extras are dropped and the activity's intent replaced by an empty one, so
        // later reads of getIntent find nothing to handle again.
        intent.replaceExtras(Bundle())
        setIntent(Intent())
        Timber.tag("MainActivity").i("fragmentType after processing Intent: $fragmentType")
    }

    /**
     * An empty back stack gets the default behaviour. With home on top, the task moves to the
     * background instead of popping home; any other screen pops normally.
     */
    override fun onBackPressed() {
        val fragmentStackCount = supportFragmentManager.backStackEntryCount
        if (fragmentStackCount < 1) {
            super.onBackPressed()
            return
        }
        val currentFragment: FragmentManager.BackStackEntry =
            supportFragmentManager.getBackStackEntryAt(fragmentStackCount - 1)
        if (currentFragment.name != null && (currentFragment.name == "WATCHLIST ROOMS FRAGMENT" || currentFragment.name == "WATCHLIST HOME FRAGMENT")) {
            moveTaskToBack(true)
            return
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 140 is forwarded, and only to the top fragment when its class is
        // exactly one of the three listed; subclasses do not match because classes are compared
        // directly.
        if (requestCode == 140) {
            currentFragment()?.let { currentFragment ->
                when (currentFragment.javaClass) {
                    SignupFragment::class.java,
                    SigninFragment::class.java,
                    SocialConnectFragment::class.java -> {
                        currentFragment.onActivityResult(requestCode, resultCode, data)
                    }
                }
            }
        }
    }

    /**
     * The flag makes the next splash removal wait one second.
     */
    fun onThemeChangedManually() {
        Timber.tag("MainActivity").i("User changed theme manually, making isThemeChanged true")
        homeViewModel.setThemeChanged(true)
    }

    /**
     * A job that is still running makes later calls return; the job belongs to the lifecycle
     * scope, so it is cancelled with the activity. With the theme-changed flag set it waits 1000
     * ms before removing the splash.
     */
    fun scheduleRemoveSplashScreen() {
        if (removeSplashJob?.isActive == true) {
            Timber.tag("MainActivity").i("Remove splash screen job is already running with delay")
            return
        }
        removeSplashJob = lifecycleScope.launch {
            if (homeViewModel.isThemeChanged()) {
                Timber.tag("MainActivity").i("Applying delay in removing splash screen")
                delay(1000)
            } else {
                Timber.tag("MainActivity").i("Not applying delay in removing splash screen")
            }
            removeSplashScreen()
        }
    }

    /**
     * For a signed-in user the server check runs here only when flags are already evaluated;
     * otherwise it waits for the flags observer in onCreate. The socket connects either way, and
     * isOnStartInProcess stays true until verifyUser reports or the activity stops. A signed-out
     * user with no fragments gets the landing screen.
     */
    override fun onStart() {
        generalUtilsV2.logCrashlytics("HOME_ACTIVITY_ON_START")
        Timber.tag("MainActivity").i("Main Activity onStart")
        super.onStart()

        isOnStartInProcess = true
        // Legacy flags are fetched on every start, signed in or not.
        featureFlagsViewModel.fetchLegacyFeatureFlags()
        if (STApplication.getCurrentUser() != null) {
            if (featureFlagsViewModel.isEvaluated()) {
                Timber.tag("MainActivity").i("onStart Feature flags are evaluated")
                verifyUser()
            }
            Timber.tag("MainActivity").i("User is not null")
            stSocketV3.connect()
            return
        }
        val fm = supportFragmentManager
        val fragments = fm.fragments
        Timber.tag("MainActivity").i("User is null")
        if (fragments.isEmpty()) {
            scheduleRemoveSplashScreen()
            generalUtilsV2.logCrashlytics("HOME_ACTIVITY_ON_RESUME_GO_TO_LANDING")
            Timber.tag("MainActivity").i("HOME_ACTIVITY_ON_RESUME_GO_TO_LANDING")
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, LandingFragment(), "HOME FRAGMENT")
                .commit()
        }
        isOnStartInProcess = false
    }

    /**
     * NetworkManager.init runs first so the Retrofit instance exists before the request is built;
     * the request runs on the worker scheduler and its results arrive on the main thread.
     */
    private fun verifyUser() {
        NetworkManager.init()
        val observable: Observable<VerifyResponse>? = verifyUserObservable(LocaleManager.getRegionCode())
        val subscription: Subscription? = observable
            ?.observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
            ?.subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
            ?.subscribe(object : Subscriber<VerifyResponse>() {
                override fun onError(e: Throwable) {
                    // A suspension error is handled by testForSuspension and ends here, leaving
                    // isOnStartInProcess true until onStop.
                    if (checkForSuspension(e, true)) {
                        return
                    }
                    // Any other error falls back to the user already in memory when flags are
                    // evaluated, so a failed check does not stop a signed-in user; without both,
                    // only a toast is shown.
                    if (STApplication.getCurrentUser() != null && featureFlagsViewModel.isEvaluated()) {
                        continueAfterInitUser()
                    } else {
                        showToastMessage("There was an error signing in. Please close the application and restart.")
                    }
                    isOnStartInProcess = false
                }

                override fun onCompleted() {
                }

                override fun onNext(resp: VerifyResponse?) {
                    if (resp?.user != null) {
                        Timber.tag("MainActivity").i("Verify user response is not null")
                        Analytics.trackHomeCountryRetrieved(resp.user.homeCountry)
                        // The server's home country becomes the region code that later verify
                        // calls send through LocaleManager.getRegionCode.
                        LocaleManager.setRegionCode(resp.user.homeCountry)

                        // The token is read before setUser replaces the user, so the comparison
                        // sees the old and new values; a missing old user or token counts as a
                        // change.
                        val previousToken = STApplication.getCurrentUser()?.jwtToken
                        STApplication.setUser(resp.user, false, false)
                        if (previousToken != resp.user.jwtToken) {
                            NetworkManager.resetClient()
                        }
                        // With flags not yet evaluated, continuing is left to the flags observer.
                        if (featureFlagsViewModel.isEvaluated()) {
                            continueAfterInitUser()
                        }
                    } else {
                        // A response without a user schedules the splash removal, signs out
                        // without the suspension flag, which shows the landing screen, and shows
                        // an error toast.
                        Timber.tag("MainActivity").i("Verify user response is null")
                        scheduleRemoveSplashScreen()
                        signOut(false)
                        showToastMessage("There was an error signing in. Please close the application and restart.")
                    }
                    isOnStartInProcess = false
                }
            })
        if (subscription != null) {
            subscriptions.add(subscription)
        }
    }

    /**
     * May return null, in which case verifyUser starts no request and isOnStartInProcess keeps its
     * value.
     */
    private fun verifyUserObservable(country: String): Observable<VerifyResponse>? {
        return NetworkManager.getRetrofit().create(AccountInterface::class.java).verifyUser(country)
    }

    /**
     * Called after a successful verification and from onNewIntent. Home is built if missing and
     * the splash removed, but the pending link opens only when home is already found. Fragment
     * commits run later on the main thread, so on a first launch the new home is not found yet and
     * the link waits for deeplinkTransitionAfterHomePageLaunch.
     */
    fun continueAfterInitUser() {
        generalUtilsV2.logCrashlytics("HOME_ACTIVITY_CONTINUE_AFTER_INIT_USER")
        Timber.tag("MainActivity").i("HOME_ACTIVITY_CONTINUE_AFTER_INIT_USER")
        launchWatchlistIfNeeded()
        scheduleRemoveSplashScreen()
        if (fragmentType != null && isWatchlistHomeShown()) {
            Timber.tag("MainActivity").i("deepLinkToFragment")
            deepLinkToFragment(fragmentType, deeplinkData)
        }
    }

    /**
     * Opens whatever link is pending; with none it does nothing.
     */
    fun deeplinkTransitionAfterHomePageLaunch() {
        Timber.tag("MainActivity").i("deeplinkTransitionAfterHomePageLaunch")
        if (fragmentType != null) {
            Timber.tag("MainActivity").i("deeplinkTransitionAfterHomePageLaunch fragmentType is not null")
            deepLinkToFragment(fragmentType, deeplinkData)
        }
    }

    /**
     * True once a fragment tagged as the watchlist home has been added.
     */
    private fun isWatchlistHomeShown(): Boolean {
        return supportFragmentManager.findFragmentByTag("WATCHLIST HOME FRAGMENT") as HomeFragmentV2? != null
    }

    /**
     * Every fragment is removed and the whole back stack popped before home is added, so screens
     * from the login flow cannot be reached with back. The content view is set again and the
     * splash hidden directly rather than through scheduleRemoveSplashScreen.
     */
    fun goToWatchlistFromLoginSignup() {
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        setContentView(binding.root)
        splashContainer = findViewById(R.id.headerLayout4)
        splashContainer?.visibility = View.GONE
        Timber.tag("MainActivity").i("launchWatchlistV2 from goToWatchlistFromLoginSignup")
        launchWatchlistHome()
    }

    /**
     * Home is pushed under the name WATCHLIST HOME FRAGMENT, which onBackPressed reads to send the
     * task to the background; failures are logged instead of thrown.
     */
    private fun launchWatchlistHome() {
        try {
            val watchlistV2Fragment = HomeFragmentV2.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    watchlistV2Fragment,
                    "WATCHLIST HOME FRAGMENT"
                )
                .addToBackStack(
                    "WATCHLIST HOME FRAGMENT"
                )
                .commitAllowingStateLoss()
        } catch (ex: Exception) {
            Timber.tag("MainActivity").e(ex)
            generalUtilsV2.logException(ex)
        }
    }

    /**
     * Each known key opens one screen and an unknown key opens nothing; clearDeeplinkData runs in
     * every case, so a link is acted on at most once.
     */
    private fun deepLinkToFragment(dataString: String?, deeplinkData: String?) {
        when (dataString) {
            "USER PROFILE FRAGMENT" -> {
                goToUserProfile(deeplinkData)
            }
            "NOTIFICATIONS FRAGMENT" -> {
                goToNotifications(null)
            }
            "SEARCH_FRAGMENT" -> {
                goToSearch(searchOption = "arg_search_equity_crypto", shouldShowRecentlyViewedSection = false)
            }
            "NEW_PLUS_MARKETING_FRAGMENT" -> {
                openMarketingPage()
            }
            "SET_PASSWORD_FRAGMENT" -> {
                // The token is handed over and then dropped, so neither onResume nor a later call
                // opens the screen again.
                goToSetPassword(passwordResetToken)
                passwordResetToken = null
            }
            "EXTERNAL_BROWSER" -> {
                Timber.tag("MainActivity").i("go to external browser")
                deeplinkData?.let { link ->
                    openExternalBrowser(Uri.parse(link))
                }
            }
            "TRADE_COMPETITION_LEADERBOARD_FRAGMENT" -> {
                goToLeaderboard(deeplinkData)
            }
            "EXPLORE_FRAGMENT" -> {
                openExplore()
            }
            "ACCOUNTS_TO_FOLLOW_FRAGMENT" -> {
                openAccountsToFollow()
            }
            "MARKETS_FRAGMENT" -> goToMarketsFromData(deeplinkData)

            "PLUS_DETAILS_FRAGMENT" -> {
                openPlusDetails()
            }
            "DIRECT MESSAGE FRAGMENT" -> {
                openDirectOverview(null)
            }
            "SYMBOL FRAGMENT" -> {
                openSymbolDeeplink(deeplinkData)
            }
            "DIRECT OVERVIEW FRAGMENT" -> {
                openDirectOverview(null)
            }
            "TRADE_COMPETITION_LANDING_PAGE_FRAGMENT" -> {
                goToCompetitionLanding(deeplinkData)
            }
            "RANKINGS_FRAGMENT" -> {
                Timber.tag("MainActivity").i("gotoMarketsRankingResolver")
                gotoMarketsRanking(deeplinkData)
            }
            "FULL SCREEN MESSAGE FRAGMENT" -> {
                goToMessage(deeplinkData)
            }
            "BROWSER_FRAGMENT" -> {
                goToBrowser(deeplinkData)
            }
        }
        clearDeeplinkData()
    }

    /**
     * Also empties deeplinkUri, so goToSymbol calls made afterwards pass an empty uri to the
     * symbol page.
     */
    fun clearDeeplinkData() {
        Timber.tag("MainActivity").i("Clear deeplink data")
        fragmentType = null
        deeplinkData = null
        deeplinkUri = ""
    }

    /**
     * Does nothing when the requested screen is already on top, so repeating a link does not stack
     * copies.
     */
    fun openAccountsToFollow() {
        val currentFragment = currentFragment()
        if (currentFragment is OnboardingAccountsToFollowFragment) {
            Timber.tag("MainActivity").i("Accounts to follow fragment is already open")
            return
        }
        Timber.tag("MainActivity").i("Redirecting to Account to follow fragment")
        replaceFragment(
            OnboardingAccountsToFollowFragment.newInstance(0, 0),
            currentFragment,
            addToBackstack = true,
            hasTag = true,
            tag = "ACCOUNTS_TO_FOLLOW_FRAGMENT"
        )
    }

    /**
     * A marketing page already on top is left alone; otherwise a new one opens with DEEPLINK as
     * its analytics location.
     */
    fun openMarketingPage() {
        val fragment = currentFragment()
        if (fragment is SubscriptionMarketingPageFragment) {
            return
        }
        replaceFragment(
            SubscriptionMarketingPageFragment.newInstance(SubscriptionsMarketingAnalyticsLocation.DEEPLINK),
            fragment,
            addToBackstack = true,
            hasTag = true,
            tag = "MARKETING_PAGE_FRAGMENT"
        )
    }

    fun openPlusDetails() {
        // A user already on the plan details screen stays there, and nothing new is stacked.
        if (currentFragment() is SubscriptionDetailsFragment) {
            return
        }
        replaceFragment(
            SubscriptionDetailsFragment.newInstance(),
            currentFragment(),
            addToBackstack = true,
            hasTag = true,
            tag = "PLUS_DETAILS_FRAGMENT"
        )
    }

    /**
     * Fires six requests; the following, muted and blocked ids and the social connections are stored
     * on the current user. Each subscription is kept so that onDestroy can end it.
     */
    private fun getAllUserData() {
        // These subscribers ignore errors and completion, so a failed request leaves the user's
        // stored values as they were.
        val fus = object : Subscriber<Any?>() {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
            }

            override fun onNext(response: Any?) {
                // Anything other than a FollowResponse with results, including null, ends the
                // callback without changing the user.
                val ids = (response as? FollowResponse)?.results ?: return
                // The stored list is replaced as a whole rather than merged, with each id
                // converted by toInt.
                STApplication.getCurrentUser().followingIds = ids.mapTo(ArrayList()) { it.toInt() }
                // Screens drawn before the ids arrived (a profile opened by a link at the start) redraw their follow state.
                ids.forEach { GlobalEventBus.postEvent(STAppEvents.FollowUnfollowStatusChanged(it.toInt(), true)) }
            }
        }
        val followingSubscription: Subscription? = followingIdsObservable()
            ?.observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
            ?.subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
            ?.subscribe(fus)
        if (followingSubscription != null) {
            subscriptions.add(followingSubscription)
        }

        val mus = object : Subscriber<Any?>() {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
            }

            override fun onNext(response: Any?) {
                // The muted users are kept both as the full list and as a set of ids; users
                // without an id are left out of the set.
                val users = (response as? GetMutedUsersResponse)?.users ?: return
                STApplication.getCurrentUser().mutedUsersArray = users
                STApplication.getCurrentUser().mutedUsers = users.mapNotNullTo(HashSet()) { it.id }
            }
        }
        val mutedSubscription: Subscription? = mutedUsersObservable()
            ?.observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
            ?.subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
            ?.subscribe(mus)
        if (mutedSubscription != null) {
            subscriptions.add(mutedSubscription)
        }

        val socialSubscription: Subscription? = socialConnectionsObservable()
            ?.observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
            ?.subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
            ?.subscribe(object : Subscriber<SocialConnectionsResponse>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                }

                override fun onNext(connections: SocialConnectionsResponse?) {
                    // While the social connections screen is open this response is ignored;
                    // otherwise the stored connections are reset and rebuilt from it.
                    if (supportFragmentManager.findFragmentByTag("SOCIAL CONNECTIONS FRAGMENT") == null) {
                        STApplication.getCurrentUser().resetSocialConnections()
                        if (connections != null) {
                            for (connection in connections.connections) {
                                // Facebook entries are never stored as connections; they only
                                // switch facebookShare off.
                                if (connection.socialConnection.service == "facebook") {
                                    STApplication.getCurrentUser().facebookShare = false
                                    continue
                                }
                                val socialConnection = connection.socialConnection
                                STApplication.setSocialConnection(socialConnection.service, socialConnection)
                            }
                        }
                    }
                }
            })
        if (socialSubscription != null) {
            subscriptions.add(socialSubscription)
        }

        val unss = object : Subscriber<Any?>() {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
            }

            override fun onNext(response: Any?) {
            }
        }
        val standardSubscription: Subscription? = notificationsObservable("standard")
            ?.observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
            ?.subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
            ?.subscribe(unss)
        if (standardSubscription != null) {
            subscriptions.add(standardSubscription)
        }

        val unsd = object : Subscriber<Any?>() {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
            }

            override fun onNext(response: Any?) {
            }
        }
        val directSubscription: Subscription? = notificationsObservable("direct_messages")
            ?.observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
            ?.subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
            ?.subscribe(unsd)
        if (directSubscription != null) {
            subscriptions.add(directSubscription)
        }

        val bus = object : Subscriber<Any?>() {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
            }

            override fun onNext(response: Any?) {
                val users = (response as? GetBlockedUsersResponse)?.users ?: return
                // Only the ids of blocked users are kept, with null ids left out.
                STApplication.getCurrentUser().blockedUsers = users.mapNotNullTo(HashSet()) { it.id }
            }
        }
        val blockedSubscription: Subscription? = blockedUsersObservable()
            ?.observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
            ?.subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
            ?.subscribe(bus)
        if (blockedSubscription != null) {
            subscriptions.add(blockedSubscription)
        }
    }

    /**
     * The user id is sent as a string built by concatenation.
     */
    private fun followingIdsObservable(): Observable<*>? {
        return NetworkManager.getRetrofit().create(UserInterface::class.java)
            .getFollowingIDs("" + STApplication.getCurrentUser().id)
    }

    /**
     * Blocked Users Observable
     */
    private fun blockedUsersObservable(): Observable<*>? {
        return NetworkManager.getRetrofit().create(UserInterface::class.java).getBlockedUsers()
    }

    /**
     * Muted Users Observable
     */
    private fun mutedUsersObservable(): Observable<*>? {
        return NetworkManager.getRetrofit().create(AccountInterface::class.java).getMutedUsers()
    }

    /**
     * Social Connections Observable
     */
    private fun socialConnectionsObservable(): Observable<SocialConnectionsResponse>? {
        return NetworkManager.getRetrofit().create(AccountInterface::class.java).getSocialConnections()
    }

    /**
     * Notifications Observable
     */
    private fun notificationsObservable(type: String): Observable<*>? {
        return NetworkManager.getRetrofit().create(UserInterface::class.java).getUnreadNotifications(type)
    }

    fun openDirectOverview(dmn: DirectMessageNotification?) {
        // Nothing opens without a fragment to hide; the pending notification, which may be null,
        // is handed to the new screen.
        if (currentFragment() == null) return
        val messageOverviewControllerFragment = DirectOverviewFragment()
        messageOverviewControllerFragment.setPendingNotification(dmn)
        replaceFragment(
            messageOverviewControllerFragment, currentFragment(),
            addToBackstack = true, hasTag = true, tag = "DIRECT OVERVIEW FRAGMENT"
        )
    }

    fun openExternalBrowser(uri: Uri) {
        // When findBestBrowserIntent yields an intent it is started, and if no activity handles it
        // the plain view intent is tried instead. The orElseCompute block tries the view intent
        // and, if that fails, opens the link in the in-app browser.
        val intent = packageManagerUtility.findBestBrowserIntent(uri, packageManager)
        intent?.let {
            try {
                startActivity(it)
                Unit
            } catch (throwable: ActivityNotFoundException) {
                Timber.tag("MainActivity").d(
                    throwable,
                    "No external browser available for $uri, falling back in-app"
                )
                tryOpenInExternalApp(uri)
            }
        } orElseCompute {
            if (!tryOpenInExternalApp(uri)) {
                goToBrowser(uri.toString())
            }
        }
    }

    /**
     * Returns true only when a view intent was resolved and an activity was started for it.
     */
    private fun tryOpenInExternalApp(uri: Uri): Boolean {
        val fallbackIntent = packageManagerUtility.resolveViewIntent(uri, packageManager)
        return fallbackIntent?.let {
            try {
                startActivity(it)
                true
            } catch (fallbackThrowable: ActivityNotFoundException) {
                Timber.tag("MainActivity").d(
                    fallbackThrowable,
                    "Default browser missing for $uri"
                )
                false
            }
        } ?: false
    }

    /**
     * On an open markets screen the type is switched in place instead of stacking another screen;
     * a null type means the trending ranking.
     */
    private fun goToMarkets(type: MarketType? = null) {
        val currentFragment = currentFragment()
        if (currentFragment is MarketParentContainerFragment) {
            currentFragment.switchMarketType(type ?: MarketType.fromRankingType(RankingType.TRENDING))
            return
        }
        val marketParentContainerFragment = MarketParentContainerFragment()
        if (type != null) {
            marketParentContainerFragment.setMarketType(type)
        } else {
            marketParentContainerFragment.setMarketType(MarketType.fromRankingType(RankingType.TRENDING))
        }
        replaceFragment(
            marketParentContainerFragment,
            currentFragment,
            addToBackstack = true,
            hasTag = true,
            tag = "MARKETS_FRAGMENT"
        )
    }

    fun openMarkets() {
        goToMarkets()
    }

    /**
     * Opens markets without setting a type, and does nothing when markets is already on top.
     */
    fun openMarketsFragment() {
        if (currentFragment() is MarketParentContainerFragment) {
            return
        }
        replaceFragment(MarketParentContainerFragment(), currentFragment(), true, true, "MARKETS_FRAGMENT")
    }

    /**
     * Unknown names fall back to watchlist news; with no fragment on screen the computed type is
     * discarded.
     */
    private fun goToNewsMarket(data: String) {
        val marketType = when (data) {
            "crypto" -> {
                MarketType.News(NewsType.CRYPTO_NEWS)
            }

            "stocks" -> {
                MarketType.News(NewsType.MOST_ACTIVE_NEWS)
            }

            "watchlist" -> {
                MarketType.News(NewsType.WATCHLIST_NEWS)
            }

            "trending" -> {
                MarketType.News(NewsType.TRENDING_NEWS)
            }

            "indices" -> {
                MarketType.News(NewsType.INDEX_NEWS)
            }

            else -> {
                MarketType.News(NewsType.WATCHLIST_NEWS)
            }
        }

        val currentFragment = currentFragment() ?: return
        if (currentFragment is MarketParentContainerFragment) {
            currentFragment.switchMarketType(marketType)
            return
        }
        val marketParentContainerFragment = MarketParentContainerFragment().apply {
            setMarketType(marketType)
        }
        replaceFragment(
            marketParentContainerFragment,
            currentFragment,
            addToBackstack = true,
            hasTag = true,
            tag = "MARKETS_FRAGMENT"
        )
    }

    /**
     * A case-insensitive match on news sends the last path piece to goToNewsMarket, so news/stocks
     * opens most-active news; any other value is read as a ranking name, and null does nothing.
     */
    fun goToMarketsFromData(data: String?) {
        data?.let {
            if (it.contains("news", true)) {
                goToNewsMarket(it.split("/").last())
                return
            }
            gotoMarketsRanking(it)
        }
    }

    /**
     * Unknown names and null both fall back to TRENDING_V2.
     */
    fun gotoMarketsRanking(data: String?) {
        val rankingType = data?.let {
            when (it) {
                "most-active" -> {
                    MarketType.fromRankingType(RankingType.MOST_ACTIVE_V2)
                }

                "most-bearish" -> {
                    MarketType.fromRankingType(RankingType.MOST_BEARISH)
                }

                "most-bullish" -> {
                    MarketType.fromRankingType(RankingType.MOST_BULLISH)
                }

                "watchers" -> {
                    MarketType.fromRankingType(RankingType.TOP_WATCHED_V2)
                }

                "trending" -> {
                    MarketType.fromRankingType(RankingType.TRENDING_V2)
                }

                "top-gainers" -> {
                    MarketType.fromRankingType(RankingType.TOP_GAINERS_V2)
                }

                "top-losers" -> {
                    MarketType.fromRankingType(RankingType.TOP_LOSERS_V2)
                }

                else -> {
                    MarketType.fromRankingType(RankingType.TRENDING_V2)
                }
            }
        } ?: MarketType.fromRankingType(RankingType.TRENDING_V2)
        goToMarkets(rankingType)
    }

    /**
     * Null data opens nothing.
     */
    private fun goToLeaderboard(data: String?) {
        data?.let {
            replaceFragment(
                LeaderboardFragment.newInstance(it),
                currentFragment(),
                addToBackstack = true,
                hasTag = true,
                tag = "LeaderboardFragment"
            )
        }
    }

    /**
     * The currentFragment parameter only decides whether to navigate, and its default is evaluated
     * at each call; the fragment hidden is the top one, looked up again below.
     */
    fun goToUserProfile(
        userName: String?,
        userId: Int? = null,
        startTabPosition: Int = 0,
        currentFragment: Fragment? = currentFragment()
    ) {
        // A missing username shows an alert instead of opening an empty profile.
        if (userName == null) {
            Timber.tag("MainActivity").e("User Name is null, goToUserProfile")
            showAlert("User Profile", "The user's profile is not available.")
            return
        }
        if (currentFragment == null) return

        val userProfileFragmentV2 = this.currentFragment()
        // The same profile already on top is left alone; a different user's profile is stacked
        // over it.
        if (userProfileFragmentV2 is UserProfileFragmentV2 &&
            userProfileFragmentV2.getUserName() == userName
        ) {
            Timber.tag("MainActivity").i("User Profile Fragment V2 is already open")
            return
        }
        Timber.tag("MainActivity").i("Open User Profile Fragment V2 with userName: $userName")
        // Tabs above 2 are reset to 0, so a start tab of 3 opens tab 0, while 0 to 2 pass through
        // unchanged.
        val userProfileFragmentV2New = UserProfileFragmentV2.newInstance(
            if (startTabPosition > 2) {
                // when deeplinking directly to Notification tab (User mp page)
                0
            } else {
                startTabPosition
            },
            userName,
            userId
        )
        replaceFragment(
            userProfileFragmentV2New, userProfileFragmentV2,
            addToBackstack = false, hasTag = true, tag = "USER PROFILE FRAGMENT"
        )
    }

    /**
     * The player collapses first so the profile is visible, then the open is recorded.
     */
    fun openUserProfileFromPlayer(userName: String) {
        setPlayerExpanded(false, false)
        goToUserProfile(userName)
        earningsCallSharedViewModel.trackUserProfileOpen()
    }

    /**
     * An explicit fragment overrides the top one; nothing happens without one or when search is
     * already on top, and a null option becomes an empty string.
     */
    fun goToSearch(
        fragment: Fragment? = null,
        searchOption: String? = null,
        shouldShowRecentlyViewedSection: Boolean = true
    ) {
        val currentFragment = fragment ?: currentFragment()
        if (currentFragment == null || currentFragment is SearchFragment) {
            return
        }
        val searchFragment = SearchFragment.newInstance(searchOption.orEmpty(), shouldShowRecentlyViewedSection)
        replaceFragment(searchFragment, currentFragment, true, true, "SEARCH_FRAGMENT")
    }

    /**
     * The same URL already open in the in-app browser is not reopened; a null URL does nothing.
     */
    fun goToBrowser(url: String?) {
        url?.let {
            Timber.tag("MainActivity").i("goToBrowser")
            val currentFragment = currentFragment()
            if (currentFragment is BrowserFragment && currentFragment.getUrl() == it) {
                return
            }
            currentFragment?.openBrowser(it)
        }
    }

    fun openUrlWithTitle(url: String?, title: String) {
        if (url != null) {
            currentFragment()?.openBrowser(url, title)
        }
    }

    fun openArticle(articleData: ArticleData) {
        currentFragment()?.openArticleViewer(articleData)
    }

    /**
     * An open conversation is matched by numeric id, so a non-numeric id never counts as already
     * open. Building the page converts the id with toLong, which throws for non-numeric text, and
     * the catch turns that into an error toast; a null id is passed as -1.
     */
    fun goToMessage(
        messageId: String?,
        conversationMessageId: String? = null,
        discussableDomainType: DiscussableDomainType = DiscussableDomainType.NONE,
        symbolFeedAnalyticsLocation: SymbolFeedAnalyticsLocation? = null,
        isPinnedPost: Boolean = false,
        isInTopic: Boolean = false
    ) {
        Timber.tag("MainActivity").i("goToMessage")
        currentFragment()?.let { currentFragment ->
            if (currentFragment is ConversationPageFragment && messageId != null &&
                currentFragment.getMessageId() == messageId.toLongOrNull()
            ) {
                Timber.tag("MainActivity").i("ConversationPageFragment is already open for the given messageId")
                return
            }
            try {
                val conversationPageFragment =
                    ConversationPageFragment.newInstance(
                        getString(R.string.msg_details),
                        messageId?.toLong() ?: -1L,
                        false,
                        symbolFeedAnalyticsLocation,
                        discussableDomainType = discussableDomainType,
                        isPinnedPost = isPinnedPost,
                        isInTopic = isInTopic,
                    )
                replaceFragment(
                    conversationPageFragment,
                    currentFragment,
                    addToBackstack = false,
                    hasTag = true,
                    tag = "FULL SCREEN MESSAGE FRAGMENT"
                )
            } catch (e: Exception) {
                Timber.tag("MainActivity").e(e)
                generalUtilsV2.logException(e)
                baseContext?.showShortToastResource(R.string.msg_load_error)
            }
        }
    }

    private fun goToCompetitionLanding(data: String?) {
        data?.let {
            replaceFragment(
                CompetitionLandingPageFragment.newInstance(it),
                currentFragment(),
                addToBackstack = true,
                hasTag = true,
                tag = "CompetitionLandingPageFragment"
            )
        }
    }

    /**
     * Shown as a dialog on the activity's fragment manager, outside the container stack.
     */
    fun showMultiPriceDetails(prices: MultipriceDetailDialogDomain) {
        MultiPriceDetailsDialogFragment.newInstance(prices)
            .show(
                supportFragmentManager,
                "MultiPriceDetailsDialogFragment"
            )
    }

    fun openForgotPassword() {
        if (currentFragment() == null) return
        replaceFragment(
            ForgotPasswordFragment(),
            currentFragment(),
            addToBackstack = true,
            hasTag = true,
            tag = "FORGOT_PASSWORD_FRAGMENT"
        )
    }

    fun openGiphyChooser() {
        replaceFragment(GiphyChooserFragment(), currentFragment(), true, true, "GIPHY_CHOOSER_FRAGMENT")
    }

    fun openTermsAndConditions() {
        val termsRulesFragment = TermsRulesFragment()
        termsRulesFragment.setDocument("Terms and Conditions", 0)
        replaceFragment(termsRulesFragment, currentFragment(), true, true, "TERMS_RULES_FRAGMENT")
    }

    /**
     * Unlike replaceFragment, this replaces the container's content instead of adding over it.
     */
    private fun goToSetPassword(token: String?) {
        if (currentFragment() is SetPasswordFragment) {
            return
        }
        val setPasswordFragment = SetPasswordFragment.newInstance(token)
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                setPasswordFragment,
                "SET_PASSWORD_FRAGMENT"
            )
            .addToBackStack("SET_PASSWORD_FRAGMENT")
            .commit()
    }

    /**
     * followType is forced non-null, so a null type throws NullPointerException before anything is
     * shown.
     */
    fun openFollow(followType: FollowFragment.FollowType?, userProfile: UserProfile?) {
        val followFragment = FollowFragment().apply {
            setFollowData(followType!!, userProfile)
        }
        replaceFragment(
            followFragment,
            currentFragment(),
            addToBackstack = true,
            hasTag = true,
            tag = "FOLLOW_FRAGMENT"
        )
    }

    /**
     * The token query parameter, which may be null, is sent as is; a response shows its message as
     * a toast, and errors are dropped.
     */
    fun verifyNewUser(uriString: String) {
        val uri = Uri.parse(uriString)
        val verifyIdentityRequest = VerifyIdentityRequest()
        verifyIdentityRequest.token = uri.getQueryParameter("token")
        val observable: Observable<VerifyIdentityResponse>? =
            NetworkManager.getRetrofit().create(AccountInterface::class.java).verifyNewUser(
                verifyIdentityRequest
            )

        verifyIdentitySubscription = observable
            ?.observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
            ?.subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
            ?.subscribe(object : Subscriber<VerifyIdentityResponse>() {
                override fun onError(e: Throwable) {
                }

                override fun onCompleted() {
                }

                override fun onNext(verifyIdentityResponse: VerifyIdentityResponse?) {
                    if (verifyIdentityResponse != null) {
                        applicationContext?.showShortToast(verifyIdentityResponse.message)
                    }
                }
            })
    }

    /**
     * Nothing opens without a fragment to hide or with a null or empty symbol; the uri is handed
     * to the symbol page as given.
     */
    fun openSymbol(briefSymbol: String?, uriString: String?, currentFragment: Fragment?) {
        if (currentFragment == null || briefSymbol == null || briefSymbol.isEmpty()) return
        generalUtilsV2.logCrashlytics("symbol_from_main $briefSymbol")
        Timber.tag("MainActivity").i("symbol_from_main $briefSymbol")
        replaceFragment(
            SymbolRootFragmentV2.newInstance(
                symbolName = briefSymbol,
                uri = uriString
            ),
            currentFragment,
            true,
            true,
            "SYMBOL FRAGMENT"
        )
    }

    /**
     * The URL goes into the draft followed by two line breaks.
     */
    fun openComposeFragment(url: String, location: ComposeAnalyticsLocation) {
        replaceFragment(
            ComposeFragmentV2.newInstance(
                8,
                ComposeSource.EXTERNAL,
                "$url\n\n",
                composeAnalyticsLocation = location
            ),
            currentFragment(),
            addToBackstack = false,
            hasTag = true,
            tag = "DIRECT MESSAGE FRAGMENT"
        )
    }

    fun refreshFeatureFlags() {
        featureFlagsViewModel.fetchFeatureFlags(true)
    }

    /**
     * Skipped while finishing; the snackbar is indefinite, so it stays until restart is tapped,
     * which completes the update only when the manager was injected.
     */
    private fun showUpdateDownloadedSnackbar() {
        if (!isFinishing) {
            val snackbar: Snackbar = Snackbar.make(
                findViewById(android.R.id.content),
                R.string.app_update_downloaded_message,
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction(R.string.app_update_restart_text) {
                if (this::inAppUpdateManagerV2.isInitialized) {
                    inAppUpdateManagerV2.completeUpdate()
                }
            }
            snackbar.setTextColor(ContextCompat.getColor(snackbar.context, R.color.global_neutral_100))
            snackbar.setBackgroundTint(ContextCompat.getColor(snackbar.context, R.color.global_green_400))
            snackbar.setActionTextColor(ContextCompat.getColor(snackbar.context, R.color.global_neutral_200))
            snackbar.show()
        }
    }

    /**
     * The retry action runs the whole update check again.
     */
    private fun showUpdateFailedSnackbar() {
        if (!isFinishing) {
            val snackbar: Snackbar = Snackbar.make(
                findViewById(android.R.id.content),
                R.string.app_update_failed_message,
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction(R.string.app_update_retry_text) {
                triggerInAppUpdateCheck()
            }
            snackbar.setTextColor(ContextCompat.getColor(snackbar.context, R.color.global_neutral_100))
            snackbar.setBackgroundTint(ContextCompat.getColor(snackbar.context, R.color.global_green_400))
            snackbar.setActionTextColor(ContextCompat.getColor(snackbar.context, R.color.global_neutral_200))
            snackbar.show()
        }
    }

    /**
     * All three lateinit values must exist, which holds only after onCreate; any exception from
     * the check is logged rather than thrown.
     */
    fun triggerInAppUpdateCheck() {
        try {
            if (this::inAppUpdateManagerV2.isInitialized && this::intentSenderForResultStarter.isInitialized && this::installStateUpdatedListener.isInitialized) {
                inAppUpdateManagerV2.checkForUpdate(
                    intentSenderForResultStarter,
                    installStateUpdatedListener
                )
            }
        } catch (e: Exception) {
            Timber.tag("InAppUpdate").e("triggerInAppUpdateCheck exception: " + e.message)
            generalUtilsV2.logException(e)
        }
    }

    /**
     * Without the launcher the request is dropped with a log line.
     */
    fun launchUpdateFlow(request: IntentSenderRequest) {
        try {
            if (this::updateFlowResultLauncher.isInitialized) {
                updateFlowResultLauncher.launch(request)
                return
            }
            Timber.tag("InAppUpdate").e("updateFlowResultLauncher is not initialized")
        } catch (e: Exception) {
            Timber.tag("InAppUpdate").e("updateFlowResultLauncher exception: " + e.message)
            generalUtilsV2.logException(e)
        }
    }

    /**
     * An open symbol page for the same ticker only switches to its earnings tab; otherwise a new
     * symbol page opens with an earnings uri. Either way the player collapses when a screen
     * exists, and the click event is recorded even when none does.
     */
    fun openSymbolEarnings(symbol: String) {
        Timber.tag("Earnings Call").i("user navigated to $symbol from details view")
        currentFragment()?.let { currentFragment ->
            if (currentFragment is SymbolRootFragmentV2 && currentFragment.getSymbolTicker() == symbol) {
                Timber.tag("MainActivity").i("Symbol page V2 is open so navigating to earnings tab")
                currentFragment.showEarningsTab()
            } else {
                generalUtilsV2.logCrashlytics("symbol_from_main $symbol")
                Timber.tag("MainActivity")
                    .i("Open symbol page V2 and navigating to earnings tab")
                replaceFragment(
                    SymbolRootFragmentV2.newInstance(
                        symbolName = symbol,
                        uri = "/earnings"
                    ),
                    currentFragment,
                    addToBackstack = true,
                    hasTag = true,
                    tag = "SYMBOL FRAGMENT"
                )
            }
            setPlayerExpanded(false, false)
        }
        earningsCallSharedViewModel.clickViewMoreDataEvent()
    }

    /**
     * Passes deeplinkUri, so a call made while a link is pending hands that link to the symbol
     * page; after clearDeeplinkData it passes an empty string.
     */
    fun goToSymbol(symbolId: String?) {
        if (currentFragment() == null || symbolId == null || symbolId.isEmpty()) return
        generalUtilsV2.logCrashlytics("symbol_from_main $symbolId")
        Timber.tag("MainActivity").i("symbol_from_main $symbolId")
        replaceFragment(
            SymbolRootFragmentV2.newInstance(
                symbolName = symbolId,
                uri = deeplinkUri
            ),
            currentFragment(),
            addToBackstack = true,
            hasTag = true,
            tag = "SYMBOL FRAGMENT"
        )
    }

    /**
     * Posts to the main looper so it can be called from any thread; the navigation runs on a later
     * pass of the main loop.
     */
    fun goToSymbolOnMainThread(symbolId: String) {
        Handler(Looper.getMainLooper()).post { goToSymbol(symbolId) }
    }

    /**
     * Like goToSymbol, but hides the given fragment instead of looking up the top one.
     */
    fun goToSymbolWithCurrent(symbolId: String?, currentFragment: Fragment?) {
        if (currentFragment == null || symbolId == null || symbolId.isEmpty()) return
        generalUtilsV2.logCrashlytics("symbol_from_main $symbolId")
        Timber.tag("MainActivity").i("symbol_from_main $symbolId")
        replaceFragment(
            SymbolRootFragmentV2.newInstance(
                symbolName = symbolId,
                uri = deeplinkUri
            ),
            currentFragment,
            addToBackstack = true,
            hasTag = true,
            tag = "SYMBOL FRAGMENT"
        )
    }

    /**
     * The whole domain object goes to the page along with its symbol and the pending link.
     */
    fun goToSymbolDomain(symbolDomain: SymbolDomain?) {
        if (currentFragment() == null || symbolDomain == null) return
        generalUtilsV2.logCrashlytics("symbol_from_main ${symbolDomain.symbol}")
        Timber.tag("MainActivity").i("symbol_from_main ${symbolDomain.symbol}")
        replaceFragment(
            SymbolRootFragmentV2.newInstance(symbolDomain, symbolDomain.symbol, deeplinkUri),
            currentFragment(),
            addToBackstack = true,
            hasTag = true,
            tag = "SYMBOL FRAGMENT"
        )
    }

    fun isCallPlaying(): Boolean {
        return earningsCallSharedViewModel.isCallActive()
    }

    fun onCallInteraction() {
        MediaControllerManager.replay()
    }

    /**
     * Closes a dialog tagged tray if one is showing; other dialogs stay open.
     */
    fun onPlayerDismiss() {
        (supportFragmentManager.findFragmentByTag("tray") as? DialogFragment)?.dismiss()
    }

    fun onPlayerStartPosition(startPosition: PointF) {
        earningsCallSharedViewModel.setPlayerStartPosition(startPosition)
    }

    /**
     * Only the length of the message is recorded for analytics.
     */
    fun handleCallMessage(callId: String, message: String) {
        earningsCallSharedViewModel.sendChatMessage(callId, message)
        earningsCallSharedViewModel.trackChatMessage(message.length)
    }

    /**
     * An open symbol page counts as a match when the symbol text contains its ticker or the
     * pending link contains its id; because contains is used, symbol text such as T/earnings
     * matches a page for T. A match either switches to earnings or hands the link to the page;
     * otherwise a non-empty symbol opens a new page through goToSymbol.
     */
    fun openSymbolDeeplink(symbol: String?) {
        currentFragment()?.let { currentFragment ->
            if (currentFragment is SymbolRootFragmentV2 &&
                ((symbol != null && symbol.contains(currentFragment.getSymbolTicker())) ||
                    deeplinkUri.contains(currentFragment.symbolId()))
            ) {
                Timber.tag("MainActivity").i("symbolName() :" + currentFragment.getSymbolTicker())
                Timber.tag("MainActivity")
                    .i("Symbol page V2 is open so navigating to earnings tab from deeplink")
                if (deeplinkUri.contains("/earnings")) {
                    currentFragment.showEarningsTab()
                    return
                }
                currentFragment.handleDeeplink(deeplinkUri)
                return
            }
            if (symbol != null && symbol.isNotEmpty()) {
                generalUtilsV2.logCrashlytics("Redirecting to symbol page with symbol $symbol")
                Timber.tag("MainActivity")
                    .i("Redirecting to symbol page with symbol $symbol")
                goToSymbol(symbol)
            }
        }
    }

    /**
     * Hiding uses GONE, so the player takes no space while disabled.
     */
    private fun setPlayerEnabled(enable: Boolean) {
        val motionLayout = binding.motionLayout
        if (enable) {
            motionLayout.show()
        } else {
            motionLayout.setGone()
        }
    }

    /**
     * The embedded player is rebuilt only when one exists whose tabs are not yet initialised, and
     * the player then expands; otherwise the existing fragment is kept. Countdown, views and call
     * state are refreshed in every case.
     */
    fun showEarningsCall(earningsCallInitializationDomain: EarningsCallInitializationDomain) {
        val playerFragment = supportFragmentManager.fragments.find { it is EarningsCallPlayerEmbeddedFragment }
        if (playerFragment != null && !(playerFragment as EarningsCallPlayerEmbeddedFragment).getTabsInitialized()) {
            // Remove existing
            removeEarningsCallPlayerFragment()

            // Add new fragment here
            addEarningsCallPlayerFragment(earningsCallInitializationDomain)

            setPlayerExpanded(true, false)
        }

        earningsCallCountdownViewModel.startCountdownTimer(
            earningsCallInitializationDomain.symbolDomain.symbol,
            earningsCallInitializationDomain.startTimeDifference
        )
        binding.expandedView.bind(earningsCallInitializationDomain, null)
        binding.collapsedView.apply {
            show()
            initialize(earningsCallInitializationDomain)
        }
        handleEarningsCallInitialization(earningsCallInitializationDomain)
    }

    /**
     * The checks against currentEventCode run before setActiveSession near the end, so they still
     * see the previous event. A different event clears the transcript and removes the old player;
     * the same event keeps its player, since the add below returns when one exists.
     */
    fun startEarningsCallPlayer(
        earningsCallInitializationDomain: EarningsCallInitializationDomain,
        initialTimeRemaining: String?,
        fromJoinedLink: Boolean
    ) {
        if (earningsCallSharedViewModel.currentEventCode() != earningsCallInitializationDomain.id) {
            //resetting current transcript before adding new fragment
            earningsCallTranscriptViewModel.clearTranscript()

            // Remove existing
            removeEarningsCallPlayerFragment()
        }

        // Add new fragment here
        addEarningsCallPlayerFragment(earningsCallInitializationDomain)

        binding.expandedView.bind(earningsCallInitializationDomain, initialTimeRemaining)

        // When-ever player opens with new player for live and upcoming events
        if ((earningsCallInitializationDomain.cta == EarningsCallCTA.UP_SYMB_EARN_TAB || earningsCallInitializationDomain.cta == EarningsCallCTA.LIVE_SYMB_EARN_TAB) &&
            earningsCallSharedViewModel.currentEventCode() != earningsCallInitializationDomain.id
        ) {
            // For a new upcoming or live event the old call is reset, and pending transactions are
            // executed so the fragment just added is attached and can be told to open the chat
            // tab.
            resetEarningsCall()
            supportFragmentManager.executePendingTransactions()
            supportFragmentManager.fragments.find { it is EarningsCallPlayerEmbeddedFragment }?.let { fragment ->
                (fragment as EarningsCallPlayerEmbeddedFragment).selectTab(EarningsCallPlayerTab.CHAT)
            }
        }
        // Audio starts only for a live event with a non-empty URL, and the countdown is hidden
        // first.
        if (earningsCallInitializationDomain.cta == EarningsCallCTA.LIVE_SYMB_EARN_TAB) {
            val audioUrl = earningsCallInitializationDomain.url
            if (audioUrl != null && audioUrl.isNotEmpty()) {
                binding.expandedView.hideCountdown()

                startEarningsCallPlayer(
                    earningsCallInitializationDomain.url,
                    earningsCallInitializationDomain.id,
                    earningsCallInitializationDomain.period,
                    earningsCallInitializationDomain.symbolDomain.logoUrl,
                    earningsCallInitializationDomain.reportDomain.transcriptUrl
                )
            }
        }

        earningsCallSharedViewModel.setCallState(
            true,
            earningsCallInitializationDomain.symbolDomain.symbol,
            earningsCallInitializationDomain.period,
            earningsCallInitializationDomain.cta,
            earningsCallInitializationDomain.reportDomain,
            earningsCallInitializationDomain.eventType,
            earningsCallInitializationDomain.title,
        )
        earningsCallSharedViewModel.setActiveSession(earningsCallInitializationDomain.id)
        setPlayerExpanded(true, false)
        binding.collapsedView.apply {
            show()
            initialize(earningsCallInitializationDomain)
        }
        // When opened from a joined link, the join is recorded as pre-chat for an upcoming event
        // and as live otherwise.
        if (fromJoinedLink) {
            val eventStatus = if (earningsCallInitializationDomain.cta == EarningsCallCTA.UP_SYMB_EARN_TAB) {
                EarningsCallEventStatus.PRE_CHAT
            } else {
                EarningsCallEventStatus.LIVE
            }
            earningsCallSharedViewModel.clickJoinLiveEvent(
                EarningsCallLocationProperties.DEEPLINK,
                null,
                earningsCallInitializationDomain.symbolDomain.symbol,
                earningsCallInitializationDomain.eventType,
                eventStatus,
                earningsCallInitializationDomain.id,
                earningsCallInitializationDomain.title
            )
        }
        earningsCallCountdownViewModel.startCountdownTimer(
            earningsCallInitializationDomain.symbolDomain.symbol,
            earningsCallInitializationDomain.startTimeDifference
        )
    }

    /**
     * Clears the transcript, stops audio and marks the call inactive with no symbol or CTA.
     */
    private fun resetEarningsCall() {
        earningsCallTranscriptViewModel.clearTranscript()
        MediaControllerManager.stop()
        earningsCallSharedViewModel.setCallState(false, null, null, EarningsCallCTA.NONE, null, null, null)
    }

    private fun resetEarningsCallPlayer() {
        resetEarningsCall()
    }

    /**
     * The steps run in order: record the leave, collapse if expanded, hide the collapsed bar and
     * the player, reset the call, leave the socket room, remove the embedded fragment, end the
     * session and release the media controller. signOut calls it with the collapsed context, which
     * skips the collapse.
     */
    fun leaveEarningsCall(leaveContext: PLAYER_LEAVE_CONTEXT) {
        Timber.tag("ExoPlayer Modal").i("user chose to leave earnings call")
        earningsCallSharedViewModel.trackLeave(leaveContext)
        when (leaveContext) {
            PLAYER_LEAVE_CONTEXT.expanded -> {
                setPlayerExpanded(false, false)
            }
            PLAYER_LEAVE_CONTEXT.collapsed -> {
            }
        }
        binding.collapsedView.setGone()
        // The player is hidden at once: a collapse left running would leave its collapsed bar on screen.
        setPlayerEnabled(false)
        resetEarningsCallPlayer()
        earningsCallSharedViewModel.run {
            setCallState(false, null, null, EarningsCallCTA.NONE, null, null, null)
        }
        stSocketV3.leaveEarningsRoom()
        removeEarningsCallPlayerFragment()
        earningsCallSharedViewModel.setActiveSession(null)
        binding.expandedView.pauseWebView()
        MediaControllerManager.release()
    }

    /**
     * The player is made visible before an expand transition so the animation can be seen; on
     * collapse it stays visible until onTransitionCompleted hides it at the collapsed set.
     * Analytics are recorded only for user actions.
     */
    fun setPlayerExpanded(expand: Boolean, fromUserAction: Boolean) {
        if (expand) {
            setPlayerEnabled(true)
        }
        binding.motionLayout.apply {
            if (expand) {
                transitionToEnd()
            } else {
                transitionToStart()
            }
        }
        earningsCallSharedViewModel.setExpanded(expand)
        if (fromUserAction) earningsCallSharedViewModel.trackExpand(expand)
    }

    /**
     * Records analytics only; no navigation happens here.
     */
    fun handleUserActionInCall(
        userId: Int,
        source: UserActionSourceAnalyticsProperty,
        userName: String,
        location: EarningsCallLocationProperties?,
        symbol: String?,
        eventType: EarningsCallEventType?,
        title: String?
    ) {
        earningsCallSharedViewModel.trackUserAction(
            userId,
            source,
            userName,
            location,
            symbol,
            eventType,
            title
        )
    }

    /**
     * The draft is emptied before the recipient is set, and the screen is tagged like the direct
     * message screen.
     */
    fun openDirectMessage(user: UserProfile?, convoId: Int) {
        val directMessageFragment = DirectMessageFragment().apply {
            setDraftText("")
            setRecipient(user, convoId)
        }
        replaceFragment(
            directMessageFragment,
            currentFragment(),
            addToBackstack = false,
            hasTag = true,
            tag = "DIRECT MESSAGE FRAGMENT"
        )
    }

    /**
     * Every reaction is sent, but the analytics event is recorded only when the view reports it
     * was not already sent.
     */
    fun handleReaction(callId: String, reaction: EarningsCallReaction, reactionSent: Boolean) {
        earningsCallSharedViewModel.sendReaction(callId, reaction)
        if (!reactionSent) {
            earningsCallSharedViewModel.trackReaction()
        }
    }

    /**
     * The view model builds the share text, and the chooser lets the user pick the target app; the
     * share is recorded after the chooser starts.
     */
    fun shareEarningsCall(
        symbol: String,
        symbolDomain: SymbolDomain?,
        cta: EarningsCallCTA,
        location: EarningsCallLocationProperties,
        eventType: EarningsCallEventType,
        eventId: String?,
        title: String
    ) {
        val intent = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_TEXT, earningsCallSharedViewModel.shareText(symbol, symbolDomain, eventType, eventId))
            .setType("text/plain")
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(Intent.createChooser(intent, getString(R.string.share_via)))
        earningsCallSharedViewModel.trackShare(symbol, cta, location, eventType, title)
    }

    /**
     * Audible playback is requested before playing; when a transcript URL exists it is stored and
     * its history loaded.
     */
    private fun startEarningsCallPlayer(
        audioUrl: String?,
        eventCode: String?,
        periodId: String?,
        thumbnailUrl: String?,
        transcriptUrl: String?
    ) {
        AppFocusCoordinator.setPlaybackAudible(true)
        MediaControllerManager.play(audioUrl, eventCode, periodId, thumbnailUrl)
        transcriptUrl?.let {
            earningsCallTranscriptViewModel.setTranscriptUrl(it)
            earningsCallTranscriptViewModel.getTranscriptHistory(it, true)
        }
    }

    /**
     * For the current event without sponsorship the embedded player is refreshed first. A live
     * event starts audio only when the collapsed bar is visible, the URL is non-empty and the
     * event is current; a resolved event that is current stops the player; the other CTAs change
     * nothing. Both views and the sponsorship are updated in every case.
     */
    private fun handleEarningsCallInitialization(earningsCallInitializationDomain: EarningsCallInitializationDomain) {
        val binding = binding
        if (earningsCallSharedViewModel.isCurrentEvent(
                earningsCallInitializationDomain.id
            ) && earningsCallInitializationDomain.sponsorship == null
        ) {
            supportFragmentManager.fragments.find { it is EarningsCallPlayerEmbeddedFragment }?.let { fragment ->
                (fragment as EarningsCallPlayerEmbeddedFragment).refresh()
            }
        }
        when (earningsCallInitializationDomain.cta) {
            EarningsCallCTA.LIVE_SYMB_EARN_TAB -> {
                if (binding.collapsedView.visibility != View.GONE) {
                    val audioUrl = earningsCallInitializationDomain.url
                    if (audioUrl != null && audioUrl.isNotEmpty() && earningsCallSharedViewModel.isCurrentEvent(
                            earningsCallInitializationDomain.id
                        )
                    ) {
                        binding.expandedView.hideCountdown()
                        startEarningsCallPlayer(
                            earningsCallInitializationDomain.url,
                            earningsCallInitializationDomain.id,
                            earningsCallInitializationDomain.period,
                            earningsCallInitializationDomain.symbolDomain.logoUrl,
                            earningsCallInitializationDomain.reportDomain.transcriptUrl
                        )

                        resumeTranscriptIfNeeded()
                        Timber.tag("ExoPlayer").i("Player Started on Live event")
                    }
                }
            }

            EarningsCallCTA.RES_SYMB_EARN_TAB, EarningsCallCTA.RES_EARN_TAB -> {
                if (earningsCallSharedViewModel.isCurrentEvent(
                        earningsCallInitializationDomain.id
                    )
                ) {
                    Timber.tag("ExoPlayer").i("Player Closed on Pre-chat event")
                    resetEarningsCallPlayer()
                    earningsCallSharedViewModel.setCallState(false, null, null, EarningsCallCTA.NONE, null, null, null)
                }
            }

            EarningsCallCTA.NONE, EarningsCallCTA.UP_EARN_TAB, EarningsCallCTA.UP_SYMB_EARN_TAB -> {
            }
        }
        binding.expandedView.setEarningsCallState(earningsCallInitializationDomain)
        binding.collapsedView.setEarningsCallState(earningsCallInitializationDomain)
        earningsCallSharedViewModel.updateSponsorship(
            earningsCallInitializationDomain.sponsorship
        )
    }

    /**
     * Unhides the transcript only when a player exists and its selected tab is the transcript.
     */
    private fun resumeTranscriptIfNeeded() {
        val playerFragment = supportFragmentManager.fragments.find { it is EarningsCallPlayerEmbeddedFragment }
        if (playerFragment != null && earningsCallSharedViewModel.currentTab() == EarningsCallPlayerTab.TRANSCRIPT) {
            earningsCallTranscriptViewModel.setHidden(false)
        }
    }

    /**
     * At most one embedded player exists, and a second add returns early. The add is committed
     * asynchronously, so the fragment cannot be found until the transaction runs.
     */
    private fun addEarningsCallPlayerFragment(earningsCallInitializationDomain: EarningsCallInitializationDomain) {
        val supportFragmentManager = supportFragmentManager
        val existingFragments = supportFragmentManager.fragments
        if (existingFragments.isNotEmpty()) {
            for (fragment in existingFragments) {
                if (fragment is EarningsCallPlayerEmbeddedFragment) {
                    return
                }
            }
        }

        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(
            R.id.container_tags,
            EarningsCallPlayerEmbeddedFragment.newInstance(
                playerViewListener, binding.expandedView, earningsCallInitializationDomain
            ), "EARNINGS_PLAYER_TAGS_PARENT_FRAGMENT"
        )
        transaction.commit()
    }

    /**
     * commitNow removes the player synchronously, so a following add sees no existing player and
     * creates a new one.
     */
    private fun removeEarningsCallPlayerFragment() {
        val supportFragmentManager = supportFragmentManager
        val existingFragment = supportFragmentManager.findFragmentByTag("EARNINGS_PLAYER_TAGS_PARENT_FRAGMENT")

        if (existingFragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(existingFragment)
            transaction.commitNow()
        }
    }

    /**
     * Runs for each successful fetch, such as the one onResume starts for an active call; it
     * mirrors showEarningsCall and also updates the price.
     */
    private fun observeSymbolEarningsCallData() {
        earningsCallSymbolWithDataViewModel.data.observe(this) {
            if (it is EarningsCallUIState.GetSymbolEarningsCallDataSuccess) {
                supportFragmentManager.fragments.find { fragment -> fragment is EarningsCallPlayerEmbeddedFragment }?.let { fragment ->
                    if (!(fragment as EarningsCallPlayerEmbeddedFragment).getTabsInitialized()) {
                        removeEarningsCallPlayerFragment()
                        addEarningsCallPlayerFragment(it.response)
                        setPlayerExpanded(true, false)
                    }
                }

                earningsCallCountdownViewModel.startCountdownTimer(
                    it.response.symbolDomain.symbol,
                    it.response.startTimeDifference
                )
                binding.expandedView.bind(it.response, null)
                binding.expandedView.updatePrice(
                    it.response.price
                )
                binding.collapsedView.apply {
                    show()
                    initialize(it.response)
                }
                handleEarningsCallInitialization(it.response)
            }
        }
    }

    /**
     * The player observers are attached on the first true value only; later values, true or false,
     * change nothing, and the observers stay until the activity is destroyed.
     */
    private fun observeCanShowPlayer() {
        earningsCallSharedViewModel.canShowPlayer().observe(this) {
            if (it && !observersRegistered) {
                observeSocketMap()
                observeExpandedPlayerMap()
                observeEarningsCallChatState()
                observeSocketEventUpdates()
                observeEarningsCallSocketEvent()
                observeSocketReactions()
                observeSocketReaction()
                observeSocketList()
                observeRemainingTime()
                observeSuspension()
                observeSocketQuotes()
                observeEarningsCallPrice()
                observeSymbolEarningsCallData()
                observeEarningsCallState()
                observeTabs()
                observersRegistered = true
            }
        }
    }

    /**
     * Counts reach both views only while the expanded view is visible; updates arriving while it
     * is hidden are dropped.
     */
    private fun observeExpandedPlayerMap() {
        earningsCallSharedViewModel.playerDataMap().observe(this) {
            it?.let {
                if (binding.expandedView.visibility == View.VISIBLE) {
                    binding.expandedView.updateConnectionCounts(it)
                    binding.collapsedView.updateConnectionCounts(it)
                }
            }
        }
    }

    /**
     * asLiveData ties the socket flow to this activity's lifecycle; null maps are skipped.
     */
    private fun observeSocketMap() {
        stSocketV3.socketDataMap().asLiveData().observe(this) { socketMap ->
            socketMap?.let {
                earningsCallSharedViewModel.updateSocketMap(it)
            }
        }
    }

    private fun observeSocketEventUpdates() {
        stSocketV3.eventUpdates().asLiveData().observe(this) {
            it?.let {
                earningsCallSharedViewModel.onSocketEventUpdate(it)
            }
        }
    }

    private fun observeSocketReactions() {
        stSocketV3.reactions().asLiveData().observe(this) {
            it?.let {
                earningsCallSharedViewModel.onSocketReaction(it)
            }
        }
    }

    private fun observeSocketReaction() {
        earningsCallSharedViewModel.mappedReactionEvent().observe(this) {
            it?.let {
                binding.expandedView.onReactionEvent(it)
            }
        }
    }

    /**
     * The reaction list is copied into a mutable list before being handed to the animation.
     */
    private fun observeSocketList() {
        earningsCallSharedViewModel.reactionList().observe(this) {
            binding.expandedView.startReactionAnimation(it.toMutableList())
        }
    }

    private fun observeRemainingTime() {
        earningsCallCountdownViewModel.getCountdownTime().observe(this) {
            binding.expandedView.setCountdown(it)
        }
    }

    private fun observeSocketQuotes() {
        stSocketV3.quoteUpdates().asLiveData().observe(this) {
            earningsCallSharedViewModel.updateQuote(it)
        }
    }

    /**
     * A socket event for a call runs the same initialization as a fetched one.
     */
    private fun observeEarningsCallSocketEvent() {
        earningsCallSharedViewModel.socketEventState().observe(this) {
            if (it is EarningsCallUIState.EarningsCallSocketEventSuccess) {
                handleEarningsCallInitialization(it.response)
            }
        }
    }

    /*User Interactions*/

    private fun observeEarningsCallState() {
        // A null sponsorship clears the header sponsor.
        earningsCallSharedViewModel.sponsorship().observe(this) {
            binding.expandedView.setSponsorship(it?.headerSponsorDomain)
        }
        // A watchlist add made from the player posts the new symbol on the event bus and records
        // the add; a full watchlist and other errors each get their own toast.
        earningsCallSharedViewModel.watchlistState().observe(this) {
            when (it) {
                is WatchListUIState.WatchListUIStateSuccess -> {
                    it.domain.symbolDTOV2?.let { symbol ->
                        GlobalEventBus.postEvent(STAppEvents.AddSymbolToWatchlistV2(symbol))
                    }
                    earningsCallSharedViewModel.trackWatchListAdd(it.domain.symbol)
                    showShortToastResource(R.string.symbol_added_to_user_watchlist_toast)
                }
                is WatchListUIState.WatchlistFullError -> {
                    showShortToastResource(R.string.symbol_not_added_to_user_watchlist_full_watchlist_toast)
                }
                is UIState.Error -> {
                    showShortToastResource(R.string.error)
                }
            }
        }
    }

    /**
     * URL actions open a view intent. A watchlist action whose symbol is already on the watchlist
     * shows a toast and returns before the click event is recorded.
     */
    private fun handleSponsorshipAction(sponsorshipAction: EarningsCallSponsorshipActionDomain, eventType: EarningsCallAnalyticsEventType) {
        when (sponsorshipAction.action) {
            EarningsCallSponsorshipAction.URL -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(sponsorshipAction.actionValue)))
            }
            EarningsCallSponsorshipAction.ADD_TO_WATCHLIST -> {
                val homeWatchlistSymbols = STApplication.getCurrentUser().watchlist.symbolSet
                if (homeWatchlistSymbols != null && homeWatchlistSymbols.contains(sponsorshipAction.actionValue)) {
                    showShortToastResource(R.string.home_already_on_watchlist)
                    return
                }
                earningsCallSharedViewModel.addToWatchlist(sponsorshipAction.actionValue)
            }
        }
        earningsCallSharedViewModel.clickSponsorshipEvent(sponsorshipAction.context, eventType, sponsorshipAction.name)
    }

    private fun observeEarningsCallPrice() {
        earningsCallSharedViewModel.price().observe(this) {
            binding.expandedView.updatePrice(it)
        }
    }

    /**
     * The chat overlay is hidden for every tab except chat.
     */
    private fun observeTabs() {
        earningsCallSharedViewModel.selectedTab().observe(this) {
            binding.expandedView.setChatHidden(it != EarningsCallPlayerTab.CHAT)
        }
    }

    /**
     * A failed chat send shows a fixed error snackbar; a suspension shows its own message or,
     * without one, the default suspension text.
     */
    private fun observeEarningsCallChatState() {
        earningsCallSharedViewModel.chatState().observe(this) {
            if (it is EarningsCallUIState.SendEarningsCallChatMessageFailure) {
                val contentView = findViewById<View>(android.R.id.content)
                if (contentView != null) {
                    CustomSnackBar.makeSnackbarFromResource(
                        contentView,
                        R.string.earnings_call_chat_error,
                        R.drawable.ic_snackbar_error,
                        R.drawable.ic_snackbar_close,
                        backgroundRes = R.drawable.snackbar_background
                    ).show()
                }
            } else if (it is UIState.UserSuspendedError) {
                val contentView = findViewById<View>(android.R.id.content)
                if (contentView != null) {
                    val errorMessage = it.message ?: getString(
                        R.string.suspension_end_dialog_message
                    )
                    CustomSnackBar.makeSnackbar(
                        contentView,
                        errorMessage,
                        R.drawable.ic_snackbar_error,
                        R.drawable.ic_snackbar_close,
                        backgroundRes = R.drawable.snackbar_background
                    ).show()
                }
            }
        }
    }

    /**
     * A suspension reported for the call shows its message, or the default suspension text, in a
     * snackbar.
     */
    private fun observeSuspension() {
        earningsCallSharedViewModel.suspensionState().observe(this) {
            if (it is UIState.UserSuspendedError) {
                val contentView = findViewById<View>(android.R.id.content)
                if (contentView != null) {
                    val errorMessage = it.message ?: getString(
                        R.string.suspension_end_dialog_message
                    )
                    CustomSnackBar.makeSnackbar(
                        contentView,
                        errorMessage,
                        R.drawable.ic_snackbar_error,
                        R.drawable.ic_snackbar_close,
                        backgroundRes = R.drawable.snackbar_background
                    ).show()
                }
            }
        }
    }

    /**
     * Watchlist results from home: loading shows nothing, a symbol already present gets a notice,
     * a new one is posted on the event bus with a toast, and errors show their messages; a success
     * without a symbol object shows nothing.
     */
    private fun observeHomeUiState() {
        homeViewModel.watchlistState.observe(this) {
            when (it) {
                is UIState.Loading -> {
                }

                is WatchListUIState.WatchListUIStateSuccess -> {
                    if (it.isAlreadyPresentedInWatchlist) {
                        showShortToastResource(R.string.home_already_on_watchlist)
                    } else {
                        it.domain.symbolDTOV2?.let { symbol ->
                            GlobalEventBus.postEvent(STAppEvents.AddSymbolToWatchlistV2(symbol))
                            showShortToastResource(R.string.symbol_added_to_user_watchlist_toast)
                        }
                    }
                }
                is WatchListUIState.WatchlistFullError -> {
                    showShortToastResource(R.string.symbol_not_added_to_user_watchlist_full_watchlist_toast)
                }
                is UIState.Error -> {
                    showShortToastResource(R.string.user_watchlist_operation_failed_txt)
                }
            }
        }
    }

    /**
     * Only completion matters: reaching the collapsed set hides the player and pauses its web
     * view, and any other end state resumes it.
     */
    private fun setupMotionLayoutListener() {
        val transitionListener = object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int
            ) {
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                if (currentId == R.id.collapsed_set) {
                    setPlayerEnabled(false)
                    binding.expandedView.pauseWebView()
                    Timber.tag("PlayerViewTransitionCompleted").i("collapsed")
                    return
                }
                binding.expandedView.resumeWebView()
                Timber.tag("PlayerViewTransitionCompleted").i("expanded")
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        }
        binding.motionLayout.setTransitionListener(transitionListener)
    }

    /**
     * The splash image is cleared as well as hidden; the status bar color and the theme flag are
     * reset on every call, even when no splash was visible.
     */
    private fun removeSplashScreen() {
        splashContainer = findViewById(R.id.headerLayout4)
        if (splashContainer != null && splashContainer?.visibility == View.VISIBLE) {
            splashContainer?.visibility = View.GONE
            val splashImage = splashContainer?.findViewById<ImageView>(R.id.image)
            splashImage?.setImageResource(android.R.color.transparent)
        }
        applyStatusBarColor()
        homeViewModel.setThemeChanged(false)
        Timber.tag("MainActivity").i("removed splash screen - making isThemeChanged false")
    }

    /**
     * UI modes 1 and 2 get a black status bar; every other mode uses status_bar_background.
     */
    private fun applyStatusBarColor() {
        val uiMode = themeManager.uiMode()
        Timber.tag("ColorManager").i("Current UI Mode : $uiMode")
        if (uiMode != 1 && uiMode != 2) {
            Timber.tag("ColorManager").i("Setting status bar color to PRIMARY_DARK")
            window.statusBarColor = getColor(R.color.status_bar_background)
            return
        }
        Timber.tag("ColorManager").i("Setting status bar color to black")
        window.statusBarColor = getColor(R.color.black)
    }

    /**
     * Both launcher aliases are disabled before one is enabled, so exactly one alias stays enabled
     * for the current mode.
     */
    fun setLauncherComponent() {
        // Disable aliases
        val packageManager = this.packageManager
        val pelnenexLauncher = packageName + ".PelnenexLauncher"
        val cryptotwitsLauncher = packageName + ".CryptotwitsLauncher"
        disableComponent(packageManager, pelnenexLauncher)
        disableComponent(packageManager, cryptotwitsLauncher)
        // enable required launcher component
        if (themeManager.isCryptoMode()) {
            enableComponent(packageManager, cryptotwitsLauncher)
        } else {
            enableComponent(packageManager, pelnenexLauncher)
        }
    }

    /**
     * An explore screen already on top is left alone.
     */
    fun openExplore() {
        if (currentFragment() is ExploreParentFragment) {
            return
        }
        replaceFragment(ExploreParentFragment(), currentFragment(), true, true, "EXPLORE_FRAGMENT")
    }

    /**
     * Pops only when the activity is neither finishing nor destroyed and its state is not saved;
     * otherwise the call is dropped.
     */
    fun popBackStackSafely() {
        Timber.tag("MainActivity").i("popBackStack called")
        if (!isFinishing && !isDestroyed && !supportFragmentManager.isStateSaved) {
            Timber.tag("MainActivity").i("calling popBackState after required checks")
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * Only add-to-watchlist is handled; any other action, or a missing value, is cleared without
     * effect.
     */
    fun processPendingAction() {
        if (pendingAction != null && pendingAction == "add-to-watchlist") {
            pendingActionValue?.let { homeViewModel.addToWatchlist(it) }
        }
        this.pendingAction = null
        this.pendingActionValue = null
    }

    /**
     * The pop runs synchronously, and the new screen is added only if something was popped, hiding
     * whatever is on top after the pop.
     */
    fun replaceFragmentAfterPop(newFragment: Fragment, addToBackstack: Boolean, hasTag: Boolean, tag: String) {
        if (!isStateSaved && supportFragmentManager.popBackStackImmediate()) {
            replaceFragment(newFragment, currentFragment(), addToBackstack, hasTag, tag)
        }
    }

    /**
     * Returns -1 without changes when there is no fragment to hide or the state is saved;
     * otherwise it returns the commit id, or 1000000000 when the transaction throws. The new
     * fragment is added on top and the old one hidden, so the old one keeps its state and
     * reappears when the entry is popped.
     */
    fun replaceFragment(
        newFragment: Fragment?,
        oldFragment: Fragment?,
        addToBackstack: Boolean,
        hasTag: Boolean,
        tag: String
    ): Int {
        if (oldFragment == null || isStateSaved) {
            return -1
        }
        // Every navigation also schedules the splash removal.
        scheduleRemoveSplashScreen()
        val backStackEntryCount = supportFragmentManager.backStackEntryCount
        // The back stack is capped at 25 entries
        val shouldAddToBackStack = addToBackstack && backStackEntryCount < 25
        if (addToBackstack && !shouldAddToBackStack) {
            Timber.tag("MainActivity")
                .w("Back stack limit reached ($backStackEntryCount), not adding $tag to back stack")
            generalUtilsV2.logCrashlytics("Back stack limit reached: $backStackEntryCount")
        }
        // Returned unchanged when building or committing the transaction throws.
        var commitId = 1000000000
        // A page nested in another (a pager's tab) is hidden through the page that holds it.
        val shownFragment = generateSequence(oldFragment) { it.parentFragment }.last()
        try {
            if (hasTag) {
                // newFragment!! throws NullPointerException for a null fragment, which the catch
                // turns into a logged error and the 1000000000 result.
                commitId = supportFragmentManager.beginTransaction()
                    .add(R.id.container, newFragment!!, tag)
                    .addToBackStack(if (shouldAddToBackStack) tag else null)
                    .show(newFragment)
                    .hide(shownFragment)
                    .commit()
            } else {
                commitId = supportFragmentManager.beginTransaction()
                    .add(R.id.container, newFragment!!, tag)
                    .addToBackStack(if (shouldAddToBackStack) tag else null)
                    .show(newFragment)
                    .hide(shownFragment)
                    .commit()
            }
            // After the rooms screen is pushed, the first LandingFragment found among the first
            // backStackEntryCount fragments is removed in its own transaction.
            if (tag === "WATCHLIST ROOMS FRAGMENT") {
                val count = supportFragmentManager.backStackEntryCount
                for (i in 0 until count) {
                    val fragment = supportFragmentManager.fragments[i]
                    if (fragment.javaClass == LandingFragment::class.java) {
                        supportFragmentManager.beginTransaction().remove(fragment).commit()
                        return commitId
                    }
                }
            }
            return commitId
        } catch (e: Exception) {
            e.printStackTrace()
            generalUtilsV2.logException(e)
            Timber.tag("MainActivity").d("Exception in show/hide fragment " + e.stackTraceToString())
            return commitId
        }
    }

    // Names the screens call for the navigation above, each reaching the method that does the work.
    fun showFragment(newFragment: Fragment?, oldFragment: Fragment?, toAddToStack: Boolean, isReplace: Boolean, tag: String) = replaceFragment(newFragment, oldFragment, toAddToStack, isReplace, tag)
    fun addFragment(fragmentInstance: Fragment?, fragment: Fragment?, shouldAddToBackStack: Boolean, shouldUseDefaultAnimation: Boolean, tag: String) = replaceFragment(fragmentInstance, fragment, shouldAddToBackStack, shouldUseDefaultAnimation, tag)
    fun openFragment(newFragment: Fragment?, oldFragment: Fragment?, addToBackstack: Boolean, hasTag: Boolean, tag: String) = replaceFragment(newFragment, oldFragment, addToBackstack, hasTag, tag)
    fun openUserProfile(userName: String?, userId: Int? = null, startTabPosition: Int = 0, fragment: Fragment? = currentFragment()) = goToUserProfile(userName, userId, startTabPosition, fragment)
    fun navigateToUserProfile(userName: String?, userId: Int? = null, fragment: Fragment? = currentFragment()) = goToUserProfile(userName, userId, currentFragment = fragment)
    fun showUserProfile(userName: String?) = goToUserProfile(userName)
    fun openUserProfileAndClose(userName: String) = openUserProfileFromPlayer(userName)
    fun openSymbolPage(symbol: String?, entryPoint: String = "", fragment: Fragment? = currentFragment()) = goToSymbolWithCurrent(symbol, fragment)
    fun openSymbolFromDomain(symbolDomain: SymbolDomain?) = goToSymbolDomain(symbolDomain)
    fun openSymbolFromMain(symbol: String?, uriString: String?, fragment: Fragment?) = openSymbol(symbol, uriString, fragment)
    fun openSymbolInFragment(symbol: String?, fragment: Fragment?) = goToSymbolWithCurrent(symbol, fragment)
    fun showSymbolFragment(streamSymbol: String?, symbolFragment: Fragment?) = goToSymbolWithCurrent(streamSymbol, symbolFragment)
    fun handleSymbolDeeplink(symbol: String?) = openSymbolDeeplink(symbol)
    fun openSearch(fragment: Fragment? = null, searchOption: String? = null, shouldShowRecentlyViewedSection: Boolean = true) = goToSearch(fragment, searchOption, shouldShowRecentlyViewedSection)
    fun openNotifications(notification: NotificationDTO?) = goToNotifications(notification)
    fun openMessageDetails(messageId: String?, conversationMessageId: String? = null) = goToMessage(messageId, conversationMessageId)
    fun openPost(messageId: String?) = goToMessage(messageId)
    fun openPlusMarketing() = openMarketingPage()
    fun openMarketsDefault() = openMarkets()
    fun openMarketsFromDeeplink(data: String?) = goToMarketsFromData(data)
    fun openTermsRules() = openTermsAndConditions()
    fun openGiphy() = openGiphyChooser()
    fun openWebArticle(url: String?, title: String) = openUrlWithTitle(url, title)
    fun openWebPage(url: String?, title: String) = openUrlWithTitle(url, title)
    fun openExternalWebsite(url: String?) = openWebsite(url)
    fun showErrorToast(message: String?) = showToastMessage(message)
    fun showErrorDialog(title: String, message: String) = showAlert(title, message)
    fun showUserSuspendedDialog(message: String) = displaySuspensionPopup(message)
    fun showEmailNotVerifiedDialog(fragmentManager: FragmentManager) = showEmailVerificationPopup(fragmentManager)
    fun showMultipriceDetailDialog(prices: MultipriceDetailDialogDomain) = showMultiPriceDetails(prices)
    fun showSocketToast(socketNotification: SocketNotification) = showSocketNotification(socketNotification)
    fun updateLauncherIcon() = setLauncherComponent()
    fun deeplinkAfterHomeLaunch() = deeplinkTransitionAfterHomePageLaunch()
    fun handlePendingStAction() = processPendingAction()
    fun handleDeepLinkUrl(uriString: String, uri: Uri?) = triggerDeeplinkInternally(uriString, uri)

    /**
     * A weak reference is passed so the suspension helper does not hold on to the activity.
     */
    fun checkSuspension(e: Throwable): Boolean {
        Timber.tag("MainActivity").i("checkForSuspension")
        return testForSuspension(e, weakActivityRef = WeakReference(this))
    }

    /**
     * Same check with a flag saying it comes from verifyUser, where a true result ends the error
     * handling.
     */
    fun checkForSuspension(e: Throwable, isFromVerifyUserUser: Boolean): Boolean {
        Timber.tag("MainActivity").i("checkForSuspension")
        return testForSuspension(e, isFromVerifyUserUser, WeakReference(this))
    }

    /**
     * Null does nothing; URLUtil.isValidUrl rejects text it does not accept as a URL with an
     * alert, and a missing handler shows another alert.
     */
    fun openWebsite(site: String?) {
        if (site == null) {
            return
        }
        if (!URLUtil.isValidUrl(site)) {
            showAlert("Cannot Open Website", "Website does not appear to be a valid URL.")
            return
        }
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(site)))
        } catch (throwable: ActivityNotFoundException) {
            showAlert("Cannot Open Website", "Unable to open a web browser to view url.")
        }
    }

    /**
     * The snackbar is attached to the first child of the content view, and tapping it opens
     * notifications.
     */
    fun showSocketNotification(socketNotification: SocketNotification) {
        val view = findViewById<ViewGroup>(android.R.id.content)
        if ((!isFinishing && !isDestroyed) && view?.getChildAt(0) != null) {
            CustomSnackBar.makeNotificationSnackbar(
                view.getChildAt(0),
                socketNotification
            ) { goToNotifications(null) }.show()
        }
    }

    /**
     * The DTO is copied into a domain object with no value for its fourth field; a null
     * notification opens the plain list.
     */
    fun goToNotifications(notification: NotificationDTO?) {
        val currentFragment = currentFragment()
        if (currentFragment == null || currentFragment is NotificationFragment) {
            return
        }
        val notificationFragment = NotificationFragment()
        if (notification != null) {
            notificationFragment.notification = (
                NotificationDomain(
                    notification.notificationId,
                    notification.subject,
                    notification.message,
                    null,
                    notification.refUser,
                    notification.notificationType,
                    notification.createdAt
                )
            )
        }
        replaceFragment(notificationFragment, currentFragment, true, true, "NOTIFICATIONS FRAGMENT")
    }

    /**
     * Null or empty messages are ignored.
     */
    fun showToastMessage(message: String?) {
        if (message == null || message.isEmpty()) {
            return
        }
        val contentView = findViewById<ViewGroup>(android.R.id.content)
        if (contentView != null) {
            STToast.INSTANCE.showToast(contentView, message)
        }
    }

    /**
     * The alert is added over the current screen and pushed on the back stack; when the state is
     * saved it is not shown at all.
     */
    fun showAlert(title: String, message: String) {
        val alertFragment = AlertFragment.newInstance(title, message)
        if (!isFinishing && !isDestroyed && !supportFragmentManager.isStateSaved) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, alertFragment, "ALERT_FRAGMENT")
                .addToBackStack("ALERT_FRAGMENT")
                .commit()
        }
    }

    /**
     * Null or empty messages are ignored; the toast gets a weak reference to the activity.
     */
    fun showToastWithImage(
        message: String?,
        urlString: String?,
        dm: DirectMessageNotification?,
        sn: SocketNotification?,
        maxLines: Int,
    ) {
        if (message == null || message.isEmpty()) {
            return
        }
        val sntv = findViewById<ViewGroup>(android.R.id.content)
        sntv?.let {
            STToastWithImage.INSTANCE.showToast(
                it,
                message,
                urlString,
                dm,
                sn,
                maxLines,
                WeakReference(this)
            )
        }
    }

    /**
     * showNow commits at once, so the popup is attached when the call returns.
     */
    fun displayEmailVerificationPopup() {
        Timber.tag("MainActivity").i("displayEmailVerificationPopup")
        EmailVerifyPopupFragment.newInstance(userEmail = STApplication.getCurrentUser().email)
            .showNow(supportFragmentManager, "EmailVerifyPopupFragment")
    }

    /**
     * Any exception, such as one from showing after the state is saved, is recorded to Crashlytics
     * instead of propagating.
     */
    fun showEmailVerificationPopup(fragmentManager: FragmentManager) {
        try {
            Timber.tag("MainActivity").i("displayEmailVerificationPopup")
            val email = STApplication.getCurrentUser()?.email ?: ""
            EmailVerifyPopupFragment.newInstance(userEmail = email)
                .showNow(fragmentManager, "EmailVerifyPopupFragment")
        } catch (e: Exception) {
            Timber.tag("MainActivity").e("displayEmailVerificationPopup exception: $e")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Once a suspended sign-out has happened, later calls return at once. Otherwise the session is
     * cleared, the whole back stack popped, the landing screen put in the container (with its
     * suspension popup when suspended), and any earnings call left.
     */
    fun signOut(suspended: Boolean) {
        if (STApplication.isSignedOutSuspended) {
            return
        }
        Timber.tag("MainActivity").i("Sign out called")
        homeViewModel.onSignOut()
        STApplication.isSignedOutSuspended = suspended
        STApplication.clearSession()
        val fm = supportFragmentManager
        if (fm.backStackEntryCount > 0) {
            fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        val landingFragment = LandingFragment()
        if (suspended) {
            landingFragment.showSuspendedPopup = true
        }
        fm.beginTransaction().replace(R.id.container, landingFragment, "HOME FRAGMENT")
            .commitAllowingStateLoss()
        TwitterUtil.clearTwitterState()
        leaveEarningsCall(PLAYER_LEAVE_CONTEXT.collapsed)
    }

    /**
     * commit is asynchronous, so markSuspended runs before the fragment is attached.
     */
    fun displaySuspensionPopup(message: String) {
        Timber.tag("MainActivity").i("displaySuspensionPopup")
        val alertFragment = AlertFragment.newInstance("Suspension", message)
        supportFragmentManager.beginTransaction()
            .add(R.id.container, alertFragment, "ALERT_FRAGMENT")
            .addToBackStack("ALERT_FRAGMENT")
            .commit()
        alertFragment.markSuspended()
    }

    /**
     * Releases what the activity started before super.onDestroy: the splash job and handler,
     * toasts, all Rx subscriptions, the shared receiver, the update manager, the socket and the
     * shake detector.
     */
    override fun onDestroy() {
        generalUtilsV2.logCrashlytics("MainActivity onDestroy " + hashCode())
        Timber.tag("MainActivity").i("Main Activity destroyed")
        generalUtilsV2.logCrashlytics("ON_DESTROY")
        if (this::adSDKManager.isInitialized) {
            adSDKManager.onDestroy()
        }
        removeSplashJob?.cancel()
        removeSplashJob = null
        FeatureFlagManager.clearSubscriptions()
        MediaControllerManager.destroy()
        handler?.removeCallbacksAndMessages(null)
        handler = null
        GeneralUtils.dismissDialog()
        val contentView = findViewById<ViewGroup>(android.R.id.content)
        if (contentView != null) {
            STToast.INSTANCE.cancelToast(contentView)
            STToastWithImage.INSTANCE.cancelToast(contentView)
        }
        alertDialog?.dismiss()
        alertDialog = null
        for (subscription in subscriptions) {
            subscription.unsubscribe()
        }
        subscriptions.clear()
        verifyIdentitySubscription?.unsubscribe()
        verifyIdentitySubscription = null
        pendingSubscription?.unsubscribe()
        pendingSubscription = null
        // Unregistering throws IllegalArgumentException when the receiver is not registered;
        // either way the field ends up null, so the next activity registers again.
        val receiver = STApplication.mParticleReceiver
        if (receiver != null) {
            try {
                applicationContext.unregisterReceiver(receiver)
                STApplication.mParticleReceiver = null
            } catch (e: IllegalArgumentException) {
                Timber.tag("MainActivity").e(e)
            } finally {
                STApplication.mParticleReceiver = null
            }
        }
        if (this::inAppUpdateManagerV2.isInitialized) {
            inAppUpdateManagerV2.onDestroy()
        }
        stSocketV3.release()
        shakeDetector?.stop()
        shakeDetector = null
        splashContainer = null
        // Release the Samsung clipboard manager's reference to this activity's context
        try {
            // Runs only when the manufacturer string matches, and every reflection failure is
            // caught and logged, so destruction continues.
            if (Build.MANUFACTURER == "samsung") {
                val systemService = baseContext?.getSystemService("com.samsung.android.content.clipboard.SemClipboardManager")
                if (systemService?.javaClass != null) {
                    val declaredField = systemService.javaClass.getDeclaredField("mContext")
                    declaredField.isAccessible = true
                    declaredField.set(systemService, null)
                }
            }
        } catch (e: ClassNotFoundException) {
            Timber.tag("MainActivity").e(e)
            generalUtilsV2.logException(e)
        } catch (e: NoSuchFieldException) {
            Timber.tag("MainActivity").e(e)
            generalUtilsV2.logException(e)
        } catch (e: IllegalAccessException) {
            Timber.tag("MainActivity").e(e)
            generalUtilsV2.logException(e)
        } catch (e: Exception) {
            Timber.tag("MainActivity").e(e)
            generalUtilsV2.logException(e)
        }
        super.onDestroy()
    }

    /**
     * The new intent is parsed first. If onStart's sign-in check is not running and a user exists,
     * the link opens through continueAfterInitUser when flags are evaluated; otherwise a flag
     * fetch starts and its observer continues later.
     */
    override fun onNewIntent(intent: Intent) {
        generalUtilsV2.logCrashlytics("HOME_ACTIVITY_ON_NEW_INTENT")
        Timber.tag("MainActivity").i("onNewIntent")
        super.onNewIntent(intent)
        processIntent(intent)
        if (!isOnStartInProcess && STApplication.getCurrentUser() != null) {
            if (featureFlagsViewModel.isEvaluated()) {
                Timber.tag("MainActivity").i("onNewIntent Feature flags are evaluated")
                continueAfterInitUser()
                return
            }
            featureFlagsViewModel.fetchFeatureFlags(false)
            Timber.tag("MainActivity").i("onNewIntent Feature flags not evaluated yet")
            return
        }
        Timber.tag("MainActivity").i("isOnStartInProcess is $isOnStartInProcess")
    }

    /**
     * Sift, in-app messages and the shake detector stop while paused, and onResume starts them
     * again.
     */
    override fun onPause() {
        Timber.tag("MainActivity").i("Main Activity paused")
        super.onPause()
        if (STApplication.isSiftEnabled) {
            Sift.pause()
        }
        BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(this)
        shakeDetector?.stop()
    }

    override fun onResume() {
        Timber.tag("MainActivity").i("Main Activity resumed")
        generalUtilsV2.logCrashlytics("HOME_ACTIVITY_ON_RESUME")
        super.onResume()
        isActivityPaused = false
        isStateSaved = false
        try {
            if (STApplication.isSiftEnabled) {
                Sift.resume(this)
            }
        } catch (e: IllegalArgumentException) {
            Timber.tag("MainActivity").e("Exception in Sift " + e.message)
        }
        BrazeInAppMessageManager.getInstance().registerInAppMessageManager(this)
        if (!STApplication.skipAppOpenedFlag) {
            SharedPreferencesManager.setAppOpened(true)
        }
        STApplication.skipAppOpenedFlag = false
        // A pending reset link opens its screen and returns early, so the player restore and the
        // shake detector start below are skipped on that resume.
        if (fragmentType == "SET_PASSWORD_FRAGMENT" && passwordResetToken != null) {
            generalUtilsV2.logCrashlytics("HOME_ACTIVITY_ON_RESUME_SET_PASSWORD")
            goToSetPassword(passwordResetToken)
            passwordResetToken = null
            fragmentType = null
            return
        }
        // With an active call, the expanded state is restored, playback is told the app is in the
        // foreground, and fresh call data is fetched for its symbol; the result arrives through
        // observeSymbolEarningsCallData.
        if (earningsCallSharedViewModel.isCallActive()) {
            if (earningsCallSharedViewModel.isPlayerExpanded()) {
                setPlayerExpanded(true, false)
            }
            MediaControllerManager.setAppInForeground(true)
            earningsCallSymbolWithDataViewModel.getSymbolEarningsCallData(earningsCallSharedViewModel.currentSymbol)
        }
        shakeDetector?.start()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Set before super so no navigation runs once state saving has begun.
        isStateSaved = true
        Timber.tag("MainActivity").i("onSaveInstanceState")
        super.onSaveInstanceState(outState)
    }

    /**
     * The socket disconnects on every stop and reconnects in onStart for a signed-in user;
     * isOnStartInProcess is cleared so a stalled check does not block onNewIntent.
     */
    override fun onStop() {
        Timber.tag("MainActivity").i("Main Activity stopped")
        MessageUtils.releaseViews()
        if (STApplication.isSiftEnabled) {
            Sift.close()
        }
        isActivityPaused = true
        isStateSaved = true
        isOnStartInProcess = false
        stSocketV3.disconnect()
        super.onStop()
    }

    companion object {
        /**
         * Runs once when the class is loaded, before any instance exists, so vector drawables from
         * resources are enabled for every screen it hosts.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
