/*
 * Lets the user type a new password twice and sends it to PasswordChangeViewModel once both fields
 * pass their checks. Each field's text changes are debounced and then validated; the validators
 * set isPasswordValid and isConfirmValid, and updateSaveButton combines them into canSubmit and
 * swaps the save button's background. A save tap validates again, then calls changePassword only
 * when canSubmit is true. The view model's result LiveData drives the wait indicator, a success
 * toast and an error dialog. Views and input subscriptions are set up in onViewCreated and
 * released in onDestroyView.
 */
package org.pelnenex.android.activity.ui.fragment.Settings

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding.widget.RxTextView

import java.util.concurrent.TimeUnit

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.managers.ColorManager
import org.pelnenex.android.activity.network.WrappedResult
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.extensions.showShortToast
import org.pelnenex.android.activity.viewmodel.PasswordChangeViewModel

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class PasswordChangeFragment : Fragment() {

    private lateinit var viewModel: PasswordChangeViewModel

    private var isPasswordValid = false
    private var isConfirmValid = false
    /**
     * The save button stays clickable whatever its background; this flag is what actually lets
     * onSaveClicked send the request.
     */
    private var canSubmit = false

    private lateinit var passwordEditText: TextInputEditText
    private lateinit var passwordConfirmEditText: TextInputEditText
    private lateinit var passwordWrapper: TextInputLayout
    private lateinit var newPasswordWrapper: TextInputLayout
    private lateinit var saveTV: TextView
    private lateinit var waitIndicator: BlockingWaitIndicator
    private lateinit var toolbar: Toolbar
    /**
     * Hint colours are read from the layout before any validation runs, so the validators can put
     * the original colours back after showing an error.
     */
    private var hintColor: ColorStateList? = null
    private var defaultHintColor: ColorStateList? = null
    private var errorColor: ColorStateList? = null

    private val saveDisabledBackground = GradientDrawable()
    private val saveEnabledBackground = GradientDrawable()

    /**
     * Held so that onDestroyView can unsubscribe both text-change streams, which stops debounced
     * callbacks from touching views after they are gone.
     */
    private val subscriptions = mutableListOf<Subscription>()

    private fun updateSaveButton() {
        canSubmit = isPasswordValid && isConfirmValid
        saveTV.background = if (canSubmit) saveEnabledBackground else saveDisabledBackground
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner ties the observer to the view, so results stop
        // arriving once the view is destroyed. Loading passes its own flag to the indicator. Every
        // other result handled here hides the indicator first. Both failure types show the same
        // message.
        viewModel.result.observe(viewLifecycleOwner) { result ->
            when (result) {
                is WrappedResult.Loading -> waitIndicator.setWaiting(result.loading)
                is WrappedResult.Success -> {
                    waitIndicator.setWaiting(false)
                    context.showShortToast("Password successfully changed!")
                }
                is WrappedResult.CallFailure -> {
                    waitIndicator.setWaiting(false)
                    GeneralUtils.notifyMainActivity(
                        "Error",
                        "An error occurred. Please try again.",
                        activity,
                    )
                }
                is WrappedResult.Failure -> {
                    waitIndicator.setWaiting(false)
                    GeneralUtils.notifyMainActivity(
                        "Error",
                        "An error occurred. Please try again.",
                        activity,
                    )
                }
                else -> {}
            }
        }
    }

    private fun setupToolbar() {
        (activity as AppCompatActivity?)?.let {
            it.setSupportActionBar(toolbar)
            it.supportActionBar?.let { actionBar ->
                actionBar.setTitle(it.getString(R.string.change_password_fragment_title))
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setDisplayShowHomeEnabled(true)
            }
            toolbar.setNavigationOnClickListener { goBack() }
        }
    }

    private fun goBack() = activity?.supportFragmentManager?.popBackStack()

    /**
     * Clears the click listener and removes this toolbar as the activity's action bar, so the
     * activity no longer uses the fragment's toolbar after the view is gone.
     */
    private fun tearDownToolbar() {
        toolbar.setNavigationOnClickListener(null)
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    private fun onSaveClicked(view: View) {
        // Debounced validation can lag up to one second behind typing, so the check runs again
        // here to make canSubmit match the current text.
        validatePassword()
        if (canSubmit) {
            val newPassword = passwordEditText.text.toString()
            viewModel.changePassword(newPassword)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        setHasOptionsMenu(true)
        return inflater.inflate(
            R.layout.change_password_fragment,
            container,
            false,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(PasswordChangeViewModel::class.java)

        passwordEditText = view.findViewById(R.id.password_et)
        passwordConfirmEditText = view.findViewById(R.id.confirm_password_et)
        passwordWrapper = view.findViewById(R.id.password_tl)
        newPasswordWrapper = view.findViewById(R.id.new_password_tl)
        saveTV = view.findViewById(R.id.save_password)
        waitIndicator = view.findViewById(R.id.wait_indicator)
        toolbar = view.findViewById<View>(R.id.toolbar) as Toolbar

        setupToolbar()

        saveDisabledBackground.shape = GradientDrawable.RECTANGLE
        saveDisabledBackground.setColor(ColorManager.STColors.GETTING_STARTED_GREY.color)
        // Both backgrounds use a 25 dp corner radius converted to pixels. The button starts with
        // the grey, disabled look because both validity flags start false.
        saveDisabledBackground.cornerRadius = GeneralUtils.dpToPx(25f).toFloat()
        saveTV.background = saveDisabledBackground

        saveEnabledBackground.shape = GradientDrawable.RECTANGLE
        saveEnabledBackground.setColor(ColorManager.STColors.BUTTON_BLUE.color)
        saveEnabledBackground.cornerRadius = GeneralUtils.dpToPx(25f).toFloat()

        hintColor = passwordWrapper.hintTextColor
        defaultHintColor = passwordWrapper.defaultHintTextColor
        errorColor =
            AppCompatResources
                .getColorStateList(requireContext(), R.color.accent_red)

        saveTV.setOnClickListener { onSaveClicked(it) }

        subscribeToInputs()

        observeViewModel()
    }

    override fun onDestroyView() {
        // Runs while the edit texts still exist, because their window tokens are needed to close
        // the keyboard.
        hideKeyboard()
        subscriptions.forEach { it.unsubscribe() }
        tearDownToolbar()
        super.onDestroyView()
    }

    /**
     * textChanges emits the current text as soon as it is subscribed, and skip(1) drops that
     * emission so empty fields are not validated when the screen opens. debounce waits for a
     * one-second pause in typing, and observeOn moves validation to the main thread so it can
     * change views.
     */
    private fun subscribeToInputs() {
        subscriptions.add(
            RxTextView.textChanges(passwordEditText)
                .skip(1)
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { validatePassword() }.subscribe(),
        )
        subscriptions.add(
            RxTextView.textChanges(passwordConfirmEditText)
                .skip(1)
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { validateConfirm() }.subscribe(),
        )
    }

    private fun validatePassword() {
        val password = passwordEditText.text
        if (password != null) {
            val length = password.length
            // The range is checked before emptiness, so an empty field falls through to the
            // neutral prompt. For example, "abc" (length 3) shows the red "Must be 6+ characters"
            // hint, and "abcdef" (length 6) clears the hint and counts as valid.
            if (length in 1..5) {
                passwordWrapper.hint = "Must be 6+ characters"
                passwordWrapper.hintTextColor = errorColor
                passwordWrapper.defaultHintTextColor = errorColor
                isPasswordValid = false
            } else if (password.isEmpty()) {
                passwordWrapper.hint = "Enter your new password"
                passwordWrapper.hintTextColor = hintColor
                passwordWrapper.defaultHintTextColor = defaultHintColor
                isPasswordValid = false
            } else {
                passwordWrapper.hint = ""
                passwordWrapper.hintTextColor = hintColor
                passwordWrapper.defaultHintTextColor = defaultHintColor
                isPasswordValid = true
            }
        }
        // An empty confirm field is not compared yet, so it shows no mismatch before the user
        // reaches it.
        if (passwordConfirmEditText.text.isNullOrEmpty()) {
            isConfirmValid = false
            updateSaveButton()
        } else {
            // A change to the first field can break or restore a match that was already entered,
            // so a non-empty confirm field is compared again.
            validateConfirm()
        }
    }

    private fun validateConfirm() {
        if (passwordConfirmEditText.text != null) {
            val matches =
                (passwordConfirmEditText.text.toString() == passwordEditText.text.toString())
            if (matches) {
                newPasswordWrapper.hint = "Confirm your new password"
                newPasswordWrapper.hintTextColor = hintColor
                newPasswordWrapper.defaultHintTextColor = defaultHintColor
                isConfirmValid = true
            } else {
                newPasswordWrapper.hint = "Passwords do not match"
                newPasswordWrapper.hintTextColor = errorColor
                newPasswordWrapper.defaultHintTextColor = errorColor
                isConfirmValid = false
            }
        }
        // Runs even when the text is null, in which case the earlier isConfirmValid value is kept
        // and combined again.
        updateSaveButton()
    }

    fun hideKeyboard() {
        context?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(passwordEditText.windowToken, 0)
            imm.hideSoftInputFromWindow(passwordConfirmEditText.windowToken, 0)
        }
    }
}
