package org.pelnenex.android.activity.home.customviews.cryptobottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.base.BaseBottomSheetDialogFragmentV2
import org.pelnenex.android.activity.databinding.WelcomeToCryptotwitsLayoutBinding

/**
 * Static welcome sheet with four feature rows. It takes no arguments, so there is nothing to carry
 * across recreation.
 */
class CryptoWelcomeBottomSheetDialog : BaseBottomSheetDialogFragmentV2<WelcomeToCryptotwitsLayoutBinding>() {

    /**
     * Called when the view is ready to be configured.
     * Sets up the content for each feature item in the welcome screen.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // The context is null when the fragment is not attached. In that case every row keeps
        // whatever the layout inflated.
        val currentContext = context
        if (currentContext != null) {
            // Configure the first feature item
            binding.itemOne.apply {
                bodyText.text = currentContext.getString(R.string.watchlists_description)
                titleText.text = currentContext.getString(R.string.default_watchlist)
                // requireContext cannot throw here because the context was already checked
                // non-null. It returns the same object as currentContext.
                iconImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_list_dots
                    )
                )
            }

            // Configure the second feature item
            binding.itemTwo.apply {
                bodyText.text = currentContext.getString(R.string.smart_search_description)
                titleText.text = currentContext.getString(R.string.smart_search)
                iconImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_magnifying
                    )
                )
            }

            // Configure the third feature item
            binding.itemThree.apply {
                bodyText.text = currentContext.getString(R.string.tap_for_details_description)
                titleText.text = currentContext.getString(R.string.tap_for_details)
                iconImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_chart_line_up
                    )
                )
            }

            // Configure the fourth feature item
            binding.itemFour.apply {
                bodyText.text = currentContext.getString(R.string.special_promotions_description)
                titleText.text = currentContext.getString(R.string.special_promotions)
                iconImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_calendar
                    )
                )
            }
        }
    }

    /**
     * Creates and returns the view binding for this dialog fragment.
     * Part of the ViewBinding setup in the fragment lifecycle.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WelcomeToCryptotwitsLayoutBinding {
        // The view is not attached to the container here, because the fragment attaches it itself.
        return WelcomeToCryptotwitsLayoutBinding.inflate(inflater, container, false)
    }

    companion object {
        /**
         * Creates a new instance of the CryptoWelcomeBottomSheetDialog.
         * Simple factory method with no arguments needed for this dialog.
         *
         * @return A new CryptoWelcomeBottomSheetDialog instance
         */
        fun newInstance() = CryptoWelcomeBottomSheetDialog()
    }
}
