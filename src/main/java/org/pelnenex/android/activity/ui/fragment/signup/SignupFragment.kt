/*
 * Runs a sign-up form with four inputs (full name, email, username, password), each owning one
 * slot of validatedFields that holds 1 when valid and 0 otherwise. Full name and password are
 * checked locally. Email and username are sent to SignupValidationViewModel, whose status codes
 * come back through LiveData into updateEmailStatus and updateUserNameStatus. Checks run when a
 * field loses focus and, through debounced RxTextView streams, as its text changes. Each slot
 * change calls updateSubmitState, which counts the valid slots into validCount and restyles the
 * button, and submitSignup passes the form to SignupViewModel only at four. onViewCreated must
 * create the four slots before any listener or observer can index them.
 */
package org.pelnenex.android.activity.ui.fragment.signup

import android.content.Context
import android.content.res.ColorStateList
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
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding.widget.RxTextView
import dagger.hilt.android.AndroidEntryPoint
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.analytics.Analytics
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import org.pelnenex.android.activity.managers.OnBoardingManager
import org.pelnenex.android.activity.managers.SharedPreferencesManager
import org.pelnenex.android.activity.network.NetworkManager
import org.pelnenex.android.activity.network.WrappedResult
import org.pelnenex.android.activity.promotestream.viewmodel.PromoteStreamViewModel
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator
import org.pelnenex.android.activity.ui.customviews.toolbar.PelnenexToolbar
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.KeyboardTriggerBehavior
import org.pelnenex.android.activity.util.extensions.showShortToast
import org.pelnenex.android.activity.util.onboarding.setTermsAndConditionsText
import org.pelnenex.android.activity.viewmodel.onboarding.SignupValidationViewModel
import org.pelnenex.android.activity.viewmodel.onboarding.SignupViewModel
import retrofit2.HttpException
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

@AndroidEntryPoint
class SignupFragment() : Hilt_SignupFragment() {

    /**
     * signupViewModel and signupValidationViewModel are scoped to this fragment, while
     * promoteStreamViewModel is scoped to the host activity, so its state outlives this fragment.
     */
    private val signupViewModel: SignupViewModel by viewModels()
    private val signupValidationViewModel: SignupValidationViewModel by viewModels()
    private val promoteStreamViewModel: PromoteStreamViewModel by activityViewModels()

    private lateinit var stToolbar: PelnenexToolbar
    private lateinit var fullNameLayout: TextInputLayout
    private lateinit var fullNameTV: TextInputEditText
    private lateinit var emailLayout: TextInputLayout
    private lateinit var emailTV: TextInputEditText
    private lateinit var userNameLayout: TextInputLayout
    private lateinit var userNameTV: TextInputEditText
    private lateinit var passwordLayout: TextInputLayout
    private lateinit var passwordTV: TextInputEditText
    private lateinit var signupTV: TextView
    private lateinit var subscribeMeIV: ImageView
    private lateinit var termsText: TextView
    private lateinit var dailyRipText: TextView
    private lateinit var mainLayout: ConstraintLayout
    private lateinit var termsLayout: ConstraintLayout

    private lateinit var waitIndicator: BlockingWaitIndicator
    /**
     * Both stay null until onViewCreated loads them from resources, so hint colors set before that
     * point receive null.
     */
    private var errorColors: ColorStateList? = null
    private var normalColors: ColorStateList? = null
    private lateinit var keyboardBehavior: KeyboardTriggerBehavior

    /**
     * Number of slots in validatedFields equal to 1, recomputed only inside updateSubmitState;
     * submitSignup trusts the last recomputed value.
     */
    private var validCount: Int = 0
    /**
     * Newsletter opt-in sent with signUp: toggled by the checkbox icon, taken from
     * newsLetterOptInState on a fresh start, and read from the saved bundle after recreation.
     */
    private var subscribed: Boolean = false

    /**
     * Both are filled by the runnable posted in onCreateView and stay 0 until it runs; with both
     * at 0 the ratio in moveLayoutForKeyboard is NaN, the comparison is false and no shift
     * happens.
     */
    private var viewHeight: Float = 0F
    private var mainLayoutHeight: Float = 0F

