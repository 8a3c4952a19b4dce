/*
 * Shows a symbol's earnings screen: the latest result or a banner about an upcoming or recent
 * report, plus a tabbed history list. The fragment observes the view model's state and redraws
 * from each state it receives. Selecting a history tab asks the view model for new data, which
 * comes back as a tab-change state that swaps only the list contents. The history adapter and the
 * tab listener are attached when the first success state arrives and are detached in
 * onDestroyView. The symbol identifier is kept across recreation through the saved-state bundle.
 */
package org.pelnenex.android.activity.symbol.earnings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.FragmentEarningsBinding
import org.pelnenex.android.activity.symbol.earnings.adapter.EarningsHistoryAdapter
import org.pelnenex.android.activity.symbol.earnings.model.EarningsBanner
import org.pelnenex.android.activity.symbol.earnings.model.EarningsCallTime
import org.pelnenex.android.activity.symbol.earnings.model.EarningsDisplayData
import org.pelnenex.android.activity.symbol.earnings.model.EarningsLatestDataDomain
import org.pelnenex.android.activity.symbol.earnings.model.LaunchPDFListener
import org.pelnenex.android.activity.symbol.earnings.uistate.EarningsUiState
import org.pelnenex.android.activity.symbol.earnings.utils.EarningsHistoryListItemDecorations
import org.pelnenex.android.activity.symbol.earnings.viewmodel.EarningsViewModel
import org.pelnenex.android.activity.symbol.root.SymbolRootFragmentV2
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.util.launchPdfViewer
import timber.log.Timber

@AndroidEntryPoint
class EarningsFragment : Hilt_EarningsFragment<FragmentEarningsBinding>() {

    private val viewModel by viewModels<EarningsViewModel>()

    /**
     * Set only by newInstance or restored in onCreate, and passed to getEarningsData even when
     * null.
     */
    private var symbolMic: String? = null

    private var historyAdapter: EarningsHistoryAdapter? = null

    /**
     * Uses a weak reference so the listener does not keep the fragment alive. onDestroyView sets
     * this to null, and setUpHistoryUi creates a new one when the view is built again.
     */
    private var tabListener: TabLayout.OnTabSelectedListener? = TabChangeListenerImpl(WeakReference(this))

    private var pdfListenerCallback = LaunchPDFListenerCallback(WeakReference(this))

    @Inject
    lateinit var generalUtilsV2: GeneralUtilsV2

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEarningsBinding {
        return FragmentEarningsBinding.inflate(inflater, container, false)
    }

