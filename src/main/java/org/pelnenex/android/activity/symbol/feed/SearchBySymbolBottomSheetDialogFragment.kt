/*
 * Bottom sheet that lists symbols for a user, lets one be picked, and reports the pick with the
 * user name through a callback. newInstance stores the user name and the symbol list in the
 * arguments bundle. Lazy properties read them back on first use, so arguments must be set before
 * the view is ready. onViewReady builds the adapter, wires the Go button and fills the list. The
 * button sends the selected symbol, if any, and dismisses the sheet.
 */
package org.pelnenex.android.activity.symbol.feed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.base.BaseBottomSheetDialogFragmentV2
import org.pelnenex.android.activity.databinding.SearchBySymbolDialogBinding
import org.pelnenex.android.activity.symbol.feed.adapter.SearchBySymbolAdapter
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain

class SearchBySymbolBottomSheetDialogFragment :
    BaseBottomSheetDialogFragmentV2<SearchBySymbolDialogBinding>() {

    private lateinit var symbolRecyclerViewAdapter: SearchBySymbolAdapter
    private var onGoButtonClicked: ((SymbolDomain, String) -> Unit)? = null

    /**
     * Null when the arguments or the key are missing; the list is then left unfilled.
     */
    private val symbolList: ArrayList<SymbolDomain>? by lazy { loadSymbolList() }
    private val userName: String by lazy { loadUserName() }

    private fun loadSymbolList(): ArrayList<SymbolDomain>? {
        // API 33 adds the typed overload; older versions fall back to the deprecated untyped call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList("symbolList", SymbolDomain::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList<SymbolDomain>("symbolList")
        }
    }

    private fun loadUserName(): String {
        // A missing name gives an empty string rather than null.
        return arguments?.getString("userName").orEmpty()
    }

    companion object {
        fun newInstance(
            userName: String,
            symbolDomainList: List<SymbolDomain>
        ): SearchBySymbolBottomSheetDialogFragment {
            val fragment = SearchBySymbolBottomSheetDialogFragment()
            val bundle = Bundle()
            bundle.putString("userName", userName)
            bundle.putParcelableArrayList("symbolList", ArrayList(symbolDomainList))
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun onGoClicked(view: View) {
        // Guards against reading the adapter before onViewReady has created it.
        if (::symbolRecyclerViewAdapter.isInitialized) {
            symbolRecyclerViewAdapter.getSelectedSymbol()?.let { onGoButtonClicked?.invoke(it, userName) }
        }
        // Dismisses whether or not a symbol was selected or a callback was set.
        dismissAllowingStateLoss()
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Dismiss when restored from saved state
        if (savedInstanceState != null) {
            // The callback lives only in a field and is not saved, so a recreated sheet would have
            // a Go button that does nothing.
            dismissAllowingStateLoss()
            return
        }

        binding.titleText.text = getString(R.string.whos_searching_for_user, userName)
        symbolRecyclerViewAdapter = SearchBySymbolAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = symbolRecyclerViewAdapter
        }

        binding.button.setOnClickListener {
            onGoClicked(it)
        }

        // Restore from arguments
        symbolList?.let { symbolRecyclerViewAdapter.setSymbols(it) }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchBySymbolDialogBinding {
        return SearchBySymbolDialogBinding.inflate(inflater, container, false)
    }

    /**
     * Must be called by whoever shows the sheet, since the callback is not carried in the
     * arguments.
     */
    fun setOnGoButtonClicked(onGoButtonClicked: (SymbolDomain, String) -> Unit) {
        this.onGoButtonClicked = onGoButtonClicked
    }
}
