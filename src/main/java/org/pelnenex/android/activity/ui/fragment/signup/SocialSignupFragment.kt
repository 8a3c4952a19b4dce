/*
 * Runs the username step of a social sign-up, where the user picks a username, can opt into a
 * newsletter, and submits both with the social sign-in code. Edits to the username are debounced
 * and sent to SignupValidationViewModel. Its integer status sets the field hint and whether
 * Continue works. A Continue click asks SocialSignupViewModel to sign up, and the WrappedResult it
 * publishes drives the wait indicator, the navigation on success or an error popup. A token timer
 * started in onViewCreated shows a timeout popup when the view model reports expiry. The code,
 * social type, merge id, timer start and popup type go into the instance state, so re-creation
 * keeps the same timer and popup.
 */
package org.pelnenex.android.activity.ui.fragment.signup

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding.widget.RxTextView
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.analytics.Analytics
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import org.pelnenex.android.activity.managers.LocaleManager
import org.pelnenex.android.activity.managers.OnBoardingManager
import org.pelnenex.android.activity.managers.SharedPreferencesManager
import org.pelnenex.android.activity.network.NetworkManager
import org.pelnenex.android.activity.network.WrappedResult
import org.pelnenex.android.activity.promotestream.viewmodel.PromoteStreamViewModel
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator
import org.pelnenex.android.activity.ui.customviews.toolbar.PelnenexToolbar
import org.pelnenex.android.activity.ui.fragment.popups.YesNoPopup
import org.pelnenex.android.activity.util.extensions.showShortToast
import org.pelnenex.android.activity.util.onboarding.setTermsAndConditionsText
import org.pelnenex.android.activity.viewmodel.onboarding.BaseSocialSigninViewModel
import org.pelnenex.android.activity.viewmodel.onboarding.SignupValidationViewModel
import org.pelnenex.android.activity.viewmodel.onboarding.SocialSignupViewModel
import retrofit2.HttpException
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

@AndroidEntryPoint
class SocialSignupFragment : Hilt_SocialSignupFragment() {

    companion object {
        /**
         * Sets code, socialType and mergeId directly on the new instance rather than in arguments.
         * After re-creation they come back only through onSaveInstanceState and the restore in
         * onCreateView.
         */
        fun newInstance(
            code: String,
            socialType: BaseSocialSigninViewModel.SocialType,
            merge: Int?
        ) =
            SocialSignupFragment().apply {
                setMergeId(merge)
                this.code = code
                this.socialType = socialType
            }
    }

    private lateinit var stToolbar: PelnenexToolbar

    /**
     * The ordinal is saved under "popup_type" and read back with values(), so reordering these
     * constants changes which popup a saved state brings back.
     */
    enum class SocialSignupPopupType {
        None,
        Timeout,
        Error
    }

    /**
     * Set just before each displayPopup call; None shows nothing.
     */
    private var popupType: SocialSignupPopupType = SocialSignupPopupType.None

    private val socialSignupViewModel: SocialSignupViewModel by viewModels()
    private val signupValidationViewModel: SignupValidationViewModel by viewModels()
    private val promoteStreamViewModel: PromoteStreamViewModel by activityViewModels()

    /**
     * Starts true, is reset to false by setupInteractivity, can be replaced by the newsletterOptIn
     * observer and is flipped by the checkbox. Its value at click time goes into the sign-up
     * request.
     */
    private var subscribeNewsletter: Boolean = true
    /**
     * Holds the text-change subscription from bindInputs; every entry is unsubscribed in
     * onDestroyView.
     */
    private val subscriptions = mutableListOf<Subscription>()
    /**
     * Gates the Continue click. Only updateUsernameHint sets it, and only status 2 makes it true.
     */
    private var signupEnabled: Boolean = false
    /**
     * The enabled and default colours are captured from the layout in onViewCreated so
     * updateUsernameHint can restore them; the disabled colour comes from resources.
     */
    private var enabledHintColor: ColorStateList? = null
    private var defaultHintColor: ColorStateList? = null
    private var disabledHintColor: ColorStateList? = null

    private lateinit var code: String
    private lateinit var socialType: BaseSocialSigninViewModel.SocialType

    private var mergeId: Int? = null
    /**
     * Wall-clock milliseconds when the token timer first started. It is kept across re-creation so
     * the elapsed time can be worked out.
     */
    private var startTokenTime: Long = 0L