    private fun observeState() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is only touched while it exists.
        viewModel.state.observe(viewLifecycleOwner) { uiState ->
            when {
                uiState is UIState.Loading -> {
                    setLoading(true)
                }

                // A success state builds the history list from scratch with a new adapter,
                // decoration and tab listener, and hides the message label.
                uiState is EarningsUiState.EarningsSuccessUiState -> {
                    Timber.tag("EarningsFragment").i("EarningsSuccessUiState")
                    setLoading(false)
                    binding.label.setGone()
                    val earningsBanner = uiState.earningsBanner
                    renderEarnings(uiState.earningsLatestDataDomain, earningsBanner)
                    setUpHistoryUi(uiState.earningsHistory)
                }

                // Only replaces the history data in the existing adapter. If no success state has
                // been rendered yet, historyAdapter is null and the list stays unchanged.
                uiState is EarningsUiState.EarningsTabChangeUiState -> {
                    Timber.tag("EarningsFragment").i("EarningsTabChangeUiState")
                    setLoading(false)
                    val earningsBanner = uiState.earningsBanner
                    renderEarnings(uiState.earningsLatestDataDomain, earningsBanner)
                    updateHistory(uiState.earningsHistory)
                }

                // Matched by equality, so EarningsFailure is a single instance rather than a
                // class.
                uiState == EarningsUiState.EarningsFailure -> {
                    Timber.tag("EarningsFragment").i("EarningsFailure")
                    setLoading(false)
                    binding.epsLayout.root.setGone()
                    binding.label.show()
                    binding.historyLayout.root.setGone()
                }

                else -> {
                    // Any other state hides the banner and shows the label but leaves the history
                    // layout as it was.
                    Timber.tag("EarningsFragment").i("else")
                    setLoading(false)
                    binding.epsLayout.root.setGone()
                    binding.label.show()
                }
            }
        }
    }

    private fun renderEarnings(
        earningsLatestDataDomain: EarningsLatestDataDomain?,
        earningsBanner: EarningsBanner?
    ) {
        // Latest data takes priority. The banner is shown only when it is null, and when both are
        // null the banner layout is set to gone.
        earningsLatestDataDomain?.let {
            binding.latestView.apply {
                show()
                setDetails(earningsLatestDataDomain)
            }
            binding.epsLayout.root.hide()
        } ?: run {
            binding.latestView.hide()
            earningsBanner?.let {
                binding.epsLayout.apply {
                    root.show()
                    upcomingLatestEpsHeader.apply {
                        // bannerTitle is a string resource id, resolved here.
                        txtEpsEstimate.text = getString(earningsBanner.bannerTitle)
                        date.text = earningsBanner.earningsTime?.dateToDisplay
                        // The call-time row appears only when a time is known. Otherwise it is set
                        // to gone.
                        earningsBanner.earningsTime?.let { earningsTime ->
                            actualEps.apply {
                                show()
                                text = callTimeLabel(earningsTime.earningsCallTime)
                                earningsTime.prePostMarketIcon?.let {
                                    // The let yields whatever context?.apply returns, so a missing
                                    // context gives null just as a missing icon does.
                                    context?.apply {
                                        actualEps.setCompoundDrawablesWithIntrinsicBounds(
                                            ContextCompat.getDrawable(this, it), null, null, null
                                        )
                                    }
                                }.orElseCompute {
                                    // Clears any icon from an earlier render that had one.
                                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                                }
                            }
                        }.orElseCompute { actualEps.setGone() }
                    }
                    // The columns do not follow the numbering: 1 is estimated, 2 is period, 3 is
                    // reported and 4 is surprise.
                    epsTableValues.apply {
                        valueText2.text = earningsBanner.earningsDisplayData.period
                        valueText1.text = earningsBanner.earningsDisplayData.estimated
                        valueText3.text = earningsBanner.earningsDisplayData.reported
                        valueText4.text = earningsBanner.earningsDisplayData.surprise
                        resultLayout.setEarningsResult(
                            earningsBanner.earningsDisplayData.result
                        )
                    }
                }
            }.orElseCompute { binding.epsLayout.root.setGone() }
        }
    }

    /**
     * Runs on every success state, and each run replaces historyAdapter with a new one built from
     * this list.
     */
    private fun setUpHistoryUi(earningsHistory: List<EarningsDisplayData>) {
        Timber.tag("EarningsFragment").i("setUpEarningsHistoryUi")
        with(binding.historyLayout) {
            historyAdapter = EarningsHistoryAdapter(earningsHistory).also {
                historyList.adapter = it
            }
            historyList.addItemDecoration(
                EarningsHistoryListItemDecorations(
                    generalUtilsV2.dpToPixels(12f)
                )
            )
            (tabListener ?: TabChangeListenerImpl(WeakReference(this@EarningsFragment)).also { tabListener = it }).let {
                tabLayout.addOnTabSelectedListener(it)
            }
            root.show()
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // The parent's indicator is updated too, but only when the parent is a
        // SymbolRootFragmentV2.
        binding.waitIndicator.setWaiting(isLoading)
        (parentFragment as? SymbolRootFragmentV2)?.setLoading(isLoading)
    }

    private fun updateHistory(earningsHistoryList: List<EarningsDisplayData>) {
        Timber.tag("EarningsFragment").i("updateEarningsHistory")
        historyAdapter?.setEarningsHistory(earningsHistoryList)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        Timber.tag("EarningsFragment").i("onViewBinded")
        observeState()
        // The observer is registered before the fetch, so the states the fetch produces reach
        // observeState.
        viewModel.getEarningsData(symbolMic)
        binding.latestView.setPdfListener(pdfListenerCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag("EarningsFragment").i("onCreate")
        // Only restores on recreation. On first creation the value comes from newInstance.
        if (savedInstanceState != null) {
            symbolMic = savedInstanceState.getString(ARG_SYMBOL_MIC, null)
        }
    }

    override fun onDestroyView() {
        // The teardown runs before super.onDestroyView while the binding is still reachable. It
        // drops the listener and adapter references to the old view hierarchy.
        with(binding.historyLayout) {
            tabListener?.let {
                tabLayout.removeOnTabSelectedListener(it)
            }
            tabListener = null
            historyList.adapter = null
            historyAdapter = null
        }
        super.onDestroyView()
    }

    private fun callTimeLabel(earningsCallTime: EarningsCallTime?): String {
        // A null or unlisted call time gives an empty label.
        return when(earningsCallTime){
            EarningsCallTime.AFTER_MARKET -> getString(R.string.earnings_after_market_close)
            EarningsCallTime.BEFORE_MARKET -> getString(R.string.earnings_before_market_open)
            EarningsCallTime.DURING_MARKET -> getString(R.string.earnings_during_market)
            else -> ""
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Timber.tag("EarningsFragment").i("onSaveInstanceState")
        // This is the only way symbolMic survives recreation, because newInstance does not put it
        // into the fragment arguments.
        outState.putString(ARG_SYMBOL_MIC, symbolMic)
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val ARG_SYMBOL_MIC = "symbolMic"

        /**
         * The value is held in a plain field. A fragment the system recreates gets it back only
         * from the saved state.
         */
        fun newInstance(symbolMic: String?): EarningsFragment = EarningsFragment().apply {
            this.symbolMic = symbolMic
        }
    }

    class LaunchPDFListenerCallback(private val fragmentWeakRef: WeakReference<EarningsFragment>): LaunchPDFListener {
        override fun openPdf(pdfUrl: String) {
            // If the fragment has been collected, a null activity is passed to launchPdfViewer.
            launchPdfViewer(fragmentWeakRef.get()?.activity, pdfUrl)
        }

    }

    private class TabChangeListenerImpl(
        private val fragmentRef: WeakReference<EarningsFragment>
    ) : TabLayout.OnTabSelectedListener {

        override fun onTabReselected(tab: TabLayout.Tab?) = Unit

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab counts as position 0. The same position drives both the data reload and
            // the tracking call.
            val selectedPosition = tab?.position ?: 0
            fragmentRef.get()?.viewModel?.let {
                it.getEarningsDataOnTabChange(selectedPosition)
                it.trackEarningsHistoricalTabSelection(selectedPosition)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
    }
}
