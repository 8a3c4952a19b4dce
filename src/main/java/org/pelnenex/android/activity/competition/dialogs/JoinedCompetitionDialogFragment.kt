/*
 * Confirms that the user has joined a competition and offers two ways out. The rules button
 * dismisses the dialog and posts "Rules" to the parent fragment manager under "JoinedResultKey".
 * The dismiss button only closes the dialog and posts no result, so a listener hears nothing in
 * that case.
 */
package org.pelnenex.android.activity.competition.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.DialogJoinedCompetitionBinding
import org.pelnenex.android.activity.util.viewbinding.viewBinding

class JoinedCompetitionDialogFragment : DialogFragment(R.layout.dialog_joined_competition) {

    companion object {
        fun newInstance(): JoinedCompetitionDialogFragment = JoinedCompetitionDialogFragment()
    }

    private val binding: DialogJoinedCompetitionBinding by viewBinding(DialogJoinedCompetitionBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.popup_rounded)

        binding.apply {
            // Rules
            rulesButton.setOnClickListener {
                dismiss()
                // The same string is both the result key and the bundle key, so the caller's
                // listener reads "Rules" from the bundle with the key it registered.
                parentFragmentManager.setFragmentResult(
                    "JoinedResultKey",
                    Bundle().apply { putString("JoinedResultKey", "Rules") }
                )
            }

            // Dismiss
            dismissButton.setOnClickListener { dismiss() }
        }
    }
}
