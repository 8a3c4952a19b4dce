/*
 * Shows a bottom sheet that explains the company-representative badge for a symbol. newInstance
 * stores location, badge-click source and symbol name in the fragment arguments, and onViewCreated
 * reads them back. onViewCreated logs an analytics event, then fills the shared bottom-sheet
 * layout. A feature flag decides whether the sheet offers a learn-more link that opens the help
 * centre or only a single dismiss button. createBinding must run before onViewCreated, because the
 * binding it stores is used there.
 */
package org.pelnenex.android.activity.representativeBadge.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.AndroidEntryPoint
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.FragmentBaseBottomSheetDialogBinding
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import org.pelnenex.android.activity.representativeBadge.usecase.RepresentativeAnalyticsProperties
import org.pelnenex.android.activity.util.extensions.openBrowser

@AndroidEntryPoint
@Deprecated("")
class CompanyRepresentativeBottomSheetFragment :
    Hilt_CompanyRepresentativeBottomSheetFragment() {
    /**
     * The view model is scoped to this fragment through viewModels() and handles analytics
     * tracking.
     */
    private val viewModel: RepresentativeViewModel by viewModels()
    /**
     * This is assigned only in createBinding. Touching it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBaseBottomSheetDialogBinding
    private var location: String? = null
    private var symbolName: String? = null
    /**
     * Stays false when there are no arguments or the key is missing, so the event is then tagged
     * as OFFICIAL_COPY.
     */
    private var isBadgeClicked = false

    @SuppressLint("StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With null arguments all three fields keep their defaults. Tracking is then skipped, and
        // a null symbolName is formatted into the content string as "null".
        arguments?.let {
            location = it.getString(KEY_LOCATION)
            symbolName = it.getString(KEY_SYMBOL_NAME)
            isBadgeClicked = it.getBoolean(KEY_BADGE_CLICKED, false)
        }

        // An event is tracked only when a location was supplied. The source is the BADGE value if
        // the sheet was opened from the badge, otherwise OFFICIAL_COPY.
        location?.let {
            viewModel.trackRepresentativeClick(
                if (isBadgeClicked) RepresentativeAnalyticsProperties.BADGE.value else RepresentativeAnalyticsProperties.OFFICIAL_COPY.value,
                it
            )
        }
        // Texts are set through context?, so they become null if the fragment is detached.
        binding.leftText.text = context?.getString(R.string.representative_badge_heading)
        binding.rightText.text =
            context?.getString(R.string.representative_badge_content, symbolName)
        binding.icon.setImageResource(R.drawable.ic_official_post_icon)
        binding.icon.visibility = View.VISIBLE

        // With the flag on, subtitle is the learn-more link and title is the OK button. With it
        // off, subtitle becomes the only OK button and title is hidden.
        if (FeatureFlagManager.instance.companyRepresentativeLearnMoreEnabled) {
            binding.subtitle.text =
                context?.getString(R.string.text_showmore_from_company_inverted)
            binding.title.text = context?.getString(R.string.representative_badge_ok_caps)
            binding.subtitle.setOnClickListener(::onReportClicked)
            binding.title.setOnClickListener(::onCancelClicked)
        } else {
            binding.subtitle.text =
                context?.getString(R.string.representative_badge_ok_caps)
            binding.title.visibility = View.GONE
            binding.subtitle.setOnClickListener(::dismissOnClick)
        }
    }

    companion object {
        /**
         * The bundle keys must match the ones read in onViewCreated. They are private, so this
         * factory is the only way to supply them.
         */
        fun newInstance(
            location: String,
            isBadgeClicked: Boolean,
            symbolName: String
        ): CompanyRepresentativeBottomSheetFragment {
            return CompanyRepresentativeBottomSheetFragment().apply {
                this.arguments = bundleOf(
                    KEY_LOCATION to location,
                    KEY_BADGE_CLICKED to isBadgeClicked, KEY_SYMBOL_NAME to symbolName
                )
            }
        }

        private const val KEY_BADGE_CLICKED = "isBadgeClicked"
        private const val KEY_LOCATION = "location"
        private const val KEY_SYMBOL_NAME = "symbolName"
    }

    /**
     * The click is tracked before the browser opens, and the sheet is then dismissed. The view
     * argument is unused.
     */
    private fun onReportClicked(view: View) {
        viewModel.trackLearnMoreClicked()
        val url = getString(R.string.help_center_company_rep_url)
        openBrowser(url)
        dismiss()
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    /**
     * The inflated binding is stored for onViewCreated and also returned to the base class. It is
     * not attached to the container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        binding = FragmentBaseBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding
    }
}