    private lateinit var userNameTV: TextInputEditText
    private lateinit var userNameLayout: TextInputLayout
    private lateinit var subscribeMeIV: ImageView
    private lateinit var subscribeTV: TextView
    private lateinit var termsText: TextView
    private lateinit var signupTV: TextView
    private lateinit var waitIndicator: BlockingWaitIndicator
    private lateinit var yesNoPopup: YesNoPopup

    /**
     * Passed to setTermsAndConditionsText as a link handler. Beyond the analytics event, nothing
     * opens unless the host activity is a MainActivity.
     */
    private fun dailyRipAction(dailyRipUrl: String?, dailyRipBrowserTitle: String) {
        Analytics.logUsernameEvent("Clicked on Daily Rip", null)
        hideKeyboard()
        (activity as? MainActivity)?.openWebArticle(dailyRipUrl, dailyRipBrowserTitle)
    }

    /**
     * Undoes setupToolbar, so the activity's action bar and back action no longer point at this
     * fragment's toolbar once its view is gone.
     */
    private fun clearToolbar() {
        stToolbar.clearBackHitAction()
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    /**
     * Error and Timeout both stop the wait indicator and show a popup whose only button, Dismiss,
     * runs onAlertDismissed. It also runs after a restore, so a popup that was open when the state
     * was saved reappears.
     */
    private fun displayPopup() {
        when (popupType) {
            SocialSignupPopupType.None -> {}
            SocialSignupPopupType.Error -> {
                waitIndicator.setWaiting(false)
                yesNoPopup.setTitleAndMessage(
                    "Signup Error",
                    "An error occurred. We will take you back to try again."
                )
                yesNoPopup.setNoAction("Dismiss") { onAlertDismissed() }
                yesNoPopup.animate(true)
            }
            SocialSignupPopupType.Timeout -> {
                waitIndicator.setWaiting(false)
                yesNoPopup.setTitleAndMessage(
                    "Signup Timeout",
                    "Your authentication has expired. You’ll be redirected to the home screen where you will need to start again."
                )
                yesNoPopup.setNoAction("Dismiss") { onAlertDismissed() }
                yesNoPopup.animate(true)
            }
        }
    }

    /**
     * Stops the sign-up timeout before leaving and updates the ad and symbol-search preferences.
     * It then either starts onboarding at step 0 or asks MainActivity to refresh feature flags.
     */
    private fun navigateAfterSignup() {
        socialSignupViewModel.cancelTimeout()
        SharedPreferencesManager.setShowAds(false)
        SharedPreferencesManager.setSymbolSearchNeeded(true)

        if (FeatureFlagManager.onboardingEnabled) {
            OnBoardingManager.buildScreenList(true)
            OnBoardingManager.showStep(this, 0)
        } else {
            (activity as MainActivity?)?.refreshFeatureFlags()
        }
    }

    private fun litePaperAction(litepaperUrl: String?, litepaperBrowserTitle: String) {
        Analytics.logUsernameEvent("Clicked on The Litepaper", null)
        hideKeyboard()
        (activity as? MainActivity)?.openWebArticle(
            litepaperUrl,
            litepaperBrowserTitle
        )
    }

    /**
     * Flag 0 pops everything above STApplication.backStackEntry but keeps that entry. Any
     * exception from the pop is caught and ignored, so the screen stays as it is.
     */
    private fun onAlertDismissed() {
        try {
            parentFragmentManager.popBackStackImmediate(STApplication.backStackEntry, 0)
        } catch (exc: Exception) {
        }
    }

    /**
     * Runs on each emission of timeoutLiveData, whatever its value.
     */
    private fun showTimeoutPopup() {
        waitIndicator.setWaiting(false)
        // This records the popup type, stops the wait indicator and shows the popup.
        popupType = SocialSignupPopupType.Timeout
        displayPopup()
    }

    /**
     * Changes only the background and text colour. Clicks are gated separately by signupEnabled,
     * so callers set both.
     */
    private fun setSignupButtonEnabled(enable: Boolean) {
        val context = signupTV.context
        if (enable) {
            signupTV.background = ContextCompat.getDrawable(context, R.drawable.button_solid_white)
            signupTV.setTextColor(ContextCompat.getColor(context, R.color.colorGreyDemoDarkX))
        } else {
            signupTV.background = ContextCompat.getDrawable(context, R.drawable.button_white)
            signupTV.setTextColor(ContextCompat.getColor(context, R.color.colorWhite850))
        }
    }

    /**
     * The checkbox starts unchecked here. The newsletterOptIn observer registered later in
     * onViewCreated then replaces this with the fetched default. A tap flips the flag and the
     * image, and only checking it is logged.
     */
    private fun setupInteractivity() {
        subscribeNewsletter = false
        subscribeMeIV.setImageResource(R.drawable.algo_content_checkbox_disabled)
        subscribeMeIV.setOnClickListener {
            subscribeNewsletter = !subscribeNewsletter
            if (subscribeNewsletter) {
                Analytics.logUsernameEvent("Clicked on Newsletter checkbox", null)
                subscribeMeIV.setImageResource(R.drawable.algo_content_checkbox_enabled)
            } else {
                subscribeMeIV.setImageResource(R.drawable.algo_content_checkbox_disabled)
            }
        }
        // If the fragment has no context, the terms text gets no link handlers.
        context?.let { context ->
            setTermsAndConditionsText(subscribeTV, context.getColor(R.color.colorGrey450), { dailyRipUrl, dailyRipBrowserTitle ->
                dailyRipAction(dailyRipUrl,dailyRipBrowserTitle)
            }, { liteUrl, liteTitle ->
                litePaperAction(liteUrl, liteTitle)
            })
        }
        // The click does nothing while signupEnabled is false. Otherwise it sends the code, the
        // current text, the newsletter flag, the social type and the merge id. The result arrives
        // through the signupResult observer in bindInputs.
        signupTV.setOnClickListener {
            if (signupEnabled) {
                Analytics.trackHomeCountryUpdated(
                    "social username",
                    LocaleManager.getRegionCode()
                )
                Analytics.logUsernameEvent("Clicked on Continue", null)
                socialSignupViewModel.requestSocialSignup(code, userNameTV.text.toString(), subscribeNewsletter, socialType, mergeId)
            }
        }
    }

    /**
     * Public and built on requireContext, so it throws if the fragment is not attached.
     */
    fun hideKeyboard() {
        val imm =
            requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(userNameTV.windowToken, 0)
    }

    /**
     * Null means no merge. Only a non-null value is written to the saved state.
     */
    fun setMergeId(merge: Int?) {
        mergeId = merge
    }

    private fun bindInputs() {
        userNameTV.let { edit ->
            edit.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    Analytics.logUsernameEvent("Clicked on Username field", null)
                }
            }
            // RxTextView.textChanges emits the current text as soon as it is subscribed, and
            // skip(1) drops it so validation starts with the first edit. With debounce, typing
            // "a", "ab", "abc" less than 100 ms apart gives one validateUsername("abc"). The
            // debounced value is moved back to the main thread with observeOn.
            val observable = RxTextView.textChanges(edit)
                .skip(1)
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { cs ->
                    signupValidationViewModel.validateUsername(cs.toString())
                }
                .subscribe()
            subscriptions.add(observable)
        }
        // Each status integer is applied through updateUsernameHint.
        signupValidationViewModel.usernameStatus.observe(viewLifecycleOwner) { updateUsernameHint(it) }
        // Loading sets the indicator from its own flag. Success navigates and tells
        // PromoteStreamViewModel about a new user. CallFailure only shows a toast, leaving the
        // user here to retry. Failure shows the Error popup, whose Dismiss pops back.
        socialSignupViewModel.signupResult.observe(viewLifecycleOwner) { result ->
            if(result is WrappedResult.Loading){
                waitIndicator.setWaiting(result.loading)
            } else if(result is WrappedResult.Success) {
                waitIndicator.setWaiting(false)
                navigateAfterSignup()
                promoteStreamViewModel.onNewUser()
            } else if(result is WrappedResult.CallFailure) {
                waitIndicator.setWaiting(false)
                context.showShortToast("An unknown error occurred. Please try again.")
            } else if(result is WrappedResult.Failure) {
                waitIndicator.setWaiting(false)
                // The failure is logged with its message only when the error is an HttpException
                // and NetworkManager returns a non-null message.
                if (result.error is HttpException) {
                    val props: HashMap<String, String> = hashMapOf()
                    NetworkManager.getErrorMessage(result.error)?.let { message ->
                        props["Error"] = message
                        Analytics.logNavigationEvent("Signup Failed", props)
                    }

                }
                popupType = SocialSignupPopupType.Error
                displayPopup()
            }
        }
    }

    /**
     * elapsedTime is the number of milliseconds already spent since startTokenTime, and 0 on a
     * fresh start.
     */
    private fun observeTokenExpiry(elapsedTime: Long) {
        socialSignupViewModel.timeoutLiveData.observe(viewLifecycleOwner) { _ ->
            showTimeoutPopup()
        }
        socialSignupViewModel.startTimeout(elapsedTime)
    }

    /**
     * Installs the inner Toolbar as the support action bar, with an up arrow and an empty title.
     * Back pops through MainActivity.popBackStackSafely. It runs on view creation and again
     * whenever the fragment is shown after being hidden.
     */
    private fun setupToolbar() {
        val toolbar = stToolbar.findViewById<Toolbar>(R.id.st_toolbar_main)
        activity?.let { activity ->
            activity as AppCompatActivity
            activity.setSupportActionBar(toolbar)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.supportActionBar?.title = ""
            stToolbar.setBackHitAction {
                Analytics.logUsernameEvent("Clicked on back", null)
                (this.activity as? MainActivity)?.popBackStackSafely()
            }
        }
    }

    /**
     * Status 2 is the only one that enables Continue. Status 0 shows the create prompt in the
     * original colours if the field is empty, and no_username in grey if it is not. Statuses 1, 3,
     * 4 and 5 each show their own message in grey with Continue off. Any other value changes
     * nothing.
     */
    private fun updateUsernameHint(result: Int) {
        when (result) {
            0 -> {
                if (userNameTV.text.toString().isEmpty()) {
                    userNameLayout.hint = resources.getString(R.string.create_username_3_16)
                    userNameLayout.setHintTextColor(enabledHintColor)
                    userNameLayout.defaultHintTextColor = defaultHintColor
                } else {
                    userNameLayout.hint = resources.getString(R.string.no_username)
                    userNameLayout.setHintTextColor(disabledHintColor)
                    userNameLayout.defaultHintTextColor = disabledHintColor
                }
                setSignupButtonEnabled(false)
                signupEnabled = false
            }
            1 -> {
                userNameLayout.hint = resources.getString(R.string.username_too_short)
                userNameLayout.setHintTextColor(disabledHintColor)
                userNameLayout.defaultHintTextColor = disabledHintColor
                setSignupButtonEnabled(false)
                signupEnabled = false
            }
            2 -> {
                userNameLayout.hint = resources.getString(R.string.create_username_3_16)
                userNameLayout.setHintTextColor(enabledHintColor)
                userNameLayout.defaultHintTextColor = defaultHintColor
                setSignupButtonEnabled(true)
                signupEnabled = true
            }
            3 -> {
                userNameLayout.hint = resources.getString(R.string.username_taken)
                userNameLayout.setHintTextColor(disabledHintColor)
                userNameLayout.defaultHintTextColor = disabledHintColor
                setSignupButtonEnabled(false)
                signupEnabled = false
            }
            4 -> {
                userNameLayout.hint = resources.getString(R.string.username_unavailable)
                userNameLayout.setHintTextColor(disabledHintColor)
                userNameLayout.defaultHintTextColor = disabledHintColor
                setSignupButtonEnabled(false)
                signupEnabled = false
            }
            5 -> {
                userNameLayout.hint = resources.getString(R.string.username_too_long)
                userNameLayout.setHintTextColor(disabledHintColor)
                userNameLayout.defaultHintTextColor = disabledHintColor
                setSignupButtonEnabled(false)
                signupEnabled = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // While the popup is visible, back only hides it. Otherwise the callback disables itself
        // before calling the activity's onBackPressed, so the press goes to the next handler
        // instead of coming back here.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (yesNoPopup.visibility == View.VISIBLE) {
                    yesNoPopup.animate(false)
                } else {
                    isEnabled = false
                    activity?.onBackPressed()
                }
            }
        }
        // Passing this ties the callback to the fragment's lifecycle.
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before onViewCreated and onSaveInstanceState read these fields. A missing code
        // becomes "", merge is restored only if its key exists, and socialType is read back from
        // its ordinal.
        savedInstanceState?.let { state ->
            code = state.getString("code", "")
            mergeId = if (state.containsKey("merge")) state.getInt("merge") else null
            socialType = BaseSocialSigninViewModel.SocialType.values()[state.getInt("social_type")]
        }
        return inflater.inflate(R.layout.fragment_social_signup, container, false)
    }

    /**
     * Hides the keyboard while userNameTV is still valid, stops the text subscription so no
     * validation runs after the view is gone, and then clears the toolbar.
     */
    override fun onDestroyView() {
        hideKeyboard()
        subscriptions.forEach { it.unsubscribe() }
        clearToolbar()
        super.onDestroyView()
    }

    /**
     * The toolbar is reinstalled only when the fragment becomes visible and its view still exists.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        view?.let {
            if (!hidden) setupToolbar()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("code", code)
        // The merge key is left out when mergeId is null, which matches the containsKey check in
        // onCreateView.
        mergeId?.let {
            outState.putInt("merge", it)
        }
        outState.putInt("social_type", socialType.ordinal)
        // Saving the original start time keeps a re-created screen from restarting the token
        // timer.
        outState.putLong("start_token_time", startTokenTime)
        outState.putInt("popup_type", popupType.ordinal)
        super.onSaveInstanceState(outState)
    }

    /**
     * Order matters here. Views are assigned before any setup, the hint colours are captured
     * before updateUsernameHint can change them, and setupInteractivity runs before the opt-in
     * observer so the fetched default wins.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logNavigationEvent("Viewed Username Screen", null)

        // load default value of newsletter opt-in
        socialSignupViewModel.fetchDefaultOptInNewsletter()

        // assign views
        stToolbar = view.findViewById(R.id.st_toolbar)
        userNameLayout = view.findViewById(R.id.username)
        userNameTV = view.findViewById(R.id.username_edit_text)
        signupTV = view.findViewById(R.id.sign_up_button)
        subscribeMeIV = view.findViewById(R.id.newsletter_checkbox)
        waitIndicator = view.findViewById(R.id.blockingWaitIndicator)
        subscribeTV = view.findViewById(R.id.subscribeNewsTextView)
        termsText = view.findViewById(R.id.terms)
        yesNoPopup = view.findViewById(R.id.yes_no_popup)

        // Continue looks disabled until validation returns status 2, matching the initial false in
        // signupEnabled.
        setSignupButtonEnabled(false)

        // These are read before any hint change so the originals can be restored later.
        enabledHintColor = userNameLayout.hintTextColor
        defaultHintColor = userNameLayout.defaultHintTextColor
        disabledHintColor =
            AppCompatResources.getColorStateList(requireContext(), R.color.colorGrayWarm500)

        setupToolbar()
        setupInteractivity()
        bindInputs()

        // add observer for updating the newsletter checkbox
        socialSignupViewModel.newsletterOptIn.observe(viewLifecycleOwner) { optIn ->
            subscribeNewsletter = optIn
            if(optIn) {
                subscribeMeIV.setImageResource(R.drawable.algo_content_checkbox_enabled)
            } else {
                subscribeMeIV.setImageResource(R.drawable.algo_content_checkbox_disabled)
            }
        }

        // For example, a saved start of 1,000,000 with the clock now at 1,045,000 gives 45,000 ms
        // already spent. A fresh start records the current time and passes 0.
        val elapsedTime = if (savedInstanceState != null) {
            startTokenTime = savedInstanceState.getLong("start_token_time")
            System.currentTimeMillis() - startTokenTime
        } else {
            startTokenTime = System.currentTimeMillis()
            0L
        }

        // Re-shows any Timeout or Error popup that was open when the state was saved. None
        // displays nothing.
        if(savedInstanceState != null) {
            popupType = SocialSignupPopupType.values()[savedInstanceState.getInt("popup_type")]
            displayPopup()
        }

        observeTokenExpiry(elapsedTime)
        userNameTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorPrimary))
        // Terms opens in MainActivity's web view; the click is logged as a get-started event
        // rather than a username event.
        termsText.setOnClickListener {
            Analytics.logGetStartedEvent("Clicked on Terms", null)
            hideKeyboard()
            (activity as MainActivity?)?.openWebArticle("https://company.example/terms", "Terms and Conditions")
        }
    }
}
