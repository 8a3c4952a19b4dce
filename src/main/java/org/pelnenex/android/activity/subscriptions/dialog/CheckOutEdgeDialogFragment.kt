package org.pelnenex.android.activity.subscriptions.dialog

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.base.BaseDialogFragment
import org.pelnenex.android.activity.util.extensions.setGone

/**
 * Dialog that displays the message and title - asking the user if he want to checkout the Edge account
 * #Options: user press "NO, THANKS" or "CHECK IT OUT"
 */
class CheckOutEdgeDialogFragment : BaseDialogFragment() {

    /**
     * Reuses the base dialog layout: hides the icon and second negative button, and wires the
     * neutral and positive buttons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an attached context, the base layout keeps its defaults and no listeners are
        // set.
        val context = context ?: return

        binding.apply {
            icon.setGone()
            message.text = context.getString(R.string.subscriptions_edge_dialog_description)
            title.text = context.getString(R.string.subscriptions_edge_dialog_title)
            negativeButton.setGone()
            neutralButton.apply {
                background = ContextCompat.getDrawable(requireContext(), R.drawable.btn_grey_round_corner_ripple)
                // Clearing the tint lets the grey ripple drawable show its own colours.
                backgroundTintList = null
                text = context.getString(R.string.static_no_thanks)
                // "No thanks" reports false under CHECK_OUT_EDGE_RESULT_KEY.
                setOnClickListener {
                    onNegativeClick(this@CheckOutEdgeDialogFragment, it)
                }
            }
            positiveButton.apply {
                text = context.getString(R.string.static_checkout)
                // "Checkout" reports true under CHECK_OUT_EDGE_RESULT_KEY.
                setOnClickListener {
                    onPositiveClick(this@CheckOutEdgeDialogFragment, it)
                }
            }
        }
    }

    companion object {
        /**
         * Serves as both the fragment result request key and the boolean's key inside the bundle.
         */
        const val CHECK_OUT_EDGE_RESULT_KEY = "CheckOutEdgeResult"

        fun newInstance(): CheckOutEdgeDialogFragment {
            return CheckOutEdgeDialogFragment()
        }

        /**
         * Triggered when the user taps "Checkout"
         */
        @JvmStatic
        private fun onPositiveClick(
            fragment: CheckOutEdgeDialogFragment,
            view: View?
        ) {
            fragment.dismiss()

            // Return data to previous fragment
            val resultBundle = Bundle()
            resultBundle.putBoolean(CHECK_OUT_EDGE_RESULT_KEY, true)
            // Only the parent fragment manager receives this result, so the listener must be
            // registered there.
            fragment.parentFragmentManager.setFragmentResult(CHECK_OUT_EDGE_RESULT_KEY, resultBundle)
        }

        /**
         * Triggered when the user presses "No, Thanks"
         */
        @JvmStatic
        private fun onNegativeClick(
            fragment: CheckOutEdgeDialogFragment,
            view: View?
        ) {
            fragment.dismiss()

            // Return data to previous fragment
            val resultBundle = Bundle()
            resultBundle.putBoolean(CHECK_OUT_EDGE_RESULT_KEY, false)
            fragment.parentFragmentManager.setFragmentResult(CHECK_OUT_EDGE_RESULT_KEY, resultBundle)
        }
    }
}
