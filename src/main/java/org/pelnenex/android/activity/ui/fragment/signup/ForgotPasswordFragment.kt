/*
 * Shows a password-reset form in which typing into the email field is debounced and checked
 * against a regex. Each check recolours the hint and sets emailValid, and that flag decides
 * whether a tap on the button or the hint calls sendResetRequest. The reset call runs on a worker
 * thread and reports back on the main thread. A success sets emailSent, which decides whether the
 * content layout is shown when the view is built again. The toolbar becomes the activity's action
 * bar when the view is created or shown again, and onDestroy hides the keyboard, ends the text
 * subscription and releases the toolbar.
 */
package org.pelnenex.android.activity.ui.fragment.signup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.jakewharton.rxbinding.widget.RxTextView
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.analytics.Analytics
import org.pelnenex.android.activity.model.EmailRequest
import org.pelnenex.android.activity.network.NetworkManager
import org.pelnenex.android.activity.network.interfaces.AccountInterface
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.RXSchedulers
import org.pelnenex.android.activity.util.extensions.showShortToast
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * Forgot Password Fragment
 *
 * Functionality:
 *      - Contains the logic for Forgot Password.
 *      - Contains to form to input user email, which verifies if proper email has been put in and
 *          allows user to send a password reset email
 *
 **/
class ForgotPasswordFragment : Fragment() {

    private var emailInput: TextView? = null
    private var emailHint: TextView? = null
    /**
     * Holds the one text-change subscription; it is ended before a new one is made and again in
     * onDestroy, so stale streams stop calling validateEmail.
     */
    private var emailSubscription: Subscription? = null
    /**
     * Other classes can read this, but only this class assigns it; it stays invisible until a
     * reset request succeeds.
     */
    var contentLayout: ConstraintLayout? = null
        private set
    private var progressBar: ProgressBar? = null
    private var toolbar: Toolbar? = null
    /**
     * Kept on the fragment rather than the view, so a rebuilt view can still show the content
     * layout after a success.
     */
    private var emailSent = false
    /**
     * Only validateEmail sets this, and only while emailHint and its context exist;
     * sendResetRequest does nothing while it is false.
     */
    private var emailValid = false
    private val emailRegex = "[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$"
    private val emailPattern = Pattern.compile(emailRegex)

    /**
     * On Create View
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_forgot_password, container, false)
    }

    /**
     * On Destroy
     */
    override fun onDestroy() {
        // These steps stop later text events from reaching validateEmail and give the action bar
        // back before the fragment is gone.
        hideKeyboard()
        emailSubscription?.unsubscribe()
        clearToolbar()
        super.onDestroy()
    }

