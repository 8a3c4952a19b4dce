/*
 * Runs Google and Apple social sign-in for the screens that extend it. For Google, it gets an ID
 * token through Credential Manager and then asks Play services for a server auth code. For Apple,
 * it loads an authorize page in a WebView dialog, and a JavaScript interface passes the posted
 * result to baseSocialSigninViewModel.codeLiveData. Both paths store code and email and send the
 * email to signupValidationViewModel. Its socialEmailResult observer then picks one of three
 * outcomes: social signup, account merge, or a direct social signup request whose result arrives
 * on signupResult. Subclasses call initGoogleSignInOption, prepareAppleSignIn and
 * observeSocialSignIn once a view exists, because they observe with viewLifecycleOwner, and only
 * then startGoogleSignIn or startAppleSignIn. onDestroyView cancels a pending Google request and
 * drops view references.
 */
package org.pelnenex.android.activity.ui.fragment.signup

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.fragment.app.viewModels

import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.Scope
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException

import dagger.hilt.android.AndroidEntryPoint

import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.analytics.Analytics
import org.pelnenex.android.activity.managers.ColorManager
import org.pelnenex.android.activity.managers.LocaleManager
import org.pelnenex.android.activity.model.signup.SocialSignupUserResponse
import org.pelnenex.android.activity.model.signup.UnverifiedEmailResponse
import org.pelnenex.android.activity.network.NetworkManager
import org.pelnenex.android.activity.network.WrappedResult
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.showShortToast
import org.pelnenex.android.activity.util.extensions.showShortToastResource
import org.pelnenex.android.activity.viewmodel.onboarding.BaseSocialSigninViewModel
import org.pelnenex.android.activity.viewmodel.onboarding.BaseSocialSigninViewModel.SocialType
import org.pelnenex.android.activity.viewmodel.onboarding.SignupValidationViewModel
import org.pelnenex.android.activity.viewmodel.onboarding.SocialSignupViewModel

import timber.log.Timber

/**
 * Never inflates or assigns waitIndicator, googleLayout or appleLayout itself, so a subclass must
 * bind them from its own views for the indicator and borders to appear.
 */
@AndroidEntryPoint
open class BaseSocialSigninFragment : Hilt_BaseSocialSigninFragment() {

    /**
     * The dialog hosting the Apple sign in web view
     */
    private var dialog: Dialog? = null

    /**
     * The Email of the user signing in
     */
    private var email: String? = null

    /**
     * The code the B/E will use to perform the signin
     */
    protected lateinit var code: String

    /**
     * What kind of social sign in we'll be doing
     */
    private lateinit var socialType: SocialType
    /**
     * Stays null until prepareAppleSignIn builds it, and startAppleSignIn shows no dialog while it
     * is null.
     */
    private var authUrl: String? = null
    /**
     * Set to a fresh random UUID on each prepareAppleSignIn call. The same value goes into
     * authUrl's state parameter and into FormInterceptorInterface, so prepareAppleSignIn must run
     * before showAppleSignInDialog reads this lateinit.
     */
    private lateinit var appleState: String
    /**
     * Belongs to the one outstanding Credential Manager request. startGoogleSignIn cancels and
     * replaces it, and onDestroyView cancels it.
     */
    private var cancellationSignal: CancellationSignal? = null

    /**
     * All uses go through safe calls, so once onDestroyView nulls these fields, later callbacks
     * skip the UI updates instead of touching a destroyed view.
     */
    protected var waitIndicator: BlockingWaitIndicator? = null
    protected var googleLayout: ConstraintLayout? = null
    protected var appleLayout: ConstraintLayout? = null
    private var signInWithGoogleOption: GetGoogleIdOption? = null
    /**
     * All three view models are scoped to this fragment through viewModels(), so subclasses share
     * the same instances as this class.
     */
    protected val baseSocialSigninViewModel: BaseSocialSigninViewModel by viewModels()
    protected val socialSignupViewModel: SocialSignupViewModel by viewModels()
    protected val signupValidationViewModel: SignupValidationViewModel by viewModels()

    /**
     * Serves as the server client id on the Google ID option and as the client for
     * requestOfflineAccess, so the returned server auth code is meant for the backend.
     */
    private val googleClientId =
        "YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com"

