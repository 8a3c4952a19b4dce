/*
 * Shows a bottom sheet that explains a symbol's trending rank, using a TrendingRankDomain
 * parcelable and a crypto-theme flag that newInstance packs into the fragment arguments. On first
 * creation, onCreate copies both values into the view model, and later calls read them back from
 * there. onStart opens the sheet fully expanded. onViewReady logs an open event, fills the bound
 * views from the stored data and wires both buttons. The secondary button dismisses the sheet,
 * logs a CTA event and publishes one of two fragment results, chosen by showViewallTrending.
 */
package org.pelnenex.android.activity.symbol.whytrending

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import org.pelnenex.android.activity.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import org.pelnenex.android.activity.databinding.FragmentWhyItIsTrendingBinding
import org.pelnenex.android.activity.symbol.whytrending.analytics.WhyItsTrendingContext
import org.pelnenex.android.activity.symbol.whytrending.analytics.WhyItsTrendingEvent
import org.pelnenex.android.activity.symbol.whytrending.domain.TrendingRankDomain
import org.pelnenex.android.activity.symbol.whytrending.viewmodel.WhyItsTrendingViewmodel
import org.pelnenex.android.activity.util.extensions.hide

@AndroidEntryPoint
class WhyTrendingBottomDialogFragment :
    Hilt_WhyTrendingBottomDialogFragment<FragmentWhyItIsTrendingBinding>() {

    private val viewModel: WhyItsTrendingViewmodel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are copied only when there is no saved state, so a recreated fragment uses the
        // values its view model already holds.
        if (savedInstanceState == null) {
            // API 33 (TIRAMISU) added the typed getParcelable. Older versions use the untyped call
            // with a safe cast, so a value of another type becomes null instead of throwing.
            val trendingData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable("TRENDING_RANK_DATA", TrendingRankDomain::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<Parcelable>("TRENDING_RANK_DATA") as? TrendingRankDomain
            }

            // This can be null if the argument is absent. onViewReady then skips both the tracking
            // call and all view binding.
            viewModel.setTrendingRankData(trendingData)
            // Missing arguments or a missing key both fall back to false.
            viewModel.setCryptoThemeEnabled(arguments?.getBoolean("IS_CRYPTO_THEME_ENABLED") ?: false)
        }
    }

    override fun onStart() {
        super.onStart()

        // first get the dialog
        dialog?.let { dlgCtx ->
            // second get the bottom sheet and set the behavior
            dlgCtx.findViewById<View?>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
                // The sheet opens fully expanded. Skipping the collapsed state means a downward
                // drag hides it rather than stopping at the peek height.
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                sheetBehavior.skipCollapsed = true
            }
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {

        // The open event is logged with a null context every time onViewReady runs with data
        // present.
        viewModel.getTrendingRankData()?.let {
            viewModel.trackWhyItsTrendingEvent(
                trendingRankDomain = it,
                event = WhyItsTrendingEvent.OPEN_WHY_ITS_TRENDING,
                context = null
            )
        }

        viewModel.getTrendingRankData()?.let { data ->
            with(binding) {
                titleText.text = getString(R.string.trending_rank_position, (data.symbolRank))
                // The rank text is assigned first, and the title is then hidden when
                // hideTrendingRank is set.
                if(data.hideTrendingRank) {
                    titleText.hide()
                }
                countText.text = data.summary
                secondaryButton.text = getString(data.buttontextRes)
                timeText.text = getString(R.string.trending_since_time, data.time)
                bodyText.text = data.symbolDomain.companyName

                // The crypto theme uses the trend-down icon, and every other case uses trend-up.
                if (viewModel.isCryptoThemeEnabled()) {
                    trendIcon.setImageResource(R.drawable.ic_trend_down)
                } else {
                    trendIcon.setImageResource(R.drawable.ic_trend_up)
                }

                primaryButton.setOnClickListener {
                    // This dismisses without throwing if the fragment's state has already been
                    // saved.
                    dismissAllowingStateLoss()
                }
                secondaryButton.setOnClickListener {
                    dismissAllowingStateLoss()
                    // Both branches log the same CTA event. They differ only in the tracking
                    // context and the result key the host listens for. The result bundles are
                    // empty, so only the key carries meaning.
                    if(data.showViewallTrending) {
                        viewModel.trackWhyItsTrendingEvent(
                            trendingRankDomain = data,
                            event = WhyItsTrendingEvent.WHY_ITS_TREDNING_CTA,
                            context = WhyItsTrendingContext.VIEW_ALL_TRENDING
                        )
                        setFragmentResult("VIEW_ALL_CLICKED", bundleOf())
                    } else {
                        viewModel.trackWhyItsTrendingEvent(
                            trendingRankDomain = data,
                            event = WhyItsTrendingEvent.WHY_ITS_TREDNING_CTA,
                            context = WhyItsTrendingContext.SHARE_YOUR_THOUGHTS
                        )
                        setFragmentResult("SHARE_YOUR_THOUGHTS_CLICKED", bundleOf())
                    }

                }
            }
        }

    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWhyItIsTrendingBinding {
        // attachToParent is false, so the inflated view is returned without being added to the
        // container here.
        return FragmentWhyItIsTrendingBinding.inflate(layoutInflater, container, false)
    }

    companion object {

        /**
         * The argument keys here must match the keys onCreate reads, or the data arrives as null
         * and false.
         */
        fun newInstance(
            trendingRankDomain: TrendingRankDomain,
            isCryptoThemeEnabled: Boolean
        ) = WhyTrendingBottomDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("TRENDING_RANK_DATA", trendingRankDomain)
                putBoolean("IS_CRYPTO_THEME_ENABLED", isCryptoThemeEnabled)
            }
        }
    }
}
