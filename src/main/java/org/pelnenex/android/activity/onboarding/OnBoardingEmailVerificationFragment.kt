/*
 * Drives an onboarding screen where the user types an emailed verification code, asks for a new
 * code, or moves on. Clicks and the code field's listener call into the view model. Three observed
 * results (code check, email verification and resend) are routed to handlers that update the views
 * or call OnBoardingManager.showStep with this screen's step. The step and step count are set by
 * newInstance, kept across recreation through the saved-state bundle, and drive the toolbar
 * indicator. A resend countdown timer is held in a field so it can be cancelled when restarted or
 * when the view is destroyed.
 */
package org.pelnenex.android.activity.onboarding

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.common.UIState.ServerError
import org.pelnenex.android.activity.databinding.FragmentOnboardingEmailVerificationBinding
import org.pelnenex.android.activity.managers.OnBoardingManager
import org.pelnenex.android.activity.onboarding.customviews.CodeEntryEditText
import org.pelnenex.android.activity.onboarding.customviews.CodeEntryEditText.CodeState
import org.pelnenex.android.activity.onboarding.uistate.EmailVerificationCodeUiState
import org.pelnenex.android.activity.onboarding.uistate.ResendCodeUiState
import org.pelnenex.android.activity.onboarding.uistate.VerifyUserUiState
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.util.extensions.showFragmentToast

@AndroidEntryPoint
class OnBoardingEmailVerificationFragment : Hilt_OnBoardingEmailVerificationFragment<FragmentOnboardingEmailVerificationBinding>() {
    /**
     * step and maxSteps are plain fields, not arguments; they survive recreation only through
     * onSaveInstanceState and onCreate, and are 0 otherwise.
     */
    private var step: Int = 0
    private var maxSteps: Int = 0
    private var resendTimer: CountDownTimer? = null
    private val viewModel: EmailVerificationCodeViewModel by viewModels()

    companion object {
        // Sets the fields directly on the new instance; a fragment recreated by the system gets
        // them back from the saved bundle instead.
        fun newInstance(step: Int, maxSteps: Int): OnBoardingEmailVerificationFragment {
            val frag = OnBoardingEmailVerificationFragment()
            frag.step = step
            frag.maxSteps = maxSteps
            return frag
        }
    }

