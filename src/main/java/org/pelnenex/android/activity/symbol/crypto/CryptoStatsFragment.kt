/*
 * Shows a cryptocurrency symbol's stats and global prices in two three-column grids, driven by the
 * details LiveData of a view model owned by the parent fragment. onViewReady subscribes first and
 * then asks the view model to load details for the symbol from the arguments. Each emitted state
 * either fills the grids, swaps in a lazily inflated empty-state view, or is ignored. Stat items
 * report info clicks through a weakly held callback that opens one bottom sheet under a fixed tag,
 * which is dismissed again on stop and on view destruction.
 */
package org.pelnenex.android.activity.symbol.crypto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.databinding.FragmentCryptoStatsBinding
import org.pelnenex.android.activity.symbol.crypto.adapter.CryptoStatsAdapter
import org.pelnenex.android.activity.symbol.crypto.adapter.CryptoStatsClickListener
import org.pelnenex.android.activity.symbol.crypto.model.CryptoInfoUIState
import org.pelnenex.android.activity.symbol.crypto.model.CryptoStats
import org.pelnenex.android.activity.symbol.crypto.model.StatsInfoDialogData
import org.pelnenex.android.activity.symbol.crypto.viewmodel.CryptoInfoViewModel
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.show
import timber.log.Timber

/**
 * Fragment that displays the stats for a cryptocurrency symbol.
 */
@AndroidEntryPoint
class CryptoStatsFragment : Hilt_CryptoStatsFragment<FragmentCryptoStatsBinding>() {
    /**
     * Inflated from the stub only on first need, and cleared in onDestroyView because it belongs
     * to the destroyed view hierarchy.
     */
    private var emptyStateView: View? = null
    /**
     * Null when the fragment was created without newInstance; it is passed to the view model as
     * is.
     */
    private val symbol: String? by lazy { arguments?.getString("symbol") }
    /**
     * Scoped to the parent fragment, so any fragment using that same owner gets this same instance
     * and its data.
     */
    private val viewModel: CryptoInfoViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    companion object {
        // Stores the symbol under the key that the lazy symbol property reads; both key strings
        // must match.
        fun newInstance(symbol: String) = CryptoStatsFragment().apply {
            arguments = Bundle().apply {
                putString("symbol", symbol)
            }
        }
    }

    private fun observeUiState() {
        // Tied to the view lifecycle, so updates stop with the view and a recreated view receives
        // the current value again.
        viewModel.detailsLiveData.observe(viewLifecycleOwner) { uiState ->
            handleUiState(uiState)
        }
    }

    private fun handleUiState(uiState: UIState) {
        when (uiState) {
            is UIState.Loading -> return
            is CryptoInfoUIState.CryptoInfoSuccess -> {
                Timber.tag("CryptoStatsFragment").i("Crypto stats received for symbol: ${uiState.cryptoInfo.symbol}")
                emptyStateView?.hide()
                binding.cryptoStatScrollView.show()
                binding.secondLabelText.text = getString(R.string.title_stats, uiState.cryptoInfo.symbol)
                binding.firstLabelText.text = getString(R.string.crypto_info_title, uiState.cryptoInfo.symbol)

                // The empty state appears only when both lists are null or empty; if just one is,
                // both binders still run and a null list hides its grid.
                if(uiState.cryptoStats.isNullOrEmpty() && uiState.cryptoGlobalPrice.isNullOrEmpty()) {
                    showEmptyState()
                } else {
                    bindCryptoStats(uiState.cryptoStats)
                    bindGlobalStats(uiState.cryptoGlobalPrice)
                }
            }
            is UIState.ServerError -> {
                // A server error replaces the whole content with the empty-state view.
                showEmptyState()
            }
            else -> null
        }
    }

