/*
 * Lets a user choose a new password and sends it, together with a token read from the fragment
 * arguments, to the account API. onViewCreated binds the views and builds two rounded backgrounds.
 * It also subscribes to debounced text changes that restyle the requirement indicator. A submit
 * click then sends a SetPasswordRequest off the main thread. On success, onNext sets submitted and
 * updateViewState swaps the form for the done button, which like the toolbar's up arrow leads to
 * navigateBack. The progress bar's visibility doubles as the in-flight flag, and both Rx
 * subscriptions are cancelled in onDestroy.
 */
package org.pelnenex.android.activity.ui.fragment.signup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.jakewharton.rxbinding.widget.RxTextView
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.managers.ColorManager
import org.pelnenex.android.activity.model.SetPasswordRequest
import org.pelnenex.android.activity.network.NetworkManager
import org.pelnenex.android.activity.network.interfaces.AccountInterface
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.RXSchedulers
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.showShortToast
import retrofit2.HttpException
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SetPasswordFragment : Fragment() {
    companion object {
        private const val ARG_TOKEN = "ARG_TOKEN"

        /**
         * The token may be null; it is stored under ARG_TOKEN and read back lazily by the token
         * property.
         */
        fun newInstance(token: String?): SetPasswordFragment = SetPasswordFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TOKEN, token)
            }
        }
    }

    private var password_btn: TextView? = null

    private var title_text: TextView? = null
    private var subtitle_text: TextView? = null
    private var valid_background: GradientDrawable? = null
    private var invalid_background: GradientDrawable? = null
    private var password_input: TextView? = null
    private var requirement_text: TextView? = null
    private var requirement_icon: ImageView? = null
    private var disposable: Subscription? = null
    private var passwordRequest: Subscription? = null
    private var content_view: ConstraintLayout? = null
    private var progress_bar: ProgressBar? = null
    private var submitted: Boolean = false
    private var done_view: TextView? = null
    private var password_view: View? = null
    private var recyclerview_toolbar: Toolbar? = null

    /**
     * Evaluated once on first access, with no locking, so it must first be read on the main
     * thread. It yields null when there are no arguments or the key is absent. The JvmName keeps
     * the generated getter from clashing on the JVM with the private getToken() method.
     */
    @get:JvmName("getTokenProperty") private val token by lazy(LazyThreadSafetyMode.NONE) { arguments?.takeIf { it.containsKey(ARG_TOKEN) }?.getString(ARG_TOKEN) ?: null }

    /*
     * Inflate the view
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_set_password, container, false)
    }

    /*
     * Tear down when we're done
     */
    override fun onDestroy() {

        // The keyboard is hidden while password_input still exists. Both subscriptions are
        // cancelled so no debounced update or late network callback touches this fragment's views
        // after destruction.
        hideKeyboard()
        disposable?.unsubscribe()
        passwordRequest?.unsubscribe()

        teardownToolbar()

        super.onDestroy()
    }

    /**
     * Each time the fragment becomes visible again, its toolbar is reinstalled as the activity's
     * support action bar.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            setupToolbar()
        }
    }

    private fun setupToolbar() {
        (activity as AppCompatActivity?)?.let { activity ->
            activity.setSupportActionBar(recyclerview_toolbar)
            // The title is blanked so only the toolbar layout and the up arrow show.
            activity.supportActionBar?.apply {
                title = ""
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
            recyclerview_toolbar?.setNavigationOnClickListener { onToolbarNavigateUp() }
        }
    }

    private fun onToolbarNavigateUp() {
        navigateBack()
    }

    /**
     * The listener is cleared and the action bar detached so the activity stops referencing this
     * fragment's toolbar once it is destroyed.
     */
    private fun teardownToolbar() {
        recyclerview_toolbar?.setNavigationOnClickListener(null)
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        GeneralUtils.logMessage("SetPassword")

        // The local logging helper is used only to record whether a token exists, never its value.
        fun String.t(){
            Timber.tag("SetPasswordFragment").i(this)
        }
        "Password reset token in SetPasswordFragment: ${if (getToken() != null) "present" else "missing"}".t()

        //get a reference to the submit button so we can later disable it
        password_btn = view.findViewById(R.id.password_btn)
        title_text = view.findViewById(R.id.title_text)
        subtitle_text = view.findViewById(R.id.status_text)

        //build the validity indicator
        valid_background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ColorManager.STColors.ST_BLUE.color)
            cornerRadius = GeneralUtils.iconSizePixels.toFloat()
        }

        //build the invalid validity
        invalid_background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.parseColor("#ffdbeffc"))
            cornerRadius = GeneralUtils.iconSizePixels.toFloat()
        }

        password_input = view.findViewById(R.id.password_input)
        requirement_text = view.findViewById(R.id.requirement_text)
        requirement_icon = view.findViewById(R.id.requirement_icon)

        //set up the password validation
        val observable = RxTextView.textChanges(password_input!!)
                .skip(1)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
        // Any earlier subscription is dropped first so a recreated view never has two listeners
        // updating it.
        disposable?.unsubscribe()
        disposable = observable.doOnNext {
            updateRequirements()
        }.subscribe()
        // This call styles the initial state, since skip(1) suppresses the first emission.
        updateRequirements()

        //set up the close button
        done_view = view.findViewById(R.id.done_view)
        done_view?.background = valid_background
        password_view = view.findViewById(R.id.password_view)
        updateViewState()
        progress_bar = view.findViewById(R.id.progress_bar)
        // INVISIBLE here also means no request is in flight; onSubmitClick refuses to send while
        // it is anything else.
        progress_bar?.visibility = View.INVISIBLE

        //set up button clicks
        password_btn?.setOnClickListener { onSubmitClick() }
        done_view?.setOnClickListener { navigateBack() }

        recyclerview_toolbar = view.findViewById(R.id.recyclerview_toolbar)
        setupToolbar()
    }

    /**
     * called when the view state needs to change. Used to show/hide
     * certain UI elements
     */
    fun updateViewState() {
        // submitted only becomes true in the request's onNext. From then on the form controls stay
        // hidden and the title and subtitle switch to the confirmation strings.
        if (submitted) {
            // hide the password field, its requirement indicator and the submit button
            password_input?.visibility = View.INVISIBLE
            requirement_text?.visibility = View.INVISIBLE
            requirement_icon?.visibility = View.INVISIBLE
            password_btn?.visibility = View.INVISIBLE
            password_view?.visibility = View.INVISIBLE
            // show the close button
            done_view?.visibility = View.VISIBLE
            // change the title and the message
            title_text?.text = getString(R.string.st_almost_there)
            subtitle_text?.text = getString(R.string.st_email_sent_msg)
        } else {
            // show the password field
            password_input?.visibility = View.VISIBLE
            password_view?.visibility = View.VISIBLE
            // hide the close button
            done_view?.visibility = View.INVISIBLE
        }
    }

    /**
     * Hide the keyboard. Convenience method.
     */
    fun hideKeyboard() {
        val imm: InputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(password_input?.windowToken, 0)
    }


    /**
     * The password is valid only if it has at least 6 characters
     */
    fun updateRequirements() {
        // The rule is length greater than 5, that is six or more characters. For "abcde" (5) the
        // invalid icon, the requirement text and the invalid button background show. For "abcdef"
        // (6) the text hides, the validated icon shows and the button takes the valid background.
        // Empty input hides both indicators. Only styling changes here; the click listener stays
        // set regardless.
        var text = password_input?.text.toString()
        if (text.isNotEmpty()) {
            // display and style requirement text
            requirement_text?.visibility = View.VISIBLE
            requirement_icon?.visibility = View.VISIBLE
            if (text.length > 5) {
                requirement_text?.visibility = View.INVISIBLE
                requirement_icon?.setImageResource(R.drawable.ic_validated)
                password_btn?.background = valid_background
            } else {
                requirement_text?.visibility = View.VISIBLE
                requirement_icon?.setImageResource(R.drawable.img_invalid_icon)
                password_btn?.background = invalid_background
            }
        } else {
            requirement_text?.visibility = View.INVISIBLE
            requirement_icon?.visibility = View.INVISIBLE
            password_btn?.background = invalid_background
        }
    }

    /**
     * Grab the new password and the reset token and send a request to the backend
     * to set the password
     */
    private fun onSubmitClick() {
        // With no token nothing is sent; the block passed to orElseCompute runs in that case.
        getToken()?.also { token ->
            // ignore clicks while a request is already in progress
            if (progress_bar?.visibility != View.INVISIBLE) {
                return@also
            }
            //hide the keyboard so we can see the pretty buttons
            hideKeyboard()
            //show the progress dialog so the user knows we're working on this
            progress_bar?.visibility = View.VISIBLE
            //issue the actual request
            val nmAccountInterface = NetworkManager.getAuthRetrofit().create(AccountInterface::class.java)
            val request = SetPasswordRequest()
            request.password = password_input?.text.toString()
            fun String.i() = Timber.tag("SetPasswordFragment").i(this)
            "Password reset token in SetPasswordFragment on Submit: present".i()
            // The token travels in the request's t field next to the typed password.
            request.t = token

            // The request runs on the worker scheduler and its callbacks arrive on the main
            // scheduler so they can update views. The Subscription is kept so onDestroy can cancel
            // it.
            passwordRequest = nmAccountInterface.setPasswordRequest(request)
                    ?.subscribeOn(RXSchedulers.WORKER_THREAD.getScheduler())
                    ?.observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                    ?.subscribe(object : Subscriber<Any>() {
                        override fun onCompleted() {

                        }

                        // An HTTP 422 shows the password reset error message. Any other HTTP code,
                        // or a non-HTTP failure, shows the generic unable-to-submit message.
                        // Either way the progress bar returns to INVISIBLE, which re-enables
                        // submitting.
                        override fun onError(e: Throwable) {
                            if (e is HttpException) {
                                val code = e.code()
                                fun String.e() = Timber.tag("SetPasswordFragment").e(this)
                                "Error code: $code".e()
                                if (code == 422) {
                                    context.showShortToast( getString(R.string.st_password_reset_error_msg))
                                } else {
                                    context.showShortToast(getString(R.string.st_unable_to_submit_request))
                                }
                            } else {
                                fun String.d(e: Throwable?) = Timber.tag("SetPasswordFragment").d(e, this)
                                val message =   "Error setting password"
                                message.d(e)
                                context.showShortToast(getString(R.string.st_unable_to_submit_request))
                            }
                            //hide the progress bar
                            progress_bar?.visibility = View.INVISIBLE
                        }

                        // Success flips submitted before calling updateViewState, which needs the
                        // flag to pick the confirmation layout.
                        override fun onNext(`object`: Any?) {
                            content_view?.visibility = View.VISIBLE
                            //indicate the submission happened
                            submitted = true
                            //hide the progress bar
                            progress_bar?.visibility = View.INVISIBLE
                            //update the view state
                            updateViewState()
                        }
                    })
        }.orElseCompute {
            showToastError()
        }
    }

    private fun getToken(): String? {
        return token
    }

    private fun showToastError() {
        // This is the same message the request path shows for a 422 response.
        this.context.showShortToast( getString(R.string.st_password_reset_error_msg))
    }

    /**
     * When the back stack holds more than one entry, the top one is popped. With one entry or
     * none, MainActivity shows a new LandingFragment under the "HOME FRAGMENT" tag. If the
     * activity is not a MainActivity, nothing happens.
     */
    private fun navigateBack(){
        val fragmentManager = activity?.supportFragmentManager
        if (fragmentManager != null){
            if (fragmentManager.backStackEntryCount > 1) {
                fragmentManager.popBackStack()
            } else {
                val landingFragment = LandingFragment()
                (activity as? MainActivity)?.apply {
                    showFragment(landingFragment, this@SetPasswordFragment, true, true, "HOME FRAGMENT")
                }
            }
        }
    }
}
