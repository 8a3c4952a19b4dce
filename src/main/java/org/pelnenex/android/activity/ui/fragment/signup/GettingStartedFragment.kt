/*
 * Runs the first sign-up screen, where a user enters an email address, or a phone number with a
 * country code, before moving on to account creation, sign-in or Google/Apple sign-in.
 * onViewCreated binds the views, lays out the email-first mode, restores saved input and calling
 * code, then wires the view-model observers and listeners. Typed email text is debounced into the
 * inherited signupValidationViewModel, whose status code handleValidationResult turns into an
 * inline message and the signupEnabled gate that the create-account click checks. The country-code
 * selector sits just below the screen and slides up from the flag button, then slides down when a
 * selection arrives.
 */
package org.pelnenex.android.activity.ui.fragment.signup

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.jakewharton.rxbinding.widget.RxTextView

import java.util.concurrent.TimeUnit

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.analytics.Analytics
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import org.pelnenex.android.activity.managers.ColorManager.STColors
import org.pelnenex.android.activity.managers.LocaleManager
import org.pelnenex.android.activity.ui.customviews.onboarding.CountryCodeSelectorView
import org.pelnenex.android.activity.ui.customviews.toolbar.PelnenexToolbar
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.countryCodeToFlagEmoji
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.viewmodel.onboarding.GettingStartedFragmentViewModel

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class GettingStartedFragment : BaseSocialSigninFragment() {
    /**
     * Scoped to this fragment, so the loaded country codes and the current selection live as long
     * as the fragment instance, not the view.
     */
    protected val viewModel: GettingStartedFragmentViewModel by viewModels()
    private lateinit var stToolbar: PelnenexToolbar
    private lateinit var phoneNumberLayout: ConstraintLayout
    private lateinit var emailLayout: ConstraintLayout
    private lateinit var signupText: TextView
    private lateinit var countryCodeTextView: TextView
    private lateinit var flagLayout: ConstraintLayout
    private lateinit var flagTextView: TextView
    private lateinit var phoneNumberText: EditText
    private lateinit var emailText: EditText
    private lateinit var selectedTextView: TextView
    private lateinit var useText: TextView
    private lateinit var countryCodeSelectorView: CountryCodeSelectorView
    private lateinit var termsText: TextView
    private lateinit var signinHit: View
    private lateinit var orLayout: ConstraintLayout
    /**
     * Duration in milliseconds of both selector slide animations.
     */
    private val animDuration: Long = 300
    /**
     * Always true, so setupViews opens in email mode and the savedInstanceState == null branch in
     * onViewCreated never hides the email layout.
     */
    private val startWithEmail = true
    /**
     * Set only through setSignupEnabled so the flag and the button's look change together; the
     * create-account click does nothing while it is false.
     */
    private var signupEnabled = false

    /**
     * Built once in setupViews and shown by handleValidationResult for status 1, so it must exist
     * before the first validation result arrives.
     */
    private lateinit var emailErrorSpannableString: SpannableString

    /**
     * Holds every Rx subscription made in bindListeners so onDestroyView can cancel them together.
     */
    private val subscriptions = mutableListOf<Subscription>()

    /**
     * Undoes setupToolbar: the back action is cleared and the activity's support action bar is
     * detached, so the activity keeps no handler that points at this fragment's destroyed view.
     */
    private fun resetToolbar() {
        stToolbar.clearBackHitAction()
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    /**
     * Updates the button look before the flag; both calls always receive the same value, so look
     * and gate never disagree.
     */
    private fun setSignupEnabled(enable: Boolean) {
        updateSignupButton(enable)
        this.signupEnabled = enable
    }

    private fun openSignin() {
        Analytics.logGetStartedEvent("Clicked on Login", null)
        // Stores the result of showFragment on STApplication, falling back through orElseCompute
        // when the activity is not a MainActivity.
        STApplication.backStackEntry = (activity as? MainActivity)?.showFragment(
            SigninFragment(), this, true, true, "LOGIN FRAGMENT"
        ).orElseCompute { 0 }
    }

    /**
     * Passes the current email text on to SignupFragment, so the address the user typed carries
     * into the next step.
     */
    private fun openSignup() {
        (activity as MainActivity?)?.showFragment(
            SignupFragment().apply { setEmail(emailText.text.toString()) },
            this,
            true,
            true,
            "SIGNUP FRAGMENT"
        )
    }

    /**
     * Asks the view model to load country codes, then observes its LiveData with
     * viewLifecycleOwner so the observers stop when the view is destroyed while the view model
     * lives on.
     */
    private fun observeViewModel() {
        viewModel.loadCountryCodes()
        viewModel.selectedIndex.observe(viewLifecycleOwner) { lastIndex ->
            countryCodeSelectorView.setScrollIndex(lastIndex)
        }
        viewModel.items.observe(viewLifecycleOwner) { list ->
            countryCodeSelectorView.showCountryCodes(list, viewModel)
        }
        // A chosen country updates the flag and calling code shown on the flag button and slides
        // the selector back down.
        viewModel.selection.observe(viewLifecycleOwner) {
            flagTextView.text = it.getFlag()
            countryCodeTextView.text = it.getCode()
            animateSearchSelector(false)
        }

        // The status is an Int code from 0 to 3; handleValidationResult maps each code to a
        // message and the signup gate.
        signupValidationViewModel.emailStatus.observe(viewLifecycleOwner) { state ->
            handleValidationResult(state)
        }
        setupToolbar()
    }

    /**
     * Changes only the background and text colour; taps are filtered by signupEnabled, not by
     * disabling the view.
     */
    private fun updateSignupButton(on: Boolean) {
        signupText.context?.let { ctx ->
            if (on) {
                //Enable
                signupText.background = ContextCompat.getDrawable(ctx, R.drawable.bg_black_4dp)
                signupText.setTextColor(ContextCompat.getColor(ctx, R.color.white))
            } else {
                //Disable
                signupText.background = ContextCompat.getDrawable(ctx, R.drawable.bg_grey_4dp)
                signupText.setTextColor(
                    ContextCompat.getColor(
                        ctx, R.color.color_7b8a93
                    )
                )
            }
        }
    }

    private fun bindListeners() {
        // Only logs analytics when the email field gains focus; losing focus does nothing.
        emailText.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> if (hasFocus) Analytics.logGetStartedEvent("Clicked on Email field", null) }

        flagLayout.setOnClickListener {
            animateSearchSelector(true)
        }
        // Swaps between the email and phone layouts and relabels both texts. In email-first mode
        // useText starts INVISIBLE, so this runs only if that view is made visible.
        useText.setOnClickListener {
            if (emailLayout.visibility == View.GONE) {
                emailLayout.visibility = View.VISIBLE
                phoneNumberLayout.visibility = View.GONE
                selectedTextView.text = "Email Address"
                useText.text = "Use Phone Number"
            } else {
                emailLayout.visibility = View.GONE
                phoneNumberLayout.visibility = View.VISIBLE
                selectedTextView.text = "Phone Number"
                useText.text = "Use Email"
            }
        }
        // Opens the sign-up step only after the last validation result was status 2; any other
        // status leaves the tap ignored.
        signupText.setOnClickListener {
            if (signupEnabled) {
                Analytics.logGetStartedEvent("Clicked on Create Account", null)
                hideKeyboard()
                openSignup()
            }
        }
        signinHit.setOnClickListener {
            openSignin()
        }
        subscriptions.add(
            RxTextView.textChanges(emailText)
                .skip(1)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { text ->
                    signupValidationViewModel.validateEmail(
                        text.toString()
                    )
                }.subscribe()
        )
        // googleLayout and appleLayout are inherited and nullable; the safe call skips binding
        // when the layout has no such view.
        googleLayout?.setOnClickListener {
            Analytics.logGetStartedEvent("Clicked on Google", null)
            hideKeyboard()
            startGoogleSignIn()
        }
        appleLayout?.setOnClickListener {
            Analytics.logGetStartedEvent("Clicked on Apple", null)
            hideKeyboard()
            startAppleSignIn()
        }
    }

    /**
     * Can run more than once (from observeViewModel, setupViews and onHiddenChanged); each call
     * reinstalls the same toolbar and back action, and the title is blanked so only the custom
     * toolbar content shows.
     */
    private fun setupToolbar() {
        val toolbar = stToolbar.findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity?)?.let { activity ->
            //Set toolbar
            activity.setSupportActionBar(toolbar)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.supportActionBar?.title = ""
            // Back pops the fragment stack through MainActivity rather than relying on the
            // activity's default back behaviour.
            stToolbar.setBackHitAction {
                Analytics.logGetStartedEvent("Clicked on back", null)
                (this@GettingStartedFragment.activity as? MainActivity)?.popBackStackSafely()
            }
        }
    }

    /**
     * Must run after every lateinit view is bound in onViewCreated, and before the saved-state
     * block, which may override the visibility set here.
     */
    private fun setupViews() {
        if (startWithEmail) {
            useText.visibility = View.INVISIBLE
            emailLayout.visibility = View.VISIBLE
            emailLayout.visibility = View.VISIBLE
            phoneNumberLayout.visibility = View.GONE
            selectedTextView.text = context?.getString(R.string.email_address) ?: ""
            emailText.visibility = View.VISIBLE
        }

        // Each social option is hidden when its flag is off. When both are off, the "or" divider
        // becomes INVISIBLE instead of GONE, so it still keeps its space in the layout.
        if (!FeatureFlagManager.googleSignInOnboarding) {
            googleLayout?.visibility = View.GONE
        }
        if (!FeatureFlagManager.appleSignInOnboarding) {
            appleLayout?.visibility = View.GONE
        }
        if (!FeatureFlagManager.googleSignInOnboarding && !FeatureFlagManager.appleSignInOnboarding) {
            orLayout.visibility = View.INVISIBLE
        }
        setupToolbar()
        applyButtonBorders()
        observeSocialSignIn()
        //Apply button borders
        val borderRadius = GeneralUtils.iconSizePixels.toFloat()
        val borderWidth = GeneralUtils.dpToPx(1.5f)
        val borderColor = STColors.GETTING_STARTED_GREY.color
        //Button
        updateSignupButton(false)
        val flagBorder = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setStroke(borderWidth, borderColor)
            setColor(android.graphics.Color.TRANSPARENT)
            cornerRadius = borderRadius
        }
        flagLayout.background = flagBorder
        //Selector
        if (!requireView().isLaidOut || requireView().isLayoutRequested) {
            // Until the root view has been laid out its height is 0, so the selector is parked
            // off-screen only after the first layout pass. The listener removes itself so later
            // layout passes leave the position alone.
            requireView().addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, l: Int, t: Int, r: Int, b: Int,
                    oldL: Int, oldT: Int, oldR: Int, oldB: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    // Setting y to the root height puts the selector's top edge at the bottom of
                    // the screen, just out of view; animateSearchSelector slides it from there.
                    countryCodeSelectorView.y = requireView().height.toFloat()
                }
            })
        } else {
            countryCodeSelectorView.y = requireView().height.toFloat()
        }
        //Set terms listener
        termsText.setOnClickListener {
            Analytics.logGetStartedEvent("Clicked on Terms", null)
            hideKeyboard()
            (activity as MainActivity?)?.openWebPage(
                "https://app.example/terms", "Terms and Conditions"
            )
        }
        // The link span covers only "sign in": the prefix is 39 characters and the full text 46,
        // so the span runs from 39 to 46.
        emailErrorSpannableString = SpannableString("This email address is already on file, sign in")
        val signInClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openSignin()
            }

            // Sets the link colour to the error red before the parent draws it, so "sign in"
            // matches the red error text.
            override fun updateDrawState(ds: TextPaint) {
                val stLinkColor = STColors.SIGNUP_INPUT_ERROR_RED.color

                ds.linkColor = stLinkColor
                super.updateDrawState(ds)
            }
        }
        emailErrorSpannableString.setSpan(
            signInClickableSpan,
            "This email address is already on file, ".length,
            "This email address is already on file, sign in".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Maps the validation status to the label under the field: 0 is an invalid format, 1 is an
     * address already on file, 2 is valid, 3 is a network error. Returns true only for 2. A code
     * outside 0 to 3 leaves the label and gate unchanged and returns false.
     */
    private fun handleValidationResult(result: Int): Boolean {
        useText.visibility = View.INVISIBLE
        when (result) {
            0 -> {
                selectedTextView.text = "Enter a valid email address"
                selectedTextView.setTextColor(
                    STColors.SIGNUP_INPUT_ERROR_RED.color
                )
                setSignupEnabled(false)
            }

            1 -> {
                selectedTextView.text = "This email address is already on file,"
                selectedTextView.text = emailErrorSpannableString
                // LinkMovementMethod is needed for taps on the ClickableSpan to reach openSignin;
                // without it the span only draws as a link.
                selectedTextView.movementMethod = LinkMovementMethod.getInstance()
                selectedTextView.setTextColor(
                    STColors.SIGNUP_INPUT_ERROR_RED.color
                )
                setSignupEnabled(false)
            }

            // The valid case clears the label and is the only branch that enables sign-up.
            2 -> {
                selectedTextView.text = ""
                selectedTextView.setTextColor(
                    STColors.SIGNUP_INPUT_ERROR_RED.color
                )
                setSignupEnabled(true)
                return true
            }

            3 -> {
                selectedTextView.text = "Network Error"
                setSignupEnabled(false)
                selectedTextView.setTextColor(
                    STColors.SIGNUP_INPUT_ERROR_RED.color
                )
            }
        }

        return false
    }

    /**
     * Uses emailText's window token, so it needs emailText bound and a context attached
     * (requireContext throws otherwise).
     */
    fun hideKeyboard() {
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(emailText.windowToken, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_getting_started, container, false)

    /**
     * Runs its cleanup before super, while the views and context are still there. Cancelling
     * subscriptions stops a pending debounced validation from touching views after they are gone.
     */
    override fun onDestroyView() {
        hideKeyboard()
        countryCodeSelectorView.unsubscribeSearch()
        subscriptions.forEach { it.unsubscribe() }
        resetToolbar()
        super.onDestroyView()
    }

    /**
     * Re-installs this fragment's toolbar when it is shown again, since another fragment may have
     * set its own support action bar in the meantime.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden && view != null) {
            setupToolbar()
        }
    }

    /**
     * The boolean records whether phone mode was active; onViewCreated reads it back under the
     * same keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("use_phone_number", phoneNumberLayout.visibility == View.VISIBLE)
        outState.putString("phone_number", phoneNumberText.text.toString())
        outState.putString("email", emailText.text.toString())
        super.onSaveInstanceState(outState)
    }

    /**
     * The order matters: views are bound first, setupViews sets the default mode, saved state may
     * then override it, and the observers and listeners are attached last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logNavigationEvent("Viewed SignUp Page", null)
        (activity as? MainActivity)?.scheduleRemoveSplashScreen()
        //Init views
        stToolbar = view.findViewById(R.id.stToolbar)
        phoneNumberLayout = view.findViewById(R.id.phone_layout)
        emailLayout = view.findViewById(R.id.email_layout)
        signupText = view.findViewById(R.id.signup_text)
        countryCodeTextView = view.findViewById(R.id.country_code)
        flagLayout = view.findViewById(R.id.flag_layout)
        flagTextView = view.findViewById(R.id.flag)
        phoneNumberText = view.findViewById(R.id.phone_number)
        emailText = view.findViewById(R.id.email)
        selectedTextView = view.findViewById(R.id.selected)
        googleLayout = view.findViewById(R.id.google_layout)
        appleLayout = view.findViewById(R.id.apple_layout)
        useText = view.findViewById(R.id.use_text)
        countryCodeSelectorView = view.findViewById(R.id.country_code_selector)
        waitIndicator = view.findViewById(R.id.wait_indicator)
        termsText = view.findViewById(R.id.terms_text)
        signinHit = view.findViewById(R.id.signin_hit)
        orLayout = view.findViewById(R.id.or_layout)
        //Setup toolbar and borders
        setupViews()
        if (savedInstanceState == null) {
            if (!startWithEmail) {
                emailLayout.visibility = View.GONE
            }
        } else {
            // True means phone mode was saved, so the email layout is hidden. Otherwise email mode
            // is restored along with both typed values.
            val bEmail = savedInstanceState.getBoolean("use_phone_number")
            if (bEmail) {
                emailLayout.visibility = View.GONE
            } else {
                phoneNumberLayout.visibility = View.GONE
                val email = savedInstanceState.getString("email")
                email?.let {
                    emailText.setText(email)
                }
                val phoneNumber = savedInstanceState.getString("phone_number")
                phoneNumber?.let {
                    phoneNumberText.setText(phoneNumber)
                }
                useText.text = "Use Phone Number"
                selectedTextView.text = "Email Address"
            }

        }

        // libphonenumber turns the region into its calling code, for example region US gives 1 and
        // is shown as "+ 1"; an unknown region gives 0.
        val phoneUtil = PhoneNumberUtil.getInstance()
        val regionCode = LocaleManager.getRegionCode()
        val code: Int = phoneUtil.getCountryCodeForRegion(regionCode)
        countryCodeTextView.text = "+ $code"
        flagTextView.text = regionCode.countryCodeToFlagEmoji()
        //Observe data
        observeViewModel()
        //Bind listeners
        bindListeners()
        //Social
        googleLayout?.takeIf {
            // Sign-in setup runs only for options still visible after setupViews applied the
            // feature flags.
            it.visibility == View.VISIBLE
        }?.let {
            initGoogleSignInOption()
        }
        appleLayout?.takeIf {
            it.visibility == View.VISIBLE
        }?.let {
            prepareAppleSignIn()
        }
    }

    /**
     * The up direction makes the selector visible first, then after 100 ms animates translationY
     * to 0, its laid-out position. The down direction animates translationY to the root height and
     * turns the view INVISIBLE when it ends. Each call starts a new animator; nothing cancels an
     * earlier one.
     */
    fun animateSearchSelector(up: Boolean) {
        if (up) {
            val handler = Handler(Looper.getMainLooper())
            countryCodeSelectorView.visibility = View.VISIBLE
            handler.postDelayed({
                val animator = ObjectAnimator.ofFloat(countryCodeSelectorView, "translationY", 0f)
                animator.duration = animDuration
                animator.start()
            }, 100)
        } else {
            //Hide selector
            val handler = Handler(Looper.getMainLooper())
            // The slide-down target reads the fragment view 100 ms later, so the post does nothing
            // once that view is gone.
            handler.postDelayed({
                val root = view ?: return@postDelayed
                val animator = ObjectAnimator.ofFloat(
                    countryCodeSelectorView, "translationY", root.height.toFloat()
                )
                animator.duration = animDuration
                animator.start()
                // The listener is attached after start(), which still works because the end
                // callback fires later when the 300 ms animation finishes.
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        countryCodeSelectorView.visibility = View.INVISIBLE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
            }, 100)
        }
    }

    companion object {
        /**
         * Takes no arguments; the fragment builds all of its state in its view callbacks.
         */
        fun newInstance(): GettingStartedFragment {
            return GettingStartedFragment()
        }
    }
}
