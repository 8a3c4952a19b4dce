/*
 * Displays a symbol's fundamentals in a list, driven by state that lives in the parent fragment's
 * SymbolRootViewModel. Once the view exists, the recycler gets its adapter and the fundamentals
 * state is observed against the view lifecycle, so updates stop with the view. Each state toggles
 * the progress bar: a success passes its FundamentalDomain to the adapter, and a server error also
 * shows a toast.
 */
package org.pelnenex.android.activity.symbol.fundamentals

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.coversation.util.PriceUtil
import org.pelnenex.android.activity.databinding.FragmentFundamentalBinding
import org.pelnenex.android.activity.symbol.fundamentals.uistate.FundamentalDomain
import org.pelnenex.android.activity.symbol.fundamentals.uistate.SymbolFundamentalsUIState
import org.pelnenex.android.activity.symbol.root.viewmodel.SymbolRootViewModel
import org.pelnenex.android.activity.util.delegates.lazyNone
import org.pelnenex.android.activity.util.extensions.orElseCompute
import org.pelnenex.android.activity.util.extensions.setGone
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.util.extensions.showShortToast
import org.pelnenex.android.activity.util.viewbinding.viewBinding

@AndroidEntryPoint
class FundamentalFragment : Hilt_FundamentalFragment(R.layout.fragment_fundamental) {

    @Inject
    lateinit var priceUtil: PriceUtil

    /**
     * The owner is the parent fragment, so this fragment uses the parent's SymbolRootViewModel
     * instance rather than its own, and requireParentFragment throws if the fragment is not hosted
     * inside another fragment.
     */
    private val viewModel: SymbolRootViewModel by viewModels({ getParentViewModelOwner() })

    private val binding by viewBinding(FragmentFundamentalBinding::bind)

    /**
     * Built on first use in setUpRecycler, after injection has set priceUtil, and then kept for
     * the fragment's whole life across view recreations.
     */
    private val adapter by lazyNone { createAdapter() }

    private fun setUpRecycler() {
        binding.content.recyclerView.apply {
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            adapter = this@FundamentalFragment.adapter
        }
        val recyclerView = binding.content.recyclerView
        // The adapter outlives the view, so it is detached when the view lifecycle is destroyed,
        // leaving the old RecyclerView unlinked from it; recyclerView is captured first so the
        // callback acts on this view's list.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                recyclerView.adapter = null
            }
        })
    }

    private fun observeState() {
        viewModel.fundamentalsState.observe(viewLifecycleOwner) { handleState(it) }
    }

    private fun handleState(state: UIState) {
        // A full-fundamentals error hides the progress bar without any message, and states not
        // listed here are ignored.
        when (state) {
            is UIState.Loading -> binding.content.progressBar.show()

            is SymbolFundamentalsUIState.SymbolFundamentalsSuccess -> {
                binding.content.progressBar.setGone()
                showFundamentals(state.fundamentalDomain)
            }

            is SymbolFundamentalsUIState.SymbolFullFundamentalsError -> binding.content.progressBar.setGone()

            is UIState.ServerError -> {
                binding.content.progressBar.setGone()
                showToast(getString(R.string.server_error))
            }
            else -> {
            }
        }
    }

    fun showToast(message: String?) {
        // A null message shows nothing.
        message?.let { context.showShortToast(it) }
    }

    private fun FundamentalFragment.showDefaultError() =
        showToast(getString(R.string.default_error))

    private fun FundamentalFragment.getParentViewModelOwner(): ViewModelStoreOwner = requireParentFragment()

    private fun FundamentalFragment.createAdapter() = FundamentalAdapter(priceUtil)

    fun showFundamentals(fundamentalDomain: FundamentalDomain?) {
        // Falls back to the default error toast when there is nothing to show
        fundamentalDomain?.let { adapter.submitDomain(it) }
            .orElseCompute { showDefaultError() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler is set up before observing, so the adapter is already attached when the
        // first state arrives.
        setUpRecycler()
        observeState()
    }
}