    /**
     * Each flag becomes true the first time its field loses focus; after that, text changes in
     * email and password re-run the full check instead of only flagging an empty field.
     */
    private var fullNameChecked: Boolean = false
    private var emailChecked: Boolean = false
    private var userNameChecked: Boolean = false
    private var passwordChecked: Boolean = false

    // Validation state per field (1 = valid): full name, email, username, password
    private var validatedFields: ArrayList<Int> = arrayListOf()
    /**
     * Kept so unsubscribeAll can cancel the text-change streams on successful signup, in
     * onDestroyView and in onDestroy.
     */
    private val subscriptions = mutableListOf<Subscription>()

    /**
     * Read in onViewCreated, so it must be set through setEmail before the view is created; it
     * fills the email field only when there is no saved state.
     */
    var prefilledEmail: String = ""

    /**
     * Maps an email status code from the validation view model onto the hint text and color and
     * slot 1. Only code 2 marks the email valid, showing signup_valid_email in errorColors; codes
     * 0, 1 and 3 clear the slot, and 3 shows the loading hint. Any other code changes nothing but
     * still refreshes the button. Example: a code 2 arriving while the other three slots are 1
     * makes validCount 4 and enables the button.
     */
    private fun updateEmailStatus(status: Int) {
        when (status) {
            0 -> {
                emailLayout.hint = resources.getString(R.string.signup_valid_email_hint)
                emailLayout.setHintTextColor(normalColors)
                emailLayout.defaultHintTextColor = normalColors
                validatedFields[1] = 0
            }

            1 -> {
                emailLayout.hint = resources.getString(R.string.signup_valid_email_email)
                emailLayout.setHintTextColor(normalColors)
                emailLayout.defaultHintTextColor = normalColors
                validatedFields[1] = 0
            }

            2 -> {
                emailLayout.hint = resources.getString(R.string.signup_valid_email)
                emailLayout.setHintTextColor(errorColors)
                emailLayout.defaultHintTextColor = errorColors
                validatedFields[1] = 1
            }

            3 -> {
                emailLayout.hint = resources.getString(R.string.loading)
                emailLayout.setHintTextColor(normalColors)
                emailLayout.defaultHintTextColor = normalColors
                validatedFields[1] = 0
            }
        }
        updateSubmitState()
    }

    /**
     * Counts the 1s rather than checking positions, so it depends on validatedFields holding
     * exactly four entries. Example: [1, 1, 0, 1] gives validCount 3 and the disabled style. Only
     * the style changes; the click listener stays active.
     */
    private fun updateSubmitState() {
        validCount = 0
        validatedFields.forEach { field ->
            if (field == 1) {
                validCount += 1
            }
        }
        if (validCount == 4) {
            setSignupEnabled(true)
        } else {
            setSignupEnabled(false)
        }
    }

    /**
     * Any non-empty text, whitespace included, marks slot 0 valid. The hint and its color are
     * reset whatever the result, and defaultHintTextColor is left unchanged.
     */
    private fun validateFullName() {
        if (fullNameTV.text.toString().isNotEmpty()) {
            validatedFields[0] = 1
        } else {
            validatedFields[0] = 0
        }
        fullNameLayout.hint = resources.getString(R.string.enter_your_full_name)
        fullNameLayout.setHintTextColor(errorColors)
        updateSubmitState()
    }

    /**
     * A password counts as valid at six or more characters, since the test is length > 5. Example:
     * "abcde" (5) clears slot 3 and shows enter_your_password in normalColors, while "abcdef" sets
     * slot 3 to 1 and shows enter_password in errorColors. Empty text clears the slot with the
     * errorColors hint.
     */
    private fun validatePassword() {
        val password = passwordTV.text.toString()
        if (password.isEmpty()) {
            passwordLayout.hint = resources.getString(R.string.enter_password)
            passwordLayout.setHintTextColor(errorColors)
            passwordLayout.defaultHintTextColor = errorColors
            validatedFields[3] = 0
        } else if (password.length > 5) {
            passwordLayout.hint = resources.getString(R.string.enter_password)
            passwordLayout.setHintTextColor(errorColors)
            passwordLayout.defaultHintTextColor = errorColors
            validatedFields[3] = 1
        } else {
            passwordLayout.hint = resources.getString(R.string.enter_your_password)
            passwordLayout.setHintTextColor(normalColors)
            passwordLayout.defaultHintTextColor = normalColors
            validatedFields[3] = 0
        }
        updateSubmitState()
    }

