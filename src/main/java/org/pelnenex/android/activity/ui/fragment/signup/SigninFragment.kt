/*
 * Runs the email and password sign-in screen. It restores remembered credentials, checks both
 * fields, enables the login button and sends the credentials to LoginViewModel. Text changes are
 * debounced through RxTextView into validateUsername and validatePassword. These write
 * fieldValidity, and updateLoginButtonState turns that into validFieldCount, which attemptLogin
 * checks before calling viewModel.login. Results come back through the loginResult LiveData, which
 * either completes the session in finishSignIn or shows a toast or the suspended-user popup. The
 * Rx subscriptions and listeners belong to the view and are released in onDestroyView.
 */
package org.pelnenex.android.activity.ui.fragment.signup

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.jakewharton.rxbinding.widget.RxTextView
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.analytics.Analytics
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import org.pelnenex.android.activity.managers.LocaleManager
import org.pelnenex.android.activity.managers.SharedPreferencesManager
import org.pelnenex.android.activity.model.RememberMeModel
import org.pelnenex.android.activity.model.User
import org.pelnenex.android.activity.model.signup.SignInResponse
import org.pelnenex.android.activity.network.NetworkManager
import org.pelnenex.android.activity.network.WrappedResult
import org.pelnenex.android.activity.ui.customviews.SuspendedUserPopupView
import org.pelnenex.android.activity.ui.customviews.toolbar.PelnenexToolbar
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.showShortToast
import org.pelnenex.android.activity.viewmodel.LoginViewModel
import retrofit2.HttpException
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber

class SigninFragment : BaseSocialSigninFragment() {

    // UI Elements with explicit nullable types
    private var emailLayout: TextInputLayout? = null
    /**
     * View references are assigned in onViewCreated and set back to null in onDestroyView, so
     * every use goes through a safe call.
     */
    private var emailField: TextInputEditText? = null
    private var passwordLayout: TextInputLayout? = null
    private var passwordField: TextInputEditText? = null
    private var forgotPasswordView: TextView? = null
    private var loginButton: TextView? = null
    private var signUpView: View? = null
    private var rememberMeIcon: ImageView? = null
    private var contentLayout: ConstraintLayout? = null
    private var toolbar: PelnenexToolbar? = null
    /**
     * Cached count of valid fields, recomputed only by updateLoginButtonState; attemptLogin
     * submits only when it equals 2.
     */
    private var validFieldCount = 0
    /**
     * Overlay shown by showSuspendedUser when the server answers 401 with a message containing
     * "suspended".
     */
    private var suspendedPopup: SuspendedUserPopupView? = null

    // Explicitly declare as lateinit
    private lateinit var viewModel: LoginViewModel

    // Declare other views with explicit nullable types
    private var orDividerLeft: View? = null
    private var orLabel: View? = null
    private var orDividerRight: View? = null
    private var spacerTop: View? = null
    private var spacerBottom: View? = null
    /**
     * Both hint colours stay null if the context is missing when setupLoginForm runs; the layouts
     * then receive null hint colours.
     */
    private var hintColor: ColorStateList? = null
    private var focusedHintColor: ColorStateList? = null

    // Collections with explicit types
    private var fieldValidity: Array<Int> = Array(2) { 0 } // 0 = invalid, 1 = valid
    /**
     * Holds the two text-change subscriptions made in bindViewModel, so they can be unsubscribed
     * when the view or the fragment is destroyed.
     */
    private var subscriptions: MutableList<Subscription> = ArrayList()

