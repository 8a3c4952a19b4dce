/*
 * Shows contract specifications in a two-column grid, driven by state held in the parent
 * fragment's SymbolRootViewModel. Once the view exists it wires the grid to the adapter, asks the
 * view model to fetch, then observes the state. Loading swaps the list for a shimmer placeholder,
 * success hands the items to the adapter, and an error shows a short toast. Every state other than
 * loading stops the shimmer and shows the list.
 */
package org.pelnenex.android.activity.symbol.fundamentals

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.FragmentContractSpecsBinding
import org.pelnenex.android.activity.symbol.root.viewmodel.SymbolRootViewModel
import org.pelnenex.android.activity.util.extensions.hide
import org.pelnenex.android.activity.util.extensions.show
import org.pelnenex.android.activity.util.extensions.showShortToast
import org.pelnenex.android.activity.util.viewbinding.viewBinding

@AndroidEntryPoint
class ContractSpecsFragment : Hilt_ContractSpecsFragment(R.layout.fragment_contract_specs) {

    private val binding by viewBinding(FragmentContractSpecsBinding::bind)

    /**
     * Scoped to the parent fragment, so this instance outlives this fragment's views and is shared
     * with anything else scoped to the parent.
     */
    private val viewModel: SymbolRootViewModel by viewModels({ requireParentFragment() })

    private val adapter by lazy { ContractSpecsAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeUiState()
    }

    private fun setupRecyclerView() {
        val columns = 2

        binding.rvContractSpecs.apply {
            layoutManager = GridLayoutManager(requireContext(), columns)
            adapter = this@ContractSpecsFragment.adapter
        }
        val recyclerView = binding.rvContractSpecs
        // Detaches the adapter when the view lifecycle is destroyed, so the RecyclerView stops
        // holding the fragment-scoped adapter.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                recyclerView.adapter = null
            }
        })
        // Fetch runs before observing starts, and LiveData still delivers the latest state once
        // the observer attaches.
        viewModel.fetchContractSpecs()
    }

    private fun observeUiState(){
        viewModel.contractSpecsState.observe(viewLifecycleOwner) { state ->
            when(state){
                is ContractSpecsUIState.Loading -> showLoading()
                is ContractSpecsUIState.Success -> {
                    showContent()
                    adapter.submitList(state.items)
                }
                is ContractSpecsUIState.Error -> {
                    // Errors keep whatever list was submitted before on screen.
                    showContent()
                    context.showShortToast(getString(R.string.something_wrong))
                }
                else -> showContent()
            }
        }
    }

    private fun showLoading(){
        binding.rvContractSpecs.hide()
        binding.shimmerLayout.show()
        binding.shimmerLayout.startShimmer()
    }

    private fun showContent(){
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.hide()
        binding.rvContractSpecs.show()
    }
}