    /**
     * Maps a username status code onto the hint and slot 2. Only code 2 marks the name valid. Code
     * 0 picks its hint by whether the field is empty, and codes 1, 3, 4 and 5 each show their own
     * message with slot 2 cleared.
     */
    private fun updateUserNameStatus(status: Int) {
        when (status) {
            0 -> {
                if (userNameTV.text.toString().isEmpty()) {
                    userNameLayout.hint = resources.getString(R.string.choose_a_username)
                    userNameLayout.setHintTextColor(errorColors)
                    userNameLayout.defaultHintTextColor = errorColors
                } else {
                    userNameLayout.hint = resources.getString(R.string.username)
                    userNameLayout.setHintTextColor(normalColors)
                    userNameLayout.defaultHintTextColor = normalColors
                }
                validatedFields[2] = 0
            }

            1 -> {
                userNameLayout.hint = resources.getString(R.string.username_dont_use)
                userNameLayout.setHintTextColor(normalColors)
                userNameLayout.defaultHintTextColor = normalColors
                validatedFields[2] = 0
            }

            2 -> {
                userNameLayout.hint = resources.getString(R.string.choose_a_username)
                userNameLayout.setHintTextColor(errorColors)
                userNameLayout.defaultHintTextColor = errorColors
                validatedFields[2] = 1
            }

            3 -> {
                userNameLayout.hint = resources.getString(R.string.loading)
                userNameLayout.setHintTextColor(normalColors)
                userNameLayout.defaultHintTextColor = normalColors
                validatedFields[2] = 0
            }

            // These two states leave the submit button state untouched
            4 -> {
                userNameLayout.hint = resources.getString(R.string.username_can_use)
                userNameLayout.setHintTextColor(normalColors)
                userNameLayout.defaultHintTextColor = normalColors
                validatedFields[2] = 0
                return
            }

            5 -> {
                userNameLayout.hint = resources.getString(R.string.username_valid)
                userNameLayout.setHintTextColor(normalColors)
                userNameLayout.defaultHintTextColor = normalColors
                validatedFields[2] = 0
                return
            }
        }
        updateSubmitState()
    }

    /**
     * Passed as a callback to setTermsAndConditionsText. It logs the tap and hides the keyboard
     * before opening the article. It opens nothing when the host is not a MainActivity.
     */
    private fun dailyRipAction(dailyRipUrl: String?, dailyRipBrowserTitle: String) {
        Analytics.logSignUpFormEvent("Clicked on Daily Rip", null)
        hideKeyboard()
        (activity as? MainActivity)?.openWebArticle(dailyRipUrl, dailyRipBrowserTitle)
    }

    /**
     * Undoes setupToolbar by dropping the back action and detaching the support action bar, so the
     * activity does not keep a toolbar from a destroyed view.
     */
    private fun clearToolbar() {
        stToolbar.clearBackHitAction()
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    /**
     * Cancels the text streams first, so no validation runs after the account exists. It then
     * stores the ad and symbol-search preferences and either starts onboarding at step 0 or, when
     * onboarding is off, asks the activity to refresh feature flags.
     */
    private fun onSignupSuccess() {
        unsubscribeAll()
        SharedPreferencesManager.setShowAds(false)
        SharedPreferencesManager.setSymbolSearchNeeded(true)
        if (FeatureFlagManager.onboardingEnabled) {
            OnBoardingManager.buildScreenList(false)
            OnBoardingManager.showStep(this, 0)
        } else {
            (activity as MainActivity?)?.refreshFeatureFlags()
        }
    }

    /**
     * Hides the terms block and the signup button while the keyboard is open. The form is lifted
     * 90 px only when it takes more than 61% of the root height and the username or password field
     * has focus. Example: 1300 of 2000 gives 0.65 and shifts, while 1200 of 2000 gives 0.6 and
     * does not.
     */
    private fun moveLayoutForKeyboard() {
        termsLayout.visibility = View.INVISIBLE
        if (mainLayoutHeight / viewHeight > 0.61 && (userNameTV.hasFocus() || passwordTV.hasFocus())) {
            mainLayout.y = -90f
        }

        signupTV.visibility = View.INVISIBLE
    }

    /**
     * Restores what moveLayoutForKeyboard changed, whether or not the shift was applied.
     */
    private fun resetLayoutForKeyboard() {
        termsLayout.visibility = View.VISIBLE
        mainLayout.y = 0f
        signupTV.visibility = View.VISIBLE
    }

    private fun onKeyboardOpened() = moveLayoutForKeyboard()

    /**
     * Second link callback for setTermsAndConditionsText, following the same log, hide-keyboard
     * and open-article path as dailyRipAction.
     */
    private fun litePaperAction(url: String?, title: String) {
        val map = HashMap<String, String>()
        map["Location"] = "SignUp Keyboard"
        Analytics.logSignUpFormEvent("Clicked on The Litepaper", null)
        hideKeyboard()
        (activity as? MainActivity)?.openWebArticle(url, title)
    }

    /**
     * On blur, full name and password are checked locally, while email and username go to the
     * validation view model and are reported back through the LiveData observers bound in
     * bindInputObservers. Each checked flag is set after its check starts, which switches the text
     * streams to full re-validation.
     */
    private fun setFocusListeners() {
        fullNameTV.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validateFullName()
                fullNameChecked = true
            }
        }

