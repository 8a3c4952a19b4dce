/*
 * Shows a full-screen dialog at the top of the window that cannot be cancelled, and whose two
 * buttons report the user's choice to the activity-scoped PromoteStreamViewModel before closing.
 */
package org.pelnenex.android.activity.promotestream

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.PromoteStreamDialogBinding
import org.pelnenex.android.activity.promotestream.viewmodel.PromoteStreamViewModel

class PromoteStreamDialogFragment : DialogFragment() {

    override fun getTheme() = R.style.FullScreenDialogTheme

    lateinit var binding: PromoteStreamDialogBinding

    /**
     * Scoped to the host activity, so the dialog talks to the same view model instance the
     * activity uses.
     */
    private val viewModel: PromoteStreamViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With cancelable off, the back button and outside taps leave the dialog open, so only the
        // two buttons below can close it.
        isCancelable = false
        dialog?.window?.setGravity(Gravity.TOP)

        binding = PromoteStreamDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each button notifies the view model before calling dismiss, so the choice is recorded
        // even though the dialog closes right away.
        binding.cancelButton.setOnClickListener {
            viewModel.onDoLaterPressed()
            dismiss()
        }

        binding.confirmButton.setOnClickListener {
            viewModel.onPromotionAccepted()
            dismiss()
        }
    }

}
