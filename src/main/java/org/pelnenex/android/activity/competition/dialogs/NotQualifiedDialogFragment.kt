/*
 * Shows the steps a user must take to qualify for a competition and turns taps on them into
 * results for the caller. onViewCreated wires the buttons. Tapping the first step row posts "KYC"
 * and tapping the third posts "TRANSFER", both under the "NotQualifiedResult" key and bundle key,
 * after dismissing. The dismiss button closes the dialog without a result. showQualifications
 * fills the steps view with data and optional actions supplied by the caller.
 */
package org.pelnenex.android.activity.competition.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.competition.model.CompetitionQualifications
import org.pelnenex.android.activity.databinding.DialogNotQualifiedBinding
import org.pelnenex.android.activity.util.viewbinding.viewBinding

/**
 * Warning fragment with title, list of steps to become qualified
 * for a competition, and clickable views to indicate which action to take.
 *
 * As return, it indicates the action that should be performed on the caller.
 */
class NotQualifiedDialogFragment : DialogFragment(R.layout.dialog_not_qualified) {

    companion object {
        fun newInstance(): NotQualifiedDialogFragment = NotQualifiedDialogFragment()
    }

    private val binding: DialogNotQualifiedBinding by viewBinding(DialogNotQualifiedBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.popup_rounded)

        binding.apply {
            // Dismiss
            dismissButton.setOnClickListener {
                dismiss()
            }

            // KYC
            qualificationsView.binding.layoutOne.setOnClickListener {
                dismiss()
                parentFragmentManager.setFragmentResult(
                    "NotQualifiedResult",
                    Bundle().apply { putString("NotQualifiedResult", "KYC") }
                )
            }

            qualificationsView.binding.layoutThree.setOnClickListener {
                dismiss()
                parentFragmentManager.setFragmentResult(
                    "NotQualifiedResult",
                    Bundle().apply { putString("NotQualifiedResult", "TRANSFER") }
                )
            }
        }
    }

    /**
     * This touches the view binding, so it can run only once the fragment's view exists, that is,
     * from onViewCreated onward. Both actions are nullable and are passed on unchanged to the
     * qualifications view.
     */
    fun showQualifications(
        qualifications: CompetitionQualifications,
        accountAction: (() -> Unit)?,
        amountAction: (() -> Unit)?
    ) {
        binding.qualificationsView.setQualifications(qualifications, accountAction, amountAction)
    }
}