        emailTV.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                signupValidationViewModel.validateEmail(emailTV.text.toString())
                emailChecked = true
            }
        }

        userNameTV.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                signupValidationViewModel.validateUsername(userNameTV.text.toString())
                userNameChecked = true
            }
        }

        passwordTV.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validatePassword()
                passwordChecked = true
            }
        }
    }

    /**
     * Changes only the background and text color. Blocking the tap is left to submitSignup, which
     * re-checks validCount. A detached view with a null context keeps its old style.
     */
    private fun setSignupEnabled(enabled: Boolean) {
        signupTV.context?.let {
            if (enabled) {
                signupTV.background = ContextCompat.getDrawable(it, R.drawable.bg_filled_21dp_blue)
                signupTV.setTextColor(ContextCompat.getColor(it, R.color.white))
            } else {
                signupTV.background = ContextCompat.getDrawable(it, R.drawable.bg_filled_21dp_blue_light)
                signupTV.setTextColor(ContextCompat.getColor(it, R.color.blue))
            }
        }
    }

    private fun updateSubscribeIcon() {
        if (subscribed) {
            subscribeMeIV.setImageResource(R.drawable.ic_onboarding_checkbox_selected)
        } else {
            subscribeMeIV.setImageResource(R.drawable.ic_onboarding_checkbox_unselected)
        }
    }

    /**
     * RxTextView.textChanges emits the current text on subscribe, and skip(1) drops that first
     * value so only user edits trigger checks. debounce waits for a 100 ms pause and emits on a
     * background scheduler, so observeOn moves the work back to the main thread before views are
     * touched. Until email or password has been blurred once, its stream only flags empty text,
     * except that a password over five characters is checked at once. Username text is always sent
     * for checking when non-empty. Each Subscription is kept so unsubscribeAll can cancel it.
     */
    private fun bindInputObservers() {
        val emailChangeSub = RxTextView.textChanges(emailTV).skip(1)
            .debounce((100).toLong(), TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).doOnNext {
                if (emailChecked) {
                    signupValidationViewModel.validateEmail(emailTV.text.toString())
                } else if (emailTV.text.toString().isEmpty()) {
                    emailLayout.hint = resources.getString(R.string.signup_valid_email)
                    emailLayout.setHintTextColor(errorColors)
                    emailLayout.defaultHintTextColor = errorColors
                }
            }.subscribe()
        subscriptions.add(emailChangeSub)
        val usernameChangeSub = RxTextView.textChanges(userNameTV).skip(1)
            .debounce((100).toLong(), TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).doOnNext {
                if (userNameTV.text.toString().isEmpty()) {
                    userNameLayout.hint = resources.getString(R.string.choose_a_username)
                    userNameLayout.setHintTextColor(errorColors)
                    userNameLayout.defaultHintTextColor = errorColors
                } else {
                    signupValidationViewModel.validateUsername(userNameTV.text.toString())
                }
            }.subscribe()
        subscriptions.add(usernameChangeSub)
        val passwordChangeSub = RxTextView.textChanges(passwordTV).skip(1)
            .debounce((100).toLong(), TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).doOnNext {
                if (passwordChecked) {
                    validatePassword()
                } else if (passwordTV.text.toString().isEmpty()) {
                    passwordLayout.hint = resources.getString(R.string.enter_password)
                    passwordLayout.setHintTextColor(errorColors)
                    passwordLayout.defaultHintTextColor = errorColors
                } else if (passwordTV.text.toString().length > 5) {
                    validatePassword()
                    updateSubmitState()
                }
            }.subscribe()
        subscriptions.add(passwordChangeSub)

        // LiveData observers are bound to viewLifecycleOwner, so they stop when the view is
        // destroyed and are bound again on the next onViewCreated.
        signupValidationViewModel.usernameStatus.observe(viewLifecycleOwner, Observer { status ->
            updateUserNameStatus(status)
        })

        signupValidationViewModel.emailStatus.observe(viewLifecycleOwner, Observer { status ->
            updateEmailStatus(status)
        })

        // Loading mirrors its flag on the wait indicator. Success hides it, runs onSignupSuccess
        // and then notifies the shared promote-stream view model. Every failure hides the
        // indicator and shows a toast. Only an HttpException carrying a server message is also
        // logged, with that message, and an UnknownHostException gets the network toast. Any other
        // state is ignored.
        signupViewModel.signUpState.observe(viewLifecycleOwner, Observer { status ->
            when (status) {
                is WrappedResult.Loading -> {
                    waitIndicator.setWaiting(status.loading)
                }
                is WrappedResult.Success -> {
                    waitIndicator.setWaiting(false)
                    onSignupSuccess()
                    promoteStreamViewModel.onNewUser()
                }
                is WrappedResult.CallFailure -> {
                    waitIndicator.setWaiting(false)
                    context.showShortToast("An unknown error occurred. Please try again.")
                }
                is WrappedResult.Failure -> {
                    waitIndicator.setWaiting(false)
                    val error = status.error
                    if (error is HttpException) {
                        val map = HashMap<String, String>()
                        if (NetworkManager.getErrorMessage(error) != null) {
                            map["Error"] = NetworkManager.getErrorMessage(error)
                            Analytics.logNavigationEvent("Signup Failed", map)
                            context.showShortToast("Signup Failed. Please try again.")
                        } else {
                            context.showShortToast("Signup Failed. Please try again.")
                        }
                    } else if (error is UnknownHostException) {
                        context.showShortToast("Network connection problem. Please check your internet connection.")
                    } else {
                        context.showShortToast("Signup Failed. Please try again.")
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Installs the toolbar inside the custom view as the support action bar, with the up arrow
     * enabled and an empty title. The back action pops the back stack only on a MainActivity. It
     * runs from onViewCreated and again whenever the fragment is shown after being hidden.
     */
    private fun setupToolbar() {
        val mtoolbar = stToolbar.findViewById<Toolbar>(R.id.toolbar)
        activity?.let {
            val activityCompat = it as AppCompatActivity
            activityCompat.setSupportActionBar(mtoolbar)
            activityCompat.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activityCompat.supportActionBar?.title = ""

            stToolbar.setBackHitAction {
                Analytics.logSignUpFormEvent("Clicked on back", null)
                if (activity is MainActivity) {
                    (activity as? MainActivity)?.popBackStackSafely()
                }
            }
        }
    }

    /**
     * Ignores the call unless validCount is 4, and reads the field texts at that moment. The wait
     * indicator is turned on before the request, and signUpState turns it off when the result
     * arrives.
     */
    fun submitSignup() {
        if (validCount == 4) {
            val fullName = fullNameTV.text.toString()
            val email = emailTV.text.toString()
            val username = userNameTV.text.toString()
            val password = passwordTV.text.toString()

            waitIndicator.setWaiting(true)
            signupViewModel.signUp(fullName, email, username, password, subscribed, FeatureFlagManager.codeVerificationOnboarding)
        }
    }

    /**
     * Emptying the list means a later call, such as onDestroy after onDestroyView, finds nothing
     * to cancel and only tries to hide the keyboard.
     */
    fun unsubscribeAll() {
        hideKeyboard()
        subscriptions.forEach { it.unsubscribe() }
        subscriptions.clear()
    }

    /**
     * Uses the window token of whichever form field has focus, checked in form order. When none of
     * the four fields has focus, the keyboard is left as it is.
     */
    fun hideKeyboard() {
        val activeView = when {
            fullNameTV.hasFocus() -> fullNameTV
            emailTV.hasFocus() -> emailTV
            userNameTV.hasFocus() -> userNameTV
            passwordTV.hasFocus() -> passwordTV
            else -> null
        }
        activeView?.let {
            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * Takes effect only if called before the view is created, and a restored email from saved
     * state replaces it.
     */
    fun setEmail(email: String) {
        prefilledEmail = email
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The posted runnable runs on a later main-loop pass, after onViewCreated has already assigned
     * mainLayout, so reading it there does not hit an uninitialized lateinit.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_signup, container, false)
        rootView.post {
            viewHeight = rootView.measuredHeight.toFloat()
            mainLayoutHeight = mainLayout.height.toFloat()
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribeAll()
    }

    /**
     * Streams and the toolbar are released before super, while the views they reference still
     * exist.
     */
    override fun onDestroyView() {
        unsubscribeAll()
        clearToolbar()
        super.onDestroyView()
    }

    /**
     * Reinstalls the toolbar when the fragment becomes visible again. The view check skips this
     * when no view exists.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden && view != null) {
            setupToolbar()
        }
    }

    /**
     * The keys here must match those read in onViewCreated. Besides the email text, the slot list,
     * the opt-in and the four checked flags are saved, so the button state and validation behavior
     * come back after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("email", emailTV.text.toString())
        outState.putIntegerArrayList("validated_fields", validatedFields)
        outState.putBoolean("subscribed", subscribed)
        outState.putBoolean("one_time_full_name", fullNameChecked)
        outState.putBoolean("one_time_email", emailChecked)
        outState.putBoolean("one_time_username", userNameChecked)
        outState.putBoolean("one_time_password", passwordChecked)
        super.onSaveInstanceState(outState)
    }

    /**
     * Order matters here: the slots are created before anything can index them, views are bound
     * before use, state is restored before the streams subscribe, and colors are loaded before the
     * first email check and button refresh.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.logNavigationEvent("Viewed SignUp form", null)
        signupViewModel.loadDefaultNewsLetterOptIn()

        // Index order is fixed: validateFullName, updateEmailStatus, updateUserNameStatus and
        // validatePassword write to slots 0 to 3 in turn.
        validatedFields.clear()
        validatedFields.add(0) //Full name
        validatedFields.add(0) //Email
        validatedFields.add(0) //Username
        validatedFields.add(0) //Password

        // Keyboard open and close events from this helper drive moveLayoutForKeyboard and
        // resetLayoutForKeyboard, and observation stops with the view lifecycle.
        keyboardBehavior = KeyboardTriggerBehavior(requireActivity()).apply {
            observe(viewLifecycleOwner, { status ->
                when (status) {
                    KeyboardTriggerBehavior.Status.OPEN -> {
                            onKeyboardOpened()
                    }
                    KeyboardTriggerBehavior.Status.CLOSED -> resetLayoutForKeyboard()
                }
            })
        }

        GeneralUtils.logMessage("signup")
        STApplication.signupViewed = true

        stToolbar = view.findViewById(R.id.toolbar_signup)
        fullNameLayout = view.findViewById(R.id.til_full_name)
        emailLayout = view.findViewById(R.id.til_email)
        userNameLayout = view.findViewById(R.id.til_username)
        passwordLayout = view.findViewById(R.id.til_password)
        fullNameTV = view.findViewById(R.id.et_full_name)
        emailTV = view.findViewById(R.id.et_email)
        userNameTV = view.findViewById(R.id.et_username)
        passwordTV = view.findViewById(R.id.et_password)
        signupTV = view.findViewById(R.id.btn_signup)
        dailyRipText = view.findViewById(R.id.signup_dailyrip_text)
        termsText = view.findViewById(R.id.signup_terms_text)
        waitIndicator = view.findViewById(R.id.blocking_wait_indicator)

        mainLayout = view.findViewById(R.id.main_layout)
        termsLayout = view.findViewById(R.id.terms_layout)
        subscribeMeIV = view.findViewById(R.id.iv_subscribe_icon)
        subscribeMeIV.setOnClickListener {
            subscribed = !subscribed
            updateSubscribeIcon()
        }

        setSignupEnabled(false)

        // The email text is set before bindInputObservers subscribes, so setting it does not go
        // through the debounced stream. A saved slot list replaces the four fresh zeros, so fields
        // that were valid before recreation count toward validCount again.
        if (savedInstanceState != null) {
            emailTV.setText(savedInstanceState.getString("email", ""))
            savedInstanceState.getIntegerArrayList("validated_fields")?.let {
                validatedFields = it
            }
            subscribed = savedInstanceState.getBoolean("subscribed")
            fullNameChecked = savedInstanceState.getBoolean("one_time_full_name")
            emailChecked = savedInstanceState.getBoolean("one_time_email")
            userNameChecked = savedInstanceState.getBoolean("one_time_username")
            passwordChecked = savedInstanceState.getBoolean("one_time_password")
            updateSubscribeIcon()
        } else {
            emailTV.setText(prefilledEmail)
            subscribed = false
        }

        // Registered only when there is no saved state, so a restored subscribed flag is kept.
        if (savedInstanceState == null) {
            signupViewModel.newsLetterOptInState.observe(viewLifecycleOwner, Observer { enabled ->
                subscribed = enabled
                updateSubscribeIcon()
            })
        }

        // Send on the password keyboard only hides the keyboard and returns true to consume the
        // action; submitting still needs the button.
        passwordTV.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                hideKeyboard()
                true
            } else {
                false
            }
        }
        // Every tap is logged, even when submitSignup then ignores it because validCount is below
        // 4.
        signupTV.setOnClickListener {
            val map = HashMap<String, String>()
            map["Location"] = "SignUp Page"
            Analytics.logSignUpFormEvent("Clicked on SignUp", map)
            submitSignup()
        }

        setupToolbar()
        // The terms link opens an article in the host through a nullable cast; nothing opens when
        // there is no activity.
        termsText.setOnClickListener {
            Analytics.logGetStartedEvent("Clicked on Terms", null)
            hideKeyboard()
            (activity as MainActivity?)?.openWebArticle("https://signup-app.example/terms", "Terms and Conditions")
        }
        // Hands both link callbacks to the helper that builds the tappable terms text in the given
        // color.
        context?.let {
            setTermsAndConditionsText(dailyRipText, it.getColor(R.color.body_text_2), ::dailyRipAction, ::litePaperAction)
        }

        // All four hints start in the error color, and validation later switches individual hints
        // to normalColors.
        errorColors = AppCompatResources.getColorStateList(requireContext(), R.color.alert)
        normalColors = AppCompatResources.getColorStateList(requireContext(), R.color.body_text_4)
        userNameLayout.setHintTextColor(errorColors)
        userNameLayout.defaultHintTextColor = errorColors
        passwordLayout.setHintTextColor(errorColors)
        passwordLayout.defaultHintTextColor = errorColors
        emailLayout.setHintTextColor(errorColors)
        emailLayout.defaultHintTextColor = errorColors
        fullNameLayout.setHintTextColor(errorColors)
        fullNameLayout.defaultHintTextColor = errorColors

        bindInputObservers()
        // The email in the field, prefilled or restored and possibly empty, is checked unless
        // anonymous onboarding is disabled and nothing was prefilled.
        if (!FeatureFlagManager.anonymousOnboardingDisabled || prefilledEmail.isNotEmpty()) {
            signupValidationViewModel.validateEmail(emailTV.text.toString())
        }

        // Styles the button from the current slots, which matters after a restore where all four
        // may already be 1.
        updateSubmitState()
        setFocusListeners()

        // Sets the typed text to black for all four fields, separate from the hint colors above.
        userNameTV.setTextColor(AppCompatResources.getColorStateList(requireContext(), R.color.black))
        passwordTV.setTextColor(AppCompatResources.getColorStateList(requireContext(), R.color.black))
        emailTV.setTextColor(AppCompatResources.getColorStateList(requireContext(), R.color.black))
        fullNameTV.setTextColor(AppCompatResources.getColorStateList(requireContext(), R.color.black))
    }

    companion object {
    }
}