    private fun goToNextStep() {
        // Waits one second on the main thread before showing the next step, so the Correct state
        // set just before stays visible for that long.
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000)
            OnBoardingManager.showStep(this@OnBoardingEmailVerificationFragment, step)
        }
    }

    private fun onResendCodeClick(view: View) {
        viewModel.trackClickedOnSendAgain()
        viewModel.resendCode()
    }

    private fun onContinueClick(view: View) {
        viewModel.trackClickedOnVerifyAnotherDevice()
        viewModel.verifyEmail()
        hideKeyboard()

    }

    private fun onSkipClick(view: View) {
        viewModel.trackClickedOnVerifyLater()
        // Moves on straight away, without waiting for any verification result.
        OnBoardingManager.showStep(this, step)
        hideKeyboard()
    }

    /**
     * Any state other than the three matched ones falls through the when and is ignored.
     */
    private fun handleCodeState(state: UIState) {
        when (state) {
            is EmailVerificationCodeUiState.EmailVerificationCodeSuccessful -> {
                binding.codeEntry.setCodeState(CodeState.Correct)
                goToNextStep()
            }
            is EmailVerificationCodeUiState.EmailVerificationCodeFailed -> {
                // The error text stays visible until onCodeCleared hides it.
                binding.textErrorCode.show()
                binding.codeEntry.setCodeState(CodeState.Incorrect)
            }
            is ServerError -> {
                showFragmentToast(getString(R.string.error_general))
            }
        }
    }

    private fun handleVerifyState(state: UIState) {
        when (state) {
            is VerifyUserUiState.UserVerified -> {
                OnBoardingManager.showStep(this, step)
            }
            is VerifyUserUiState.UserUnverified -> {
                showFragmentToast(getString(R.string.verification_not_complete))
            }
            is ServerError -> {
                showFragmentToast(getString(R.string.error_general))
            }
        }
    }

    private fun handleResendState(state: UIState) {
        when (state) {
            is ResendCodeUiState.ResendCodeSuccess -> {
                binding.descriptionText.text = getString(R.string.check_your_email_instructions)
                // The countdown starts only when the view model allows another resend; otherwise
                // helpText keeps its current text and click listener.
                if (viewModel.canResendCode()) {
                    startResendCountdown()
                }
            }
            is ResendCodeUiState.AlreadyVerified -> {
                showFragmentToast(getString(R.string.already_verified))
                OnBoardingManager.showStep(this, step)
            }
            is ResendCodeUiState.ResendCodeFailed, is ServerError -> {
                showFragmentToast(getString(R.string.error_general))
            }
        }
    }

    private fun initStepIndicator() {
        binding.toolbar.updateStep(activity, step, maxSteps)
    }

    private fun startResendCountdown() {
       // Cancelling any running timer first means repeated successful resends never leave two
       // timers writing to helpText.
       resendTimer?.cancel()
       // Counts down 15 seconds in one-second ticks. For example, with 14500 ms left the text
       // shows 14, because integer division truncates.
       resendTimer = object: CountDownTimer(15000, 1000) {
           override fun onFinish() {
               binding.helpText.apply {
                   text = getString(R.string.not_received_verification)
                   // When the countdown finishes, helpText sends a new code and tracks the click
                   // again, the same as the listener set in onViewReady.
                   setOnClickListener {
                       viewModel.trackClickedOnSendAgain()
                       viewModel.resendCode()
                   }
               }
           }

           override fun onTick(millisUntilFinished: Long) {
               binding.helpText.apply {
                   text = getString(R.string.resend_countdown, (millisUntilFinished/1000).toString())
                   // Replaces the resend listener for the length of the countdown.
                   setOnClickListener {
                    // Clicks do nothing until the countdown ends
                   }
               }
           }

       }.start()
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        viewModel.trackViewedEmailVerificationScreen()
        initStepIndicator()
        // The toolbar's skip control is hidden; on this screen, skipping goes through timerText
        // instead.
        binding.toolbar.skipTV.setGone()

        // A complete code triggers verifyCode. Clearing the code hides the error text and puts the
        // field back in the Entry state.
        binding.codeEntry.setCodeInputListener(object: CodeEntryEditText.CodeInputListener {
            override fun onCodeEntered(code: String) {
                viewModel.verifyCode(code)
                hideKeyboard()
            }

            override fun onCodeCleared() {
                binding.apply {
                    textErrorCode.setGone()
                    codeEntry.setCodeState(CodeState.Entry)
                }
            }

            override fun onFirstDigitEntered() {
                viewModel.trackClickedOnCodeField()
            }
        })
        binding.helpText.setOnClickListener { onResendCodeClick(it) }
        binding.errorText.setOnClickListener { onContinueClick(it) }
        binding.timerText.setOnClickListener { onSkipClick(it) }

        // The observers are tied to viewLifecycleOwner, so they stop with the view; each value is
        // cast to UIState before it is dispatched.
        viewModel.codeVerificationResult.observe(viewLifecycleOwner) { handleCodeState(it as UIState) }
        viewModel.verifyEmailResult.observe(viewLifecycleOwner) { handleVerifyState(it as UIState) }
        viewModel.resendCodeResult.observe(viewLifecycleOwner) { handleResendState(it as UIState) }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOnboardingEmailVerificationBinding {
        return FragmentOnboardingEmailVerificationBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on recreation; a fresh instance keeps the values set by newInstance.
        if (savedInstanceState != null) {
            step = savedInstanceState.getInt("step")
            maxSteps = savedInstanceState.getInt("max_steps")
        }
    }

    override fun onDestroyView() {
        binding.toolbar.detachActionBar(activity)
        // Cancelling the timer stops onTick and onFinish from touching binding after the view is
        // gone.
        resendTimer?.cancel()
        resendTimer = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.apply {
            // These keys must match the ones read in onCreate.
            putInt("step", step)
            putInt("max_steps", maxSteps)
        }
        super.onSaveInstanceState(outState)

    }

}