    private fun showEmptyState() {
        binding.cryptoStatScrollView.hide()
        // A ViewStub can be inflated only once, so the inflated view is kept and reused.
        if (emptyStateView == null) {
            emptyStateView = binding.statsStub.inflate()
        }
        emptyStateView?.show()
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        observeUiState()
        viewModel.getCryptoInfoDetails(symbol)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCryptoStatsBinding.inflate(inflater, container, false)

    private fun bindGlobalStats(cryptoStats: List<CryptoStats>?) {
        cryptoStats?.let {
            // The global-prices grid gets no click listener, unlike the stats grid.
            val statsAdapter = CryptoStatsAdapter(it)
            val gridLayoutManager = GridLayoutManager(context, 3)
            binding.globalPricesRecyclerView.apply {
                layoutManager = gridLayoutManager
                adapter = statsAdapter
                show()
            }
        }.orElseCompute { hideGlobalPrices() }
    }

    private fun hideGlobalPrices(){
        binding.globalPricesRecyclerView.hide()
    }

    private fun bindCryptoStats(cryptoStats: List<CryptoStats>?) {
        cryptoStats?.let {
            val statsAdapter = CryptoStatsAdapter(it, clickListenerCallback)
            val gridLayoutManager = GridLayoutManager(context, 3)
            val statsRecyclerView = binding.cryptoStatsRecyclerView
            statsRecyclerView.apply {
                layoutManager = gridLayoutManager
                adapter = statsAdapter
                show()
            }
        }.orElseCompute { hideCryptoStats() }
    }

    private fun hideCryptoStats() {
        binding.cryptoStatsRecyclerView.hide()
    }

    private fun showInfoDialog(title: Int, description: Int) {
        Timber.tag("CryptoStatsFragment").i("Showing CryptoStatsInfoBottomSheetDialog with title: $title and description: $description")
        // The sheet lives in the parent's parent manager; showing, lookup and dismissal all use
        // this manager and tag.
        val fragmentManager = parentFragment?.parentFragmentManager
        val existing = fragmentManager?.findFragmentByTag("CryptoStatsInfoBottomSheetDialog") as? CryptoStatsInfoBottomSheetDialog
        // A sheet that is already visible is kept, so repeated taps do not stack sheets.
        if (existing?.isAdded == true && existing.isVisible) {
            return
        }
        dismissDialogSafely(existing)
        val infoDialog = CryptoStatsInfoBottomSheetDialog.newInstance(
            title = getString(title),
            description = getString(description)
        )
        // Showing after state is saved would throw, so in that case the click is dropped.
        if (fragmentManager != null && !fragmentManager.isStateSaved && !fragmentManager.isDestroyed) {
            infoDialog.show(fragmentManager, "CryptoStatsInfoBottomSheetDialog")
        }
    }

    private fun dismissInfoDialog() {
        val fragmentManager = parentFragment?.parentFragmentManager
        val infoDialog = fragmentManager?.findFragmentByTag("CryptoStatsInfoBottomSheetDialog")
        dismissDialogSafely(infoDialog as? BottomSheetDialogFragment)
    }

    private fun dismissDialogSafely(dialog: BottomSheetDialogFragment?) {
        try {
            val fragmentManager = parentFragment?.parentFragmentManager
            // When state is saved or the manager is destroyed, the dialog is left in place.
            if (dialog == null || fragmentManager == null || fragmentManager.isStateSaved || fragmentManager.isDestroyed) return
            dialog.dismissAllowingStateLoss()
        } catch (e: Exception) {
            // Failures while dismissing are logged at debug level and swallowed.
            Timber.tag("CryptoStatsFragment").d(e, "Error dismissing dialog: ${dialog?.tag}")
        }
    }

    /**
     * Holds the fragment only weakly; once it has been collected, clicks are ignored.
     */
    private val clickListenerCallback = CryptoStatsClickListenerCallback(WeakReference(this))

    // Forwards info clicks to the fragment through a weak reference.
    private class CryptoStatsClickListenerCallback(
        private val fragmentRef: WeakReference<CryptoStatsFragment>?
    ) : CryptoStatsClickListener {

        // Title and description are string resource ids; showInfoDialog resolves them.
        override fun onInfoClick(statsInfoDialogData: StatsInfoDialogData) {
            fragmentRef?.get()?.let {
                it.showInfoDialog(
                    title = statsInfoDialogData.titleRes,
                    description = statsInfoDialogData.descriptionRes
                )
            }
        }
    }

    override fun onDestroyView() {
        dismissInfoDialog()
        // Dropped so a recreated view inflates its own stub instead of reusing a detached view.
        emptyStateView = null
        super.onDestroyView()
    }

    override fun onStop() {
        // Closes the sheet whenever this fragment stops, unless state has already been saved.
        dismissInfoDialog()
        super.onStop()
    }
}