    private val appleAuthBaseUrl = "https://appleid.apple.com/auth/authorize"

    /**
     * Holds the fragment only weakly, so a late Credential Manager result cannot keep a destroyed
     * fragment alive. Once it is collected, results are dropped.
     */
    private val credentialCallback = CredentialManagerCallBack(WeakReference(this))

    private class CredentialManagerCallBack(
        val fragmentWeakRef: WeakReference<BaseSocialSigninFragment>
    ) : CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {

        // Runs on the executor passed to getCredentialAsync rather than the main thread, which is
        // why the handler moves its UI work to Dispatchers.Main where it touches the toast or
        // indicator directly.
        override fun onResult(result: GetCredentialResponse) {
            Timber.tag("BaseSocialSigninFragment").d("Google Sign in Credential Result Success")
            fragmentWeakRef.get()?.handleGoogleSignInResponseV2(result)
        }

        override fun onError(e: GetCredentialException) {
            Timber.tag("BaseSocialSigninFragment")
                .e("handleFailure : Received an invalid google id token response : $e")
            // The toast and wait indicator are UI, so the error is handled on the main dispatcher.
            // fragment.context may be null if the fragment is no longer attached.
            CoroutineScope(Dispatchers.Main).launch {
                val fragment = fragmentWeakRef.get()
                if (fragment != null) {
                    fragment.waitIndicator?.setWaiting(false)
                    fragment.context.showShortToast(e.message.toString())
                }
            }
        }
    }

    /**
     * Accepts only a Google ID token credential and uses its id as the email. It then asks for
     * profile and email scopes with offline access to obtain a server auth code, stores that in
     * code and starts email validation. Any other credential type, or a token that fails to parse,
     * shows the generic sign-in error and clears the indicator.
     */
    private fun handleGoogleSignInResponseV2(result: GetCredentialResponse) {
        try {
            Timber.tag("BaseSocialSigninFragment").e("Success on Sign In Credential Result")
            val credential = result.credential
            // GoogleIdTokenCredential
            if (credential is CustomCredential && credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                // Throws GoogleIdTokenParsingException on malformed credential data, which the
                // catch at the end of this method handles.
                val googleCredential = GoogleIdTokenCredential.createFrom(credential.data)
                email = googleCredential.id
                val requestedScopes = listOf(
                    Scope("profile"), Scope("email")
                )

                val authorizationRequest = AuthorizationRequest.builder()
                    .setRequestedScopes(requestedScopes)
                    .requestOfflineAccess(googleClientId)
                    .build()

                // Play services Task listeners registered without an executor run on the main
                // thread, so these branches update the UI directly.
                Identity.getAuthorizationClient(requireContext())
                    .authorize(authorizationRequest)
                    .addOnSuccessListener { authorizationResult: AuthorizationResult ->
                        if (authorizationResult.hasResolution()) {
                            // The let block returns Unit, so the fallback below runs only when
                            // serverAuthCode is null.
                            authorizationResult.serverAuthCode?.let {
                                code = it
                                Timber.tag("BaseSocialSigninFragment")
                                    .d("Has Resolution with Email: $email")
                                signupValidationViewModel.validateUnverifiedEmailForSocialSignup(email)
                                Timber.tag("BaseSocialSigninFragment")
                                    .d("Google Auth Success with has resolution")
                            }.orElseCompute {
                                waitIndicator?.setWaiting(false)
                                context.showShortToast(
                                    getString(
                                        R.string.social_login_error,
                                        "No server auth code"
                                    )
                                )
                                Timber.tag("BaseSocialSigninFragment")
                                    .e("Has Resolution with Google Auth Error: No server auth code")
                            }
                        } else {
                            authorizationResult.serverAuthCode?.let {
                                this.code = it
                                Timber.tag("BaseSocialSigninFragment")
                                    .d("Email: $email")
                                signupValidationViewModel.validateUnverifiedEmailForSocialSignup(email)

                                Timber.tag("BaseSocialSigninFragment").d("Google Auth Success")
                            }.orElseCompute {
                                Timber.tag("BaseSocialSigninFragment")
                                    .e("Google Auth Error: No server auth code")
                                waitIndicator?.setWaiting(false)
                            }
                        }
                    }
                    .addOnFailureListener { error: Exception ->
                        Timber.tag("BaseSocialSigninFragment").e("Google Auth Failure $error")
                        context.showShortToast(
                            getString(
                                R.string.social_login_error,
                                error.message.toString()
                            )
                        )
                        waitIndicator?.setWaiting(false)
                    }
            } else {
                Timber.tag("BaseSocialSigninFragment").e("Unexpected type of credential")
                // Moved to the main dispatcher because this handler can run on the Credential
                // Manager executor thread.
                CoroutineScope(Dispatchers.Main).launch {
                    context.showShortToastResource(R.string.socialSigninErrorMessage)
                    waitIndicator?.setWaiting(false)
                }
            }
        } catch (e: GoogleIdTokenParsingException) {
            Timber.tag("BaseSocialSigninFragment")
                .e("Received an invalid google id token response  $e")
            CoroutineScope(Dispatchers.Main).launch {
                context.showShortToastResource(R.string.socialSigninErrorMessage)
                waitIndicator?.setWaiting(false)
            }
        }
    }