    /**
     * setSupportActionBar applies to the whole activity, so the toolbar is installed again each
     * time this fragment is shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if(!hidden) {
            setupToolbar()
        }
    }

    /**
     * Link view elements
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logNavigationEvent("Viewed Forgot Password Screen", null)
        GeneralUtils.logMessage("ForgotPassword")

        emailHint = view.findViewById<TextView>(R.id.forgot_hint)?.also { textView ->
            textView.context?.let { context ->
                emailHint?.background = ContextCompat.getDrawable(context, R.drawable.hint_fill_bg_red)
                emailHint?.setTextColor(ContextCompat.getColor(context, R.color.signup_red))
            }
        }
        toolbar  = view.findViewById(R.id.fragment_forgot_password_toolbar)
        emailInput = view.findViewById<TextView>(R.id.forgot_password_email_input)?.also { inputView ->
            val inputObservable = RxTextView.textChanges(inputView).skip(1).debounce(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(this::onEmailTextChanged)
            // Clears any subscription left over from an earlier view of this fragment before the
            // new one starts.
            emailSubscription?.unsubscribe()
            emailSubscription = inputObservable.subscribe()
            // Checks any text already in the field, because skip(1) removed the first emission.
            validateEmail(inputView.text)
        }
        // INVISIBLE rather than GONE keeps the layout's space, so the form does not shift when it
        // appears.
        contentLayout = view.findViewById<ConstraintLayout>(R.id.fragment_forgot_password_content_layout)?.also { layout ->
            if (emailSent) layout.visibility = View.VISIBLE else layout.visibility = View.INVISIBLE
        }
        progressBar = view.findViewById<ProgressBar?>(R.id.forgot_password_progressbar)?.also { progressBar ->
            progressBar.visibility = View.INVISIBLE
        }
        // The button and the hint both go through sendResetRequest, so both are ignored while the
        // email is invalid.
        view.findViewById<View>(R.id.forgot_password_button).setOnClickListener(::sendResetRequest)
        emailHint?.setOnClickListener(::sendResetRequest)
        setupToolbar()
    }

    private fun onEmailTextChanged(c: CharSequence) {
        validateEmail(c)
    }

    /**
     * Links toolbar and sets related listeners
     */
    private fun setupToolbar() {
        (activity as AppCompatActivity?)?.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                title=""
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
            // The up arrow pops the back stack instead of relying on the activity's options-menu
            // handling.
            toolbar?.setNavigationOnClickListener(::navigateBack)
        }
    }

    /**
     * Unlinks toolbar listeners
     */
    private fun clearToolbar() {
        toolbar?.setNavigationOnClickListener(null)
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    /**
     * Back navigation
     */
    private fun navigateBack(v: View) {
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Validates email to given Requirements
     *
     * Email style validation, including:
     *      - Address must contain a '@' symbol (exactly 1)
     *      - There should be at least one character to the left of the '@'
     *      - A TLD of 2 or more letters after the final '.'
     */
    fun validateEmail(email: CharSequence) {
        NetworkManager.getAuthClient()
        // matches() requires the whole input to fit the pattern, not just a part of it.
        val isValid = emailPattern.matcher(email).matches()
        emailHint?.apply {
            context?.let { context ->
                if (!isValid) {
                    emailValid = false
                    background = ContextCompat.getDrawable(context, R.drawable.hint_fill_bg_red)
                    setTextColor(ContextCompat.getColor(context, R.color.signup_red))
                } else {
                    emailValid = true
                    background = ContextCompat.getDrawable(context, R.drawable.hint_fill_bg_green)
                    setTextColor(ContextCompat.getColor(context, R.color.st_green))
                }
            }
        }
    }

    /**
     * Sends email to server
     */
    private fun sendResetRequest(v: View) {
        // A tap with an invalid address gives no feedback, because the hint colour already shows
        // the state.
        if (emailValid) {
            hideKeyboard()
            progressBar?.visibility = View.VISIBLE
            val emailRequest = EmailRequest().apply {
                email = emailInput?.text.toString()
            }
            // The request is subscribed on the worker scheduler and observed on the main
            // scheduler, so the callbacks below can touch views.
            NetworkManager.getApiRetrofit().create(AccountInterface::class.java).resetPasswordRequest(emailRequest)
                    ?.subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                    ?.observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                    ?.subscribe(object: Subscriber<Any>() {
                        // All result handling happens in onNext and onError.
                        override fun onCompleted() {
                            // Intentional no-op
                        }

                        // After a failure the spinner is hidden and emailSent stays as it was, so
                        // the user can retry.
                        override fun onError(e: Throwable) {
                            context.showShortToast("Unable to send email")
                            progressBar?.visibility = View.INVISIBLE
                        }

                        override fun onNext(t: Any?) {
                            contentLayout?.visibility = View.VISIBLE
                            // Recorded so that onViewCreated shows the content layout again if the
                            // view is rebuilt.
                            setEmailSent(true)
                            progressBar?.visibility = View.INVISIBLE
                            (activity as MainActivity?)?.showErrorToast(getString(R.string.fragment_forgot_password_toast))
                        }
                    })
        }
    }

    fun hideKeyboard() {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(emailInput?.windowToken, 0)
    }

    /**
     * This only stores the flag; visibility changes are made by callers or by the next
     * onViewCreated.
     */
    fun setEmailSent(emailSent: Boolean) {
        this.emailSent = emailSent
    }
}
