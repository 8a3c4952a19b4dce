package org.pelnenex.android.activity.home.customviews.cryptobottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.pelnenex.android.activity.base.BaseBottomSheetDialogFragmentV2
import org.pelnenex.android.activity.databinding.HomeCryptoBottomSheetLayoutBinding
import org.pelnenex.android.activity.util.extensions.hide

/**
 * Bottom sheet for choosing between the Pelnenex and Cryptotwits themes. The choice goes back to
 * the parent through a fragment result under the key "switchTheme". The sheet does not apply the
 * theme itself.
 */
class CryptoBottomSheetDialog :
    BaseBottomSheetDialogFragmentV2<HomeCryptoBottomSheetLayoutBinding>() {

    /**
     * Flag to indicate if the UI should be in Cryptotwits mode.
     * This determines which theme option is pre-selected with the checkbox icon.
     */
    private var cryptotwitsMode: Boolean = false

    companion object {
        /**
         * Creates a new instance of CryptoBottomSheetDialog with the given mode.
         *
         * @param isCryptotwitsMode True to show Cryptotwits as the active/selected theme, false for Pelnenex
         * @return A new CryptoBottomSheetDialog instance
         */
        fun newInstance(isCryptotwitsMode: Boolean): CryptoBottomSheetDialog =
            CryptoBottomSheetDialog().apply {
                // This field alone would be lost when the fragment is recreated. The Bundle below
                // keeps the mode, and onViewReady reads it back from arguments.
                cryptotwitsMode = isCryptotwitsMode

                val bundle = Bundle()
                // This key must match the one read in onViewReady. If it does not, the mode
                // silently falls back to Pelnenex.
                bundle.putBoolean("isCryptotwitsMode", isCryptotwitsMode)
                arguments = bundle
            }

        /**
         * Handles the click event for switching to Pelnenex theme.
         * Sends a fragment result to notify the parent fragment about the theme change
         * and dismisses the dialog.
         *
         * @param view The clicked view
         */
        private fun CryptoBottomSheetDialog.onSwitchToPelnenexClick(view: View) {
            // parentFragmentManager throws IllegalStateException when the fragment is not
            // attached, so a late click is dropped here.
            if (!isAdded || isDetached) return
            val result = Bundle().apply {
                putString("switchTheme", "switchToPelnenexMode")
            }
            // The request key and the bundle key are both "switchTheme". The parent tells the two
            // modes apart by the bundle value.
            parentFragmentManager.setFragmentResult("switchTheme", result)
            // Allowing state loss keeps this dismiss from throwing if the click lands after the
            // host has saved its state.
            dismissAllowingStateLoss()
        }

        /**
         * Handles the click event for switching to Cryptotwits theme.
         * Sends a fragment result to notify the parent fragment about the theme change.
         *
         * @param view The clicked view
         */
        private fun CryptoBottomSheetDialog.onSwitchToCryptotwitsClick(view: View) {
            if (!isAdded || isDetached) return
            val result = Bundle().apply {
                putString("switchTheme", "switchToCryptotwitsMode")
            }
            parentFragmentManager.setFragmentResult("switchTheme", result)
        }
    }

    /**
     * Clears click listeners from menu items.
     * Called during cleanup operations.
     */
    private fun clearClickListeners() {
        binding.rowFour.setOnClickListener(null)
        binding.rowTwo.setOnClickListener(null)
    }

    /**
     * Lifecycle method called when the fragment is being destroyed.
     * Cleans up click listeners before proceeding with standard destruction.
     */
    override fun onDestroy() {
        clearClickListeners()
        super.onDestroy()
    }

    /**
     * Lifecycle method called when the view is being destroyed.
     * Cleans up click listeners before proceeding with standard view destruction.
     */
    override fun onDestroyView() {
        clearClickListeners()
        super.onDestroyView()
    }

    /**
     * Lifecycle method called when the dialog is being dismissed.
     * Cleans up click listeners before proceeding with standard dismissal.
     *
     * @param dialog The dialog being dismissed
     */
    override fun onDismiss(dialog: DialogInterface) {
        clearClickListeners()
        super.onDismiss(dialog)
    }

    /**
     * Called when the view is ready to be configured.
     * Sets up click listeners for theme options and configures initial UI state
     * based on the current mode (Cryptotwits or Pelnenex).
     *
     * @param view The inflated view
     * @param savedInstanceState The saved instance state
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // A restored sheet closes itself instead of rebuilding its state. Its listeners are then
        // never set.
        if (savedInstanceState != null) {
            // When the view is created from the saved instance state, just dismiss the dialog.
            dismissAllowingStateLoss()
            return
        }
        // When the argument is missing, the mode defaults to Pelnenex (false).
        cryptotwitsMode = arguments?.getBoolean("isCryptotwitsMode") ?: false

        // Set up click listener for Pelnenex theme option
        binding.rowFour.setOnClickListener {
            onSwitchToPelnenexClick(it)
        }

        // Set up click listener for Cryptotwits theme option
        binding.rowTwo.setOnClickListener {
            onSwitchToCryptotwitsClick(it)
        }

        // Update UI based on current mode - hide the unselected mode's checkbox
        if (cryptotwitsMode) {
            binding.pelnenexExperienceCheckbox.hide()
        } else {
            binding.cryptotwitsExperienceCheckbox.hide()
        }
    }

    /**
     * Creates and returns the view binding for this dialog fragment.
     * Part of the ViewBinding setup in the fragment lifecycle.
     *
     * @param inflater The layout inflater
     * @param container The parent view (can be null)
     * @return The inflated view binding
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HomeCryptoBottomSheetLayoutBinding {
        // The view is not attached to the container here, because the fragment attaches it itself.
        return HomeCryptoBottomSheetLayoutBinding.inflate(inflater, container, false)
    }
}