    /**
     * WebView client that injects the form parsing script on each request.
     * @property urlToIntercept The URL we are intercepting
     * @property javascriptToInject The parsing javascript
     */
    inner class UrlInterceptorWebViewClient(
        private val urlToIntercept: String, private val javascriptToInject: String
    ) : WebViewClient() {

        /**
         * Runs after every page load. It hides the indicator and sizes the WebView to 90% of the
         * visible window height, so a 2000 px visible frame gives a 1800 px tall view.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            waitIndicator?.setWaiting(false)

            (activity as? MainActivity)?.let { mainActivity: MainActivity ->
                val rect = Rect()
                mainActivity.window.decorView.getWindowVisibleDisplayFrame(rect)
                val lp = view.layoutParams
                lp.height = (rect.height() * .90f).toInt()
                view.layoutParams = lp
            }
        }

        override fun onPageStarted(view: WebView, url: String, favIcon: Bitmap?) {
            super.onPageStarted(view, url, favIcon)
        }

        override fun shouldInterceptRequest(
            view: WebView, rawRequest: WebResourceRequest
        ): WebResourceResponse? {

            // Grab the URL
            val url = rawRequest.url.toString()

            if (url.contains("token")) {
                Log.e("", "")
            }

            // shouldInterceptRequest is called off the UI thread, and WebView.loadUrl must be
            // called on the UI thread, so the script run is posted to the main looper. It happens
            // for every resource request, wrapped in an immediately invoked function.
            Handler(Looper.getMainLooper()).post {
                view.loadUrl("javascript: (function() { $javascriptToInject } ) ()")
            }
            // Returning the default response leaves the request itself unchanged; only the script
            // injection is added.
            return super.shouldInterceptRequest(view, rawRequest)
        }


    }

    /**
     * Reads the lateinit code and socialType, which only a completed Google or Apple flow has set.
     * A missing email is sent as an empty string.
     */
    private fun navigateToAccountMerge(userId: String) {
        val email = email ?: ""
        (activity as MainActivity).showFragment(
            SigninMergeFragment.newInstance(userId, email, code, socialType), this, true,
            true, "SOCIAL_SIGNUP_MERGE_FRAGMENT"
        )
    }

    private fun navigateToSocialSignup() {
        // If either value was never set, no navigation happens. The observer has already cleared
        // the indicator by then.
        if (::code.isInitialized && ::socialType.isInitialized) {
            (activity as MainActivity).showFragment(
                SocialSignupFragment.newInstance(code, socialType, null), this, true, true,
                "SOCIAL_SIGNUP_FRAGMENT"
            )
        }
    }

    /** Opens the dialog with the apple sign in web view */
    private fun showAppleSignInDialog(url: String) {
        // The dialog opens only when the host is MainActivity. Otherwise nothing is shown.
        val activity = activity as? MainActivity

        activity?.let { act ->
            dialog = Dialog(act)

            // Set up the web view
            val wv = WebView(act)
            wv.isHorizontalScrollBarEnabled = false
            wv.isVerticalScrollBarEnabled = false
            // Page scripts can reach this under the name FormInterceptorInterface. It receives
            // appleState and the view model whose codeLiveData prepareAppleSignIn observes.
            wv.addJavascriptInterface(
                FormInterceptorInterface(
                    appleState, baseSocialSigninViewModel
                ), "FormInterceptorInterface"
            )
            wv.webViewClient = UrlInterceptorWebViewClient(
                NetworkManager.APPLE_REDIRECT_URI,
                FormInterceptorInterface.parseFormScript
            )
            // Enabled so that both the Apple page and the injected parsing script can run.
            wv.settings.javaScriptEnabled = true
            wv.loadUrl(url)
            dialog?.setContentView(wv)

            // Show the dialog
            dialog?.show()
        }
    }

    /**
     * With no filter for previously authorized accounts, any Google account on the device can be
     * offered, and auto-select may pick a single eligible account without a prompt. If this is
     * skipped, startGoogleSignIn turns the indicator on and sends no request.
     */
    fun initGoogleSignInOption() {
        signInWithGoogleOption = GetGoogleIdOption.Builder().setFilterByAuthorizedAccounts(false)
            .setServerClientId(googleClientId).setAutoSelectEnabled(true).build()
    }

    fun prepareAppleSignIn() {
        appleState = UUID.randomUUID().toString()
        // Requests both a code and an id_token with form_post response mode, so the result is
        // posted as a form to the redirect URI, where the injected script can read it.
        authUrl =
            "$appleAuthBaseUrl?response_type=code%20id_token&v=1.1.6&response_mode=form_post&client_id=${NetworkManager.APPLE_SIGN_IN_SERVICE}&state=$appleState&scope=email%20name&redirect_uri=${NetworkManager.APPLE_REDIRECT_URI}"

        // Observes with viewLifecycleOwner, so this must be called after the view is created.
        baseSocialSigninViewModel.codeLiveData.observe(viewLifecycleOwner) { data ->
            val keys = data!!.split(" ")
            code = keys[0]
            email = baseSocialSigninViewModel.extractEmail(keys[1])
            // If the extracted email equals the appleHideEmailSubstring resource, the user is
            // asked for an account with a real email and no validation request is made.
            if (email == STApplication.appContext.resources.getString(R.string.appleHideEmailSubstring)) {
                GeneralUtils.notifyMainActivity(
                    "No email",
                    "Please use an Apple account with a valid email address to create an account.",
                    activity
                )
            } else {
                signupValidationViewModel.validateUnverifiedEmailForSocialSignup(email)
            }
            // Runs in both branches. The dialog closes and the indicator turns on while validation
            // is pending.
            dialog?.dismiss()
            waitIndicator?.setWaiting(true)
        }
    }

    fun observeSocialSignIn() {
        signupValidationViewModel.socialEmailResult.observe(viewLifecycleOwner) { response ->
            when (response) {
                is WrappedResult.CallFailure -> {
                    waitIndicator?.setWaiting(false)
                    Timber.tag("Social Sign In Validation").d("Call failure ${response.data}")
                    GeneralUtils.notifyMainActivity(
                        "Error",
                        "An error occurred. Please try again.",
                        activity
                    )
                }

                is WrappedResult.Failure -> {
                    waitIndicator?.setWaiting(false)
                    Timber.tag("Social Sign In Validation").d("Failure ${response.error.message}")
                    GeneralUtils.notifyMainActivity(
                        "Error",
                        "An error occurred. Please try again.",
                        activity
                    )
                }

                is WrappedResult.Success -> {
                    // There are three outcomes. An available email leads to social signup; an
                    // email with an existing userId leads to account merge. Otherwise a direct
                    // social signup request is made with the stored code and socialType, and its
                    // result arrives on signupResult below, which is why the indicator stays on in
                    // that branch.
                    val unverifiedEmailResponse = response.data as UnverifiedEmailResponse?
                    unverifiedEmailResponse?.let { result ->
                        if (result.available) { // email not in use and is valid
                            waitIndicator?.setWaiting(false)
                            Timber.tag("Social Sign In Validation").d("Email verified")
                            navigateToSocialSignup()
                        } else if (result.userId != null) { // email in use
                            waitIndicator?.setWaiting(false)
                            Timber.tag("Social Sign In Validation")
                                .d("User id is not null, goToAccountMerge")
                            navigateToAccountMerge(result.userId.toString())
                        } else { // social_login API
                            Timber.tag("Social Sign In Validation").d("User id is null, getSocialUser")
                            Analytics.trackHomeCountryUpdated(
                                "social signin", LocaleManager.instance.getRegionCode()
                            )
                            socialSignupViewModel.requestSocialSignup(code, null,
                                null, socialType, null
                            )
                        }
                    }
                }

                else -> {}
            }
        }

        socialSignupViewModel.signupResult.observe(viewLifecycleOwner) { response ->
            when (response) {
                is WrappedResult.Loading -> {
                    // Loading states alone drive the indicator for the social signup request.
                    waitIndicator?.setWaiting(response.loading)
                }

                is WrappedResult.Success -> {
                    val socialUserResponse = response.data as SocialSignupUserResponse?
                    val user = socialUserResponse?.user
                    // A returned user refreshes feature flags. The indicator is not cleared in
                    // this branch, and only a null user shows an error.
                    if (user != null) {
                        (activity as? MainActivity)?.refreshFeatureFlags()
                    }
                    if (user == null) {
                        waitIndicator?.setWaiting(false)
                        GeneralUtils.notifyMainActivity(
                            "Invalid User",
                            "An error occurred. Please try again",
                            activity
                        )
                    }
                }

                is WrappedResult.CallFailure -> {
                    waitIndicator?.setWaiting(false)
                    GeneralUtils.notifyMainActivity(
                        "Error",
                        "An error occurred. Please try again.",
                        activity
                    )
                }

                is WrappedResult.Failure -> {
                    waitIndicator?.setWaiting(false)
                    GeneralUtils.notifyMainActivity(
                        "Error",
                        "An error occurred. Please try again.",
                        activity
                    )
                }

                else -> {}
            }
        }
    }

    fun applyButtonBorders() {
        // The same drawable instance backs both buttons: a transparent fill with a 2 dp grey
        // stroke and a 25 dp corner radius, converted to pixels with dpToPx.
        val borderDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.TRANSPARENT)
            setStroke(GeneralUtils.dpToPx(2f), ColorManager.STColors.GETTING_STARTED_GREY.color)
            cornerRadius = GeneralUtils.dpToPx(25f).toFloat()
        }