    /**
     * Current state of the remember-me checkbox. It is saved only by saveRememberMe after a
     * successful login; toggling it alone does not persist anything.
     */
    private var rememberMe = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment system adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_login, container, false)

        // Check screen size after layout is inflated for proper adjustments on small screens
        view.post { adjustLayoutForSmallScreen() }

        return view
    }

    /**
     * Runs from the post queued in onCreateView, so it runs after onViewCreated has bound the
     * spacer and divider fields; before that they would still be null and nothing would change.
     * For example, a 16:9 screen (about 1.78) keeps the layout, while a 3:2 screen (1.5) gets both
     * spacers set to a height of 30 raw pixels and loses the "or" divider row.
     */
    private fun adjustLayoutForSmallScreen() {
        // Detect small screen (aspect ratio < 1.7)
        if (GeneralUtils.getScreenAspectRatio(activity) < 1.7) {
            // This is likely a small screen - adjust spacing
            spacerBottom?.let { spacer ->
                spacer.layoutParams = spacer.layoutParams.apply { height = 30 }
            }
            spacerTop?.let { spacer ->
                spacer.layoutParams = spacer.layoutParams.apply { height = 30 }
            }

            // Hide elements that can be hidden on small screens
            orDividerLeft?.visibility = View.GONE
            orLabel?.visibility = View.GONE
            orDividerRight?.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.logNavigationEvent("Viewed Login Page", null)
        GeneralUtils.logMessage("Signin")

        // Find views with exact IDs from the layout
        toolbar = view.findViewById(R.id.toolbar)
        emailLayout = view.findViewById(R.id.username_layout)
        passwordLayout = view.findViewById(R.id.password_layout)
        orDividerLeft = view.findViewById(R.id.or_divider_left)
        orLabel = view.findViewById(R.id.or_label)
        orDividerRight = view.findViewById(R.id.or_divider_right)
        spacerTop = view.findViewById(R.id.spacer_top)
        spacerBottom = view.findViewById(R.id.spacer_bottom)
        contentLayout = view.findViewById(R.id.content_layout)
        googleLayout = view.findViewById(R.id.google_layout)
        appleLayout = view.findViewById(R.id.apple_layout)
        emailField = view.findViewById(R.id.username_field)
        passwordField = view.findViewById(R.id.password_field)
        loginButton = view.findViewById(R.id.btn_log_in)
        forgotPasswordView = view.findViewById(R.id.forgot_password)
        signUpView = view.findViewById(R.id.sign_up_layout)
        waitIndicator = view.findViewById(R.id.waiting_indicator)
        rememberMeIcon = view.findViewById(R.id.remember_me_icon)

        // Initialize suspended user popup
        suspendedPopup = view.findViewById(R.id.suspended_user_popup)
        // Rounded black background for the popup
        val popupBackground = suspendedPopup?.findViewById<View>(R.id.suspended_popup_background)
        // The corner radius scales with the shared icon size; for example, an iconSizePixels of 24
        // gives a 48-pixel radius.
        val rounded = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.BLACK)
            cornerRadius = GeneralUtils.iconSizePixels * 2f
        }
        popupBackground?.background = rounded

        // Layout visibility is settled here from the feature flags before the social options are
        // initialised further down. With anonymous onboarding disabled, the content, Google and
        // Apple layouts become INVISIBLE, so neither initialisation below runs. A disabled
        // provider flag turns its layout GONE, which also skips its initialisation.
        val config = FeatureFlagManager
        if (config.anonymousOnboardingDisabled) {
            contentLayout?.visibility = View.INVISIBLE
            googleLayout?.visibility = View.INVISIBLE
            appleLayout?.visibility = View.INVISIBLE
        }
        if (!config.googleSignInOnboarding) {
            googleLayout?.visibility = View.GONE
        }
        if (!config.appleSignInOnboarding) {
            appleLayout?.visibility = View.GONE
        }
        // With both social providers off, the content area is hidden even when anonymous
        // onboarding is allowed.
        if (!config.googleSignInOnboarding && !config.appleSignInOnboarding) {
            contentLayout?.visibility = View.INVISIBLE
        }

        // Disable login button initially
        updateLoginButtonState()

        applyButtonBorders()

        // Disable login button at the start
        setLoginButtonState(false)

        // Setup toolbar
        setupToolbar()

        // Set up the login form
        setupLoginForm()

        // Set up focus listeners
        setFocusListeners()

        // Initialize Google signing
        if (googleLayout?.visibility == View.VISIBLE) {
            // Checked through the view's visibility rather than the flag, so the
            // anonymous-onboarding case above also skips this.
            initGoogleSignInOption()
        }
        if (appleLayout?.visibility == View.VISIBLE) {
            prepareAppleSignIn()
        }
        // Must come after the form setup, because this is where viewModel is created. The email
        // focus listener registered earlier calls viewModel, but only once focus is lost, which
        // happens later.
        bindViewModel()
        val context = context ?: return
        emailField?.setTextColor(ContextCompat.getColor(context, R.color.text_blue_gray))
        passwordField?.setTextColor(ContextCompat.getColor(context, R.color.text_blue_gray))
    }

    /**
     * Reinstalls this fragment's toolbar as the support action bar each time the fragment is shown
     * again after being hidden. The view null check avoids touching a destroyed view.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden && view != null) {
            setupToolbar()
        }
    }

    /**
     * Makes the embedded toolbar the activity's action bar with an up arrow and an empty title.
     * Back presses on it are routed to MainActivity.popBackStackSafely; when not attached to an
     * AppCompatActivity, nothing is set up.
     */
    private fun setupToolbar() {
        val toolbarView = toolbar?.findViewById<Toolbar>(R.id.toolbar_main)
        val activity = activity as AppCompatActivity? ?: return

        activity.setSupportActionBar(toolbarView)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.title = ""

        toolbar?.setBackHitAction {
            Analytics.logGetStartedEvent("Clicked on back", null)
            (this@SigninFragment.activity as? MainActivity)?.popBackStackSafely()
        }
    }

    /**
     * Restores the remember-me state from the JSON in shared preferences and installs every click
     * and editor listener on the form. When remember is on, both fields are filled and validated
     * at once, so the login button can start out enabled without waiting for the debounce.
     */
    private fun setupLoginForm() {
        // Load remembered credentials
        val jsonPrefs = SharedPreferencesManager.getRememberMe()
        val gson = Gson()
        val model = gson.fromJson(jsonPrefs, RememberMeModel::class.java)

        if (model.remember) {
            rememberMeIcon?.setImageResource(R.drawable.cb_filled)
            rememberMe = true
            emailField?.setText(model.username)
            passwordField?.setText(model.password)
            validateUsername()
            validatePassword()
        } else {
            rememberMe = false
            rememberMeIcon?.setImageResource(R.drawable.cb_empty)
        }

        // Set click listeners
        rememberMeIcon?.setOnClickListener { _ ->
            rememberMe = !rememberMe
            if (rememberMe) {
                rememberMeIcon?.setImageResource(R.drawable.cb_filled)
            } else {
                rememberMeIcon?.setImageResource(R.drawable.cb_empty)
            }
        }

        // Sign up link
        signUpView?.setOnClickListener { _ ->
            Analytics.logLoginEvent("Clicked on SignUp", null)
            // With anonymous onboarding disabled, this goes straight to SignupFragment with an
            // empty prefilled email. Otherwise it opens GettingStartedFragment and stores the
            // value returned by showFragment in STApplication.backStackEntry.
            if (FeatureFlagManager.anonymousOnboardingDisabled) {
                val fragment = SignupFragment().apply {
                    prefilledEmail = ""
                }
                (activity as? MainActivity)?.apply {
                    showFragment(fragment, this@SigninFragment, true, true, "SIGNUP FRAGMENT")
                }
            } else {
                STApplication.backStackEntry = (activity as? MainActivity)?.showFragment(
                    GettingStartedFragment.newInstance(),
                    this@SigninFragment,
                    true,
                    true,
                    "GETTING_STARTED_FRAGMENT"
                ).orElseCompute { 0 }
            }
        }

        // Forgot password link
        forgotPasswordView?.setOnClickListener { _ ->
            (activity as MainActivity?)?.openForgotPassword()
        }

        // Set up hint colors
        context?.let {
            hintColor = AppCompatResources.getColorStateList(it, R.color.pelnenex_gray)
            focusedHintColor = AppCompatResources.getColorStateList(it, R.color.standard_blue)
        }
        emailLayout?.apply {
            setHintTextColor(hintColor)
            defaultHintTextColor = hintColor
        }
        passwordLayout?.apply {
            setHintTextColor(hintColor)
            defaultHintTextColor = hintColor
        }

        // Set up login action
        passwordField?.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Only the Send action starts a login and returns true to consume the event; any
                // other action returns false, so the keyboard's default handling still applies.
                EditorInfo.IME_ACTION_SEND -> {
                    attemptLogin()
                    Timber.tag(TAG).d("Password clicked IME_ACTION_SEND")
                    true
                }

                else -> false
            }
        }

        loginButton?.setOnClickListener { _ ->
            Analytics.logLoginEvent("Clicked on Login", null)
            Timber.tag(TAG).d("Login clicked")
            attemptLogin()
        }

        // Google login
        googleLayout?.setOnClickListener { _ ->
            Analytics.logLoginEvent("Clicked on Google", null)
            hideKeyboard()
            startGoogleSignIn()
            Timber.tag(TAG).d("Google login clicked")
        }

        // Apple login
        appleLayout?.setOnClickListener { _ ->
            Analytics.logLoginEvent("Clicked on Apple", null)
            hideKeyboard()
            startAppleSignIn()
            Timber.tag(TAG).d("Apple login clicked")
        }
    }

    /**
     * On focus loss, the email field is checked by the view model's validateUsername, which does
     * not update fieldValidity here. The password field uses the local validatePassword, which
     * also refreshes the button.
     */
    private fun setFocusListeners() {
        emailField?.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                Analytics.logLoginEvent("Clicked on Email field", null)
            } else {
                viewModel.validateUsername(emailField?.text.toString())
            }
        }

        passwordField?.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                Analytics.logLoginEvent("Clicked on Password field", null)
            } else {
                validatePassword()
            }
        }
    }

    /**
     * Submits only when both fields were valid at the last validation. That validation runs after
     * the 1000 ms debounce, so a tap within a second of the last keystroke is judged on the
     * earlier text. Otherwise a toast is shown for each failing check, so an empty username with
     * the password "abc" shows two toasts.
     */
    private fun attemptLogin() {
        if (validFieldCount == 2) {
            hideKeyboard()
            // The wait indicator is shown before the request; the Loading, Success and Failure
            // branches in bindViewModel later reset it through setLoading.
            waitIndicator?.setWaiting(true)
            val username = emailField?.text.toString()
            val password = passwordField?.text.toString()
            viewModel.login(username, password)
            return
        }

        if (passwordField?.text.toString().length < 6) {
            context.showShortToast("Password is too short.")
            Timber.tag(TAG).d("Password is too short")
        }

        if (emailField?.text.toString().isEmpty()) {
            context.showShortToast("Please supply a Username.")
            Timber.tag(TAG).d("Please supply a Username.")
        }
    }

    /**
     * Only restyles the button, filled orange when enabled and an orange outline when disabled; it
     * never calls setEnabled, so taps always reach attemptLogin.
     */
    private fun setLoginButtonState(enabled: Boolean) {
        loginButton?.context?.let { context ->
            if (enabled) {
                loginButton?.apply {
                    background = ContextCompat.getDrawable(context, R.drawable.btn_orange_round_button)
                    setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            } else {
                loginButton?.apply {
                    background =
                        ContextCompat.getDrawable(context, R.drawable.btn_transparent_round_button_orange)
                    setTextColor(ContextCompat.getColor(context, R.color.btn_orange))
                }
            }
        }
    }

    /**
     * Sums the slots equal to 1, so [1, 0] gives 1 and the disabled style, while [1, 1] gives 2
     * and the enabled style.
     */
    private fun updateLoginButtonState() {
        validFieldCount = fieldValidity.sumOf { if (it == 1) 1 as Int else 0 }
        if (validFieldCount == 2) {
            setLoginButtonState(true)
        } else {
            setLoginButtonState(false)
        }
    }

    private fun validatePassword() {
        // Valid at six or more characters: "secret" (6) passes and "12345" (5) fails.
        fieldValidity[1] = if (passwordField?.text.toString().length >= 6) 1 else 0
        Timber.tag(TAG).d("Validating password")
        updateLoginButtonState()
    }

    private fun validateUsername() {
        // Any non-empty username counts as valid; no email format is checked.
        fieldValidity[0] = if (emailField?.text.toString().isNotEmpty()) 1 else 0
        updateLoginButtonState()
    }

    /**
     * Listeners are removed and the Rx subscriptions are cancelled before the references are
     * cleared, so no callback can reach a field after the view is gone. Clearing the list also
     * leaves nothing for unsubscribeAll to repeat in onDestroy.
     */
    override fun onDestroyView() {
        // Clean up click listeners
        emailField?.setOnFocusChangeListener(null)
        passwordField?.setOnFocusChangeListener(null)
        passwordField?.setOnEditorActionListener(null)
        rememberMeIcon?.setOnClickListener(null)
        signUpView?.setOnClickListener(null)
        forgotPasswordView?.setOnClickListener(null)
        loginButton?.setOnClickListener(null)
        googleLayout?.setOnClickListener(null)
        appleLayout?.setOnClickListener(null)
        for (sub in subscriptions) sub.unsubscribe()
        subscriptions.clear()

        // Nullify view references
        emailLayout = null
        emailField = null
        passwordLayout = null
        passwordField = null
        forgotPasswordView = null
        loginButton = null
        signUpView = null
        rememberMeIcon = null
        contentLayout = null
        toolbar = null
        suspendedPopup = null
        orDividerLeft = null
        orLabel = null
        orDividerRight = null
        spacerTop = null
        spacerBottom = null

        // Runs before super.onDestroyView so the toolbar's back action and the activity's action
        // bar binding are released while this fragment still holds its activity.
        teardownToolbar()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribeAll()
    }

    /**
     * Closes the keyboard only when one of the two fields has focus, using that field's window
     * token. With no focused field, for example after onDestroyView nulls them, it does nothing
     * and never calls requireContext.
     */
    fun hideKeyboard() {
        val targetView = when {
            emailField?.hasFocus() == true -> emailField
            passwordField?.hasFocus() == true -> passwordField
            else -> null
        }

        targetView?.let { view ->
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Unlike onDestroyView, this leaves the list intact, so the subscriptions stay referenced
     * until the view is destroyed.
     */
    private fun unsubscribeAll() {
        hideKeyboard()
        for (sub in subscriptions) sub.unsubscribe()
    }

    /**
     * Detaches the support action bar so the activity no longer points at this fragment's toolbar
     * once the view is destroyed.
     */
    private fun teardownToolbar() {
        toolbar?.clearBackHitAction()
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    /**
     * Writes the checkbox flag with the current field texts as JSON. Whatever the flag's value,
     * the texts are written, and setupLoginForm restores them only when the flag is true.
     */
    private fun saveRememberMe() {
        val model = RememberMeModel()
        model.remember = rememberMe
        model.username = emailField?.text.toString()
        model.password = passwordField?.text.toString()
        val json = Gson().toJson(model)
        SharedPreferencesManager.setRememberMe(json)
    }

    /**
     * Called only from the Success branch with a non-null user and token. setCurrentUser must run
     * first, because the token is attached to the user that getCurrentUser then returns. The
     * region code is taken from the user's home country before the user is persisted. After that,
     * the remember-me state is saved and the text watchers are stopped, so no further validation
     * follows the login.
     */
    private fun finishSignIn(user: User, token: String) {
        GeneralUtils.logMessage("SigninResponse")

        STApplication.setCurrentUser(user, false)
        STApplication.getCurrentUser().token = token
        STApplication.needsSocialRegistration = false
        LocaleManager.setRegionCode(user.homeCountry)
        SharedPreferencesManager.saveUser()
        val parameters = HashMap<String, String>()
        parameters.put("AccountType", "Pelnenex")
        Analytics.logNavigationEvent("Logged In", parameters)

        // Save remember-me state after a successful login
        saveRememberMe()
        unsubscribeAll()
        Timber.tag(TAG).d("finishSignIn with user: ${user.userName}")
        Analytics.trackSignupPlatform()
    }

    private fun bindViewModel() {
        // skip(1) drops the current text that textChanges emits on subscribe. debounce waits until
        // typing has paused for a full second. observeOn moves the result back to the main thread,
        // since RxJava's debounce emits on its computation scheduler. When the field is cleared,
        // the plain hint and its colour are restored before revalidation.
        emailField?.let { emailField ->
            subscriptions.add(
                RxTextView.textChanges(emailField)
                    .skip(1)
                    .debounce(1000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { event ->
                        if (emailField.text.toString().isEmpty()) {
                            emailLayout?.hint =
                                emailField.resources.getString(R.string.user_name)
                            emailLayout?.hintTextColor = hintColor
                            emailLayout?.defaultHintTextColor = hintColor
                        }
                        validateUsername()
                    }
                    .subscribe()
            )
        }

        passwordField?.let { passwordField ->
            subscriptions.add(
                RxTextView.textChanges(passwordField)
                    .skip(1)
                    .debounce(1000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { event ->
                        if (passwordField.text.toString().isEmpty()) {
                            passwordLayout?.hint =
                                passwordField.resources.getString(R.string.password)
                            passwordLayout?.hintTextColor = hintColor
                            passwordLayout?.defaultHintTextColor = hintColor
                        }
                        validatePassword()
                    }
                    .subscribe()
            )
        }

        // Scoped to this fragment through ViewModelProvider(this). It is assigned before any
        // observer is attached, because the lateinit property would throw if read earlier.
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

        // Observe login results
        viewModel.loginResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is WrappedResult.Success -> {
                    setLoading(false)
                    val response = result.data
                    val user = (result.data as? SignInResponse)?.user
                    val token = (result.data as? SignInResponse)?.token
                    // A response counts as a success only when it is a SignInResponse carrying
                    // both a user and a token; anything else is treated as an unknown error.
                    if (response != null && user != null && token != null) {
                        finishSignIn(
                            user,
                            token
                        )

                        Timber.tag(TAG)
                            .d("Login successful with user: ${user.userName} not go to handleLogin in main activity")
                        (activity as? MainActivity)?.refreshFeatureFlags()
                    } else {
                        Timber.tag(TAG)
                            .d("Login Failed with user object null. Error : ${(result.data as? SignInResponse)?.error} Token : ${(result.data as? SignInResponse)?.token}")
                        context.showShortToast("An unknown error occurred. Please try again.")
                    }
                }
                is WrappedResult.CallFailure -> {
                    setLoading(false)
                    Timber.tag(TAG).d("Login Failed with CallFailure : ${result.data}")
                    showError("Login Failed. Please try again.")
                }
                is WrappedResult.Failure -> {
                    setLoading(false)
                    Timber.tag(TAG).d("Login Failed with Failure : ${result.error.message}")
                    val error = result.error
                    // HTTP errors are reported through the message from NetworkManager. A 401
                    // whose message contains "suspended" opens the popup instead of a toast. For
                    // example, 401 with "Account suspended" shows the popup, while 403 with the
                    // same text shows "Account suspended Please try again.".
                    if (error is HttpException) {
                        Timber.tag(TAG)
                            .d("Login Failed with HttpException code ${error.code()} " + " Message: ${error.message()}")
                        val params =
                            HashMap<String, String>()
                        val errorString = NetworkManager.getErrorMessage(
                            error
                        )
                        if (errorString != null) {
                            params.put("Error", NetworkManager.getErrorMessage(error))
                            Analytics.logNavigationEvent("Login Failed", params)
                            if (error.code() == 401 && errorString.contains("suspended")) {
                                Timber.tag(TAG).d("Login Failed with suspended user")
                                showSuspendedUser()
                            } else {
                                Timber.tag(TAG)
                                    .d("Login Failed with 401 else : $errorString")
                                showError("$errorString Please try again.")
                            }
                        } else {
                            Timber.tag(TAG).d("Login Failed with error string null")
                            showError("Login Failed. Please try again.")
                        }
                    } else if (error is UnknownHostException) {
                        Timber.tag(TAG).d("Login Failed with UnknownHostException")
                        showError("Network connection problem. Please check your internet connection.")
                    } else {
                        Timber.tag(TAG).d("Login Failed with unknown error ${error.message}")
                        showError("An unknown error occurred. Please try again.")
                    }
                }
                is WrappedResult.Loading -> {
                    setLoading(result.loading)
                }

                else -> {
                    Timber.tag(TAG).d("Login Failed with else part")
                }
            }
        }
        // Called after viewModel is assigned, so this fragment's view model already exists when it
        // runs.
        observeSocialSignIn()

        // No-op observer
        viewModel.usernateState.observe(viewLifecycleOwner) { }
    }

    fun showError(message: String) {
        context.showShortToast(message)
    }

    fun showSuspendedUser() {
        // Uses the popup found in onViewCreated, whose rounded black background was applied there.
        suspendedPopup?.animateZoom(true)
    }

    /**
     * Receives the loading flag from the view model's Loading results as well as the resets from
     * the result branches.
     */
    fun setLoading(loading: Boolean) {
        waitIndicator?.setWaiting(loading)
    }

    companion object {
        private const val TAG = "SigninFragment"
    }
}
