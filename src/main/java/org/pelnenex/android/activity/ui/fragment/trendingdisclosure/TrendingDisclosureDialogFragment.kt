/*
 * Shows a dialog with a transparent window background and two clickable views: button just closes
 * it, while thirdText closes it and then opens the terms. Opening the terms goes to an external
 * browser when the factory flag is true, otherwise to the host MainActivity. The flag stays false
 * unless set through newInstance. onCreateView must set up the binding before onViewCreated
 * attaches the listeners.
 */
package org.pelnenex.android.activity.ui.fragment.trendingdisclosure

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.databinding.DialogFragmentTrendingDisclosureBinding
import org.pelnenex.android.activity.util.extensions.openBrowser

class TrendingDisclosureDialogFragment : DialogFragment(R.layout.dialog_fragment_trending_disclosure) {

    private lateinit var binding: DialogFragmentTrendingDisclosureBinding
    private var navigateToTermsLink = false

    /**
     * A transparent window background means only the inflated layout draws what the user sees
     * behind the content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding has to be assigned here, because bindClickListeners reads this lateinit
        // field from onViewCreated.
        binding = DialogFragmentTrendingDisclosureBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.apply {
            button.setOnClickListener(::dismissOnClick)
            thirdText.setOnClickListener(::onPrimaryActionClick)
        }
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    private fun onPrimaryActionClick(view: View) = onPrimaryAction()

    /**
     * Both branches dismiss first. If the host is not a MainActivity, the safe cast yields null
     * and the dialog only closes.
     */
    private fun onPrimaryAction() {
        if (navigateToTermsLink) {
            dismiss()
            openBrowser(getString(R.string.st_link_terms), getString(R.string.path_terms))
        } else {
            dismiss()
            (activity as? MainActivity)?.openTermsRules()
        }
    }

    companion object {
        /**
         * Pass true to open the terms link in a browser, or false to hand off to
         * MainActivity.openTermsRules.
         */
        fun newInstance(navigateToTermsLink: Boolean): TrendingDisclosureDialogFragment {
            return TrendingDisclosureDialogFragment().apply {
                this.navigateToTermsLink = navigateToTermsLink
            }
        }
    }
}