        googleLayout?.background = borderDrawable
        appleLayout?.background = borderDrawable
    }

    fun startAppleSignIn() {
        waitIndicator?.setWaiting(true)
        // Set before the dialog opens, because the validation and signup observers read socialType
        // once the Apple result arrives.
        socialType = SocialType.apple
        authUrl?.let {
            showAppleSignInDialog(it)
        }
    }

    fun startGoogleSignIn() {
        waitIndicator?.setWaiting(true)
        // Set before the request, because navigation and the direct signup call later read
        // socialType.
        socialType = SocialType.google
        signInWithGoogleOption?.let {
            Timber.tag("BaseSocialSigninFragment").d("Starting Google authentication flow V2")
            val request = GetCredentialRequest.Builder().addCredentialOption(it).build()

            // The manager uses the application context, while getCredentialAsync below gets the
            // fragment's context because it may show account-picker UI.
            val credentialManager = CredentialManager.create(requireContext().applicationContext)

            // Any earlier request still in flight is cancelled before a new signal is created, so
            // one request is outstanding at a time.
            cancellationSignal?.cancel()
            cancellationSignal = CancellationSignal()
            cancellationSignal?.let { cancellation ->
                credentialManager.getCredentialAsync(
                    requireContext(),
                    request,
                    cancellation,
                    Executors.newWorkStealingPool(),
                    credentialCallback
                )
            }

        }
    }

    /**
     * Cancels any pending Google request, dismisses the Apple dialog and drops the view references
     * before the view is destroyed, so late callbacks find nulls and skip their UI updates.
     */
    override fun onDestroyView() {
        cancellationSignal?.cancel()
        cancellationSignal = null
        dialog?.dismiss()
        dialog = null
        waitIndicator = null
        googleLayout = null
        appleLayout = null
        super.onDestroyView()
    }

    companion object
}
