/*
 * Shows a simple informational dialog about discussable content; its only action, the OK button,
 * closes it. The layout comes from the resource passed to the DialogFragment constructor.
 */
package org.pelnenex.android.activity.discussable.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.FragmentDiscussableInfoDialogBinding
import org.pelnenex.android.activity.util.viewbinding.viewBinding

class DiscussableInfoDialogFragment : DialogFragment(R.layout.fragment_discussable_info_dialog) {
    private val binding by viewBinding(FragmentDiscussableInfoDialogBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Uses safe calls because dialog is null when the fragment is not shown as a dialog; the
        // floating background replaces the default window background.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.background_floating)

        binding.okButton.setOnClickListener { dismiss() }
    }

    companion object {
        fun newInstance(): DiscussableInfoDialogFragment {
            return DiscussableInfoDialogFragment()
        }
    }
}
