/*
 * Shows a popup asking the user to verify their email and lets them request a verification email.
 * newInstance packs the popup type, action title and email into the arguments bundle, and
 * onViewCreated reads them back to choose the custom or default wording. Tapping send hides both
 * buttons, shows progress and asks the view model to send the email. Each state the view model
 * then publishes hides the progress, shows a success or error toast and dismisses the popup.
 */
package org.pelnenex.android.activity.account.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.account.uistate.EmailVerificationPopupType
import org.pelnenex.android.activity.account.uistate.EmailVerificationUiState
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.util.extensions.showFragmentToast

@AndroidEntryPoint
class EmailVerifyPopupFragment : Hilt_EmailVerifyPopupFragment() {
    private val viewModel by viewModels<EmailVerifyPopupViewModel>()
    /**
     * Each value is read lazily from the arguments and is null when there are no arguments or the
     * key is missing. LazyThreadSafetyMode.NONE relies on these being read only from the main
     * thread.
     */
    private val popupType by lazy(LazyThreadSafetyMode.NONE) { arguments?.get(EXTRA_POPUP_TYPE) as String? }
    private val actionTitle by lazy(LazyThreadSafetyMode.NONE) { arguments?.get(EXTRA_ACTION_TITLE) as String? }
    private val userEmail by lazy(LazyThreadSafetyMode.NONE) { arguments?.get(EXTRA_USER_EMAIL) as String? }

    companion object {
        private const val EXTRA_POPUP_TYPE = "popupType"
        private const val EXTRA_ACTION_TITLE = "actionTitle"
        private const val EXTRA_USER_EMAIL = "userEmail"

        fun newInstance(
            popupType: EmailVerificationPopupType = EmailVerificationPopupType.DefaultType,
            actionTitle: String? = null,
            userEmail: String
        ): EmailVerifyPopupFragment {
            val fragment = EmailVerifyPopupFragment()
            fragment.arguments = bundleOf(
                Pair(EXTRA_ACTION_TITLE, actionTitle),
                Pair(EXTRA_USER_EMAIL, userEmail),
                Pair(EXTRA_POPUP_TYPE, popupType.type),
            )
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any other value, including a null type, gets the default wording. Only the custom title
        // is formatted with the action title and the email.
        if (popupType == EmailVerificationPopupType.CustomType.type) {
            binding.message.setText(getString(R.string.verify_email_custom_message))
            binding.title.setText(getString(R.string.verify_email_title, actionTitle, userEmail))
        } else {
            binding.message.setText(getString(R.string.verify_email_default_message))
            binding.title.setText(getString(R.string.notfications))
        }
        binding.neutralButton.text = getString(R.string.send_verification)
        binding.positiveButton.text = getString(R.string.got_it)
        binding.neutralButton.setOnClickListener(::onSendClick)
        binding.positiveButton.setOnClickListener(::onCancelClick)
        viewModel.verificationResult.observe(viewLifecycleOwner, ::onUiStateChanged)
    }

    private fun onSendClick(view: View) {
        binding.progressBar.show()
        // INVISIBLE rather than gone keeps the buttons' space, so the layout does not shift while
        // progress shows. The buttons are not restored because any result dismisses the popup.
        binding.neutralButton.visibility = View.INVISIBLE
        binding.positiveButton.visibility = View.INVISIBLE
        viewModel.sendVerificationEmail()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onUiStateChanged(state: UIState) {
        binding.progressBar.setGone()
        // Every state other than EmailVerificationSuccess is reported with the generic error
        // message.
        if (state is EmailVerificationUiState.EmailVerificationSuccess) {
            showFragmentToast(getString(R.string.email_verification_toast_success))
        } else {
            showFragmentToast(getString(R.string.defaultErrorMsg))
        }
        dismiss()
    }
}
