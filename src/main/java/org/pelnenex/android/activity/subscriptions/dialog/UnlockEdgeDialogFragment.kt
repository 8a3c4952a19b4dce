/*
 * Shows a rounded dialog with a gradient title and two buttons, and reports which button was
 * pressed to the FragmentManager that hosts it. Both click paths dismiss the dialog and then send
 * a fragment result under UNLOCK_EDGE_KEY. Its string value is either UNLOCK_EDGE_RESULT_UNLOCK or
 * UNLOCK_EDGE_RESULT_DISMISS. A caller must register a listener for that key on the same
 * FragmentManager it shows the dialog with. Closing the dialog any other way, such as back or an
 * outside tap, sends no result.
 */
package org.pelnenex.android.activity.subscriptions.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.FragmentUnlockEdgeDialogBinding
import org.pelnenex.android.activity.util.viewbinding.viewBinding

class UnlockEdgeDialogFragment : DialogFragment(R.layout.fragment_unlock_edge_dialog) {

    private val binding by viewBinding(FragmentUnlockEdgeDialogBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set round border
        dialog?.window?.setBackgroundDrawableResource(R.drawable.rounded_border_grey)


        binding.apply {
            // Passes color resource ids, not resolved color values, as the gradient parameters.
            titleText.setGradientParameters(
                intArrayOf(
                    R.color.st_accent_blue,
                    R.color.st_accent_blue_light
                )
            )
            firstButton.setOnClickListener {
                onUnlockClick(this@UnlockEdgeDialogFragment, it)
            }
            secondButton.setOnClickListener {
                onDismissClick(this@UnlockEdgeDialogFragment, it)
            }
        }
    }

    /**
     * The key names the result channel and is also the bundle key. The two RESULT constants are
     * the only values stored under it.
     */
    companion object {
        const val UNLOCK_EDGE_KEY = "unlockEdgeKeyResult"
        const val UNLOCK_EDGE_RESULT_UNLOCK = "unlockEdgeResultUnlock"
        const val UNLOCK_EDGE_RESULT_DISMISS = "unlockEdgeResultDismiss"

        fun newInstance(): UnlockEdgeDialogFragment {
            return UnlockEdgeDialogFragment()
        }

        /**
         * Triggered when the user presses "Unlock Edge"
         */
        @JvmStatic
        private fun onUnlockClick(fragment: UnlockEdgeDialogFragment, view: View?) {
            fragment.dismiss()

            // Return data to previous fragment
            val resultBundle = Bundle()
            resultBundle.putString(UNLOCK_EDGE_KEY, UNLOCK_EDGE_RESULT_UNLOCK)
            fragment.parentFragmentManager.setFragmentResult(UNLOCK_EDGE_KEY, resultBundle)
        }

        /**
         * Triggered when the user dismisses the dialog
         */
        @JvmStatic
        private fun onDismissClick(fragment: UnlockEdgeDialogFragment, view: View?) {
            fragment.dismiss()

            // Return data to previous fragment
            val resultBundle = Bundle()
            resultBundle.putString(UNLOCK_EDGE_KEY, UNLOCK_EDGE_RESULT_DISMISS)
            fragment.parentFragmentManager.setFragmentResult(UNLOCK_EDGE_KEY, resultBundle)
        }
    }
}
