/*
 * Runs the signup landing screen: it logs analytics, wires the get-started and login buttons to
 * fragment transitions in MainActivity, and styles and optionally shows the suspended-user popup.
 * It also blocks the screen with a wait indicator until the anonymous feature-flag fetch finishes.
 * In onViewCreated the indicator is switched on and an RXBus subscription is opened before
 * LandingViewModel starts the fetch. The view model posts a completion string on the bus, and
 * handleFeatureFlagEvent then hides the indicator and enables the consent dialog. The subscription
 * lives only while the view exists and is dropped in onDestroyView.
 */
package org.pelnenex.android.activity.ui.fragment.signup

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.analytics.Analytics
import org.pelnenex.android.activity.consentmanagement.OneTrustManager
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import org.pelnenex.android.activity.managers.LocaleManager
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator
import org.pelnenex.android.activity.ui.customviews.SuspendedUserPopupView
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.RXBus
import org.pelnenex.android.activity.util.RXSchedulers
import rx.Subscription

@AndroidEntryPoint
class LandingFragment : Hilt_LandingFragment() {

    lateinit var suspendedUserPopupView: SuspendedUserPopupView

    /**
     * Read only in onViewCreated, so setSuspended has to be called before the view is created for
     * the popup to appear.
     */
    var showSuspendedPopup: Boolean = false

    fun setSuspended(suspended: Boolean) {
        showSuspendedPopup = suspended
    }

    /**
     * Holds the RXBus subscription opened in onViewCreated so onDestroyView can cancel it; null
     * while no view exists.
     */
    private var subscription: Subscription? = null
    private val viewModel by viewModels<LandingViewModel>()

    @Inject
    lateinit var oneTrustManager : OneTrustManager
    lateinit var waitIndicator : BlockingWaitIndicator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_landing, container, false)
    }

    override fun onDestroyView() {
        // Unsubscribing stops later bus events from reaching handleFeatureFlagEvent, which touches
        // waitIndicator from the destroyed view.
        subscription?.unsubscribe()
        subscription = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        GeneralUtils.logMessage("Landing")
        val properties = HashMap<String, String>()
        properties.put("context", "Splash screen")
        Analytics.logNavigationEvent("Viewed Landing", properties)

        LocaleManager.getRegionCode()
        val getStartedButton = view.findViewById<TextView>(R.id.get_started_btn)
        waitIndicator = view.findViewById(R.id.loadingWaitIndicator)
        // The lambda's view parameter shadows the fragment's view; the handler receives this
        // fragment as the source for the transition.
        getStartedButton.setOnClickListener { view -> onGetStartedClicked(this, view) }

        val loginButton: View = view.findViewById(R.id.login_btn)
        loginButton.setOnClickListener { view -> onLoginClicked(this, view) }

        this.suspendedUserPopupView = view.findViewById(R.id.suspended_user_popup_view)
        val suspendRootView: View =
            this.suspendedUserPopupView.findViewById(R.id.suspended_user_root_view)
        // Black rounded rectangle whose corner radius is twice GeneralUtils.iconSizePixels, so a
        // 24 px icon size gives a 48 px radius.
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(Color.BLACK)
        drawable.cornerRadius = GeneralUtils.iconSizePixels * 2f
        suspendRootView.background = drawable

        //Display popup if it was requested

        if(showSuspendedPopup){
            displaySuspendedPopup()
        }
        // The indicator stays on until the completion event arrives, and the view model posts that
        // event whether the fetch succeeds or fails.
        waitIndicator.setWaiting(true)
        // Subscribing before starting the fetch means the completion event, which is posted later,
        // has a listener to reach.
        subscribeToFeatureFlagEvents()
        viewModel.fetchAnonymousFeatureFlags()
    }

    // Event Handlers
    private fun onGetStartedClicked(landingFragment: LandingFragment, view: View) {

        Analytics.logSplashScreenEvent("Clicked on Get started", null)

        // When the flag is set, the signup screen opens with an empty email. Otherwise the
        // getting-started screen opens and its back-stack entry is stored, or -1 if the activity
        // is null.
        if (FeatureFlagManager.anonymousOnboardingDisabled) {
            val signupFragment = SignupFragment()
            signupFragment.setEmail("")
            val mainActivity = landingFragment.activity as MainActivity?
            mainActivity?.showFragment(signupFragment, landingFragment, true, true, "SIGNUP FRAGMENT")
        } else {
            STApplication.backStackEntry = (landingFragment.activity as MainActivity?)?.showFragment(
                GettingStartedFragment.newInstance(),
                landingFragment,
                true,
                true,
                "GETTING_STARTED_FRAGMENT"
            )?:-1
        }
    }

    private fun onLoginClicked(landingFragment: LandingFragment, view: View) {

        Analytics.logSplashScreenEvent("Clicked on Login", null)

        val loginFragment = SigninFragment()

        // Unlike the get-started path, this cast is non-null, so it assumes the fragment is
        // attached to a MainActivity.
        STApplication.backStackEntry = (landingFragment.activity as MainActivity).showFragment(
            loginFragment,
            landingFragment,
            true,
            true,
            "LOGIN FRAGMENT"
        )
    }

    private fun subscribeToFeatureFlagEvents() {
        // The view model posts from an IO coroutine, so observeOn moves handling to the main
        // thread before the UI is touched. onBackpressureBuffer queues events that arrive faster
        // than they are handled.
        subscription = RXBus.getSubject().onBackpressureBuffer()
            .observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
            .subscribe({ x -> forwardEvent(this::handleFeatureFlagEvent,x) }, this::onSubscriptionError)
    }

    /**
     * Casts each bus item to String before handing it to the given handler.
     */
    private fun forwardEvent(function: (String) -> Unit, o: Any?) {
        function(o as String)
    }

    private fun onSubscriptionError(e: Throwable) {
        Log.e("", "")
    }

    private fun handleFeatureFlagEvent(event: String) {
        // Matching uses contains, so any event string that includes this marker triggers the
        // handler.
        if (event.contains("feature_flags_anonymous_user_completed")) {
            waitIndicator.setWaiting(false)

            // The consent dialog is enabled only when injection has already set oneTrustManager.
            if(::oneTrustManager.isInitialized){
                oneTrustManager.setConsentDialogVisible(true)
            }

        }
    }

    private fun displaySuspendedPopup(){
        this.suspendedUserPopupView?.animateZoom(true)

    }

}
