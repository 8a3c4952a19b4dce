/*
 * Bottom sheet that shows a title and a description passed in as strings. newInstance stores both
 * in the arguments bundle, and the lazy properties read them back, falling back to an empty string
 * when one is missing. A sheet recreated from saved state closes itself instead of rendering.
 */
package org.pelnenex.android.activity.symbol.crypto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.pelnenex.android.activity.base.BaseBottomSheetDialogFragmentV2
import org.pelnenex.android.activity.databinding.CryptoStatsInfoDialogBinding

class CryptoStatsInfoBottomSheetDialog : BaseBottomSheetDialogFragmentV2<CryptoStatsInfoDialogBinding>() {

    /**
     * Read on first use in onViewReady, after newInstance has set the arguments.
     */
    private val title: String by lazy { readTitleArg() }
    private val description: String by lazy { readDescriptionArg() }

    companion object {
        fun newInstance(title: String, description: String) =
            CryptoStatsInfoBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("description", description)
                }
            }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = CryptoStatsInfoDialogBinding.inflate(inflater, container, false)

    private fun readDescriptionArg(): String {
        return arguments?.getString("description") ?: ""
    }

    private fun readTitleArg(): String {
        return arguments?.getString("title") ?: ""
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // A restored sheet is dismissed at once rather than shown again after recreation.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        binding.messageText.text = description
        binding.titleText.text = title
        isCancelable = true
    }
}
