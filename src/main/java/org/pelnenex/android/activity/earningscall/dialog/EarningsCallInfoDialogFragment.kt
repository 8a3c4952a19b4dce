/*
 * Shows an informational dialog from a fixed layout, gives its window a bordered background once
 * the view exists, and dismisses itself when the close button is tapped.
 */
package org.pelnenex.android.activity.earningscall.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.FragmentEarningsCallInfoDialogBinding
import org.pelnenex.android.activity.util.viewbinding.viewBinding

class EarningsCallInfoDialogFragment : DialogFragment(R.layout.fragment_earnings_call_info_dialog) {

    companion object

    private val binding by viewBinding(FragmentEarningsCallInfoDialogBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dialog is null when the fragment is not shown as a dialog, and the safe calls then skip
        // the styling.
        dialog?.window?.setBackgroundDrawableResource(
            R.drawable.dialog_bordered_background
        )

        binding.closeButton.setOnClickListener { dismiss() }
    }
}
