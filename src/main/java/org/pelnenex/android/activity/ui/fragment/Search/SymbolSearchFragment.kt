/*
 * Runs a symbol search screen: typed text is debounced and sent to the view model, and results
 * fill a list whose taps add a symbol to the watchlist or remove it. On view creation it sets up
 * the toolbar and adapter, then branches on the view model's newSearchEnabled flag. When the flag
 * is true it loads default symbols and renders their UI state. Otherwise it picks a trending hint
 * by locale and fetches with an empty query. Loading, result and error flows are collected only
 * while the fragment is at least STARTED, and onDestroyView cancels the text subscription and
 * clears the toolbar before calling super.
 */
package org.pelnenex.android.activity.ui.fragment.Search

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jakewharton.rxbinding.widget.RxTextView
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.analytics.Analytics
import org.pelnenex.android.activity.databinding.SymbolSearchFragmentBinding
import org.pelnenex.android.activity.managers.Experience
import org.pelnenex.android.activity.managers.LocaleManager
import org.pelnenex.android.activity.model.symbol.SymbolSearchEvent
import org.pelnenex.android.activity.model.symbol.SymbolSearchResultItem
import org.pelnenex.android.activity.ui.adapter.symbolsearch.SymbolSearchAdapter
import org.pelnenex.android.activity.util.extensions.hideKeyboard
import org.pelnenex.android.activity.util.extensions.showShortToastResource
import org.pelnenex.android.activity.viewmodel.SymbolSearchViewModel
import org.pelnenex.android.activity.common.UIState
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

@AndroidEntryPoint
class SymbolSearchFragment :
    Hilt_SymbolSearchFragment<SymbolSearchFragmentBinding>(SymbolSearchFragmentBinding::inflate) {

    private val viewModel: SymbolSearchViewModel by viewModels()
    private lateinit var adapter: SymbolSearchAdapter
    private var searchSubscription: Subscription? = null
    /**
     * Set only from the flag observer, and only to true. The text listener reads it to choose
     * between reloading defaults and running a filtered fetch for blank input.
     */
    var newSearchEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the check whose result the newSearchEnabled observer in onViewCreated reacts to.
        viewModel.checkNewSymbolSearchEnabled()
    }

    override fun onDestroyView() {
        // The keyboard is hidden and the Rx subscription cancelled while the binding is still
        // usable, so no debounced text reaches the view model after the view is gone.
        hideKeyboard(binding.searchText)
        searchSubscription?.unsubscribe()
        tearDownToolbar()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set by whichever branch of the observer runs, then written to popularTitle at the end of
        // that callback.
        var searchHint = ""
        setupToolbar()

        // Tapping an item toggles it: an item already chosen is removed from the watchlist, and
        // any other item is added.
        adapter = SymbolSearchAdapter { symbolSearchResultItem ->
            with(viewModel) {
                if (symbolSearchResultItem.chosen) removeFromWatchlist(symbolSearchResultItem)
                else addToWatchlist(symbolSearchResultItem)
            }
        }

        binding.recyclerView.adapter = adapter

        // The defaultSymbols observer is registered inside this callback, so default symbols are
        // rendered only after the flag has been reported true.
        viewModel.newSearchEnabled.observe(viewLifecycleOwner) {
            if (it == true) {
                newSearchEnabled = it
                with(viewModel) {
                    loadDefaultSymbols()
                    searchHint = getString(R.string.default_search_symbol_copy)
                }

                viewModel.defaultSymbols.observe(viewLifecycleOwner) { state ->
                    when (state) {
                        is UIState.Loading -> {
                            binding.waitIndicator.setWaiting(true)
                        }

                        is UIState.ServerError, is UIState.Error -> {
                            context?.let { (it.showShortToastResource(R.string.text_generic_error)) }
                            binding.waitIndicator.setWaiting(false)
                        }

                        is UIState.Success -> {
                            binding.popularTitle.visibility = View.VISIBLE
                            // The success payload is cast to the item list, shown in the adapter
                            // and also passed to setSearchResults.
                            val symbols = state.data as List<SymbolSearchResultItem>
                            adapter.submitList(symbols)
                            viewModel.setSearchResults(symbols)
                            binding.waitIndicator.setWaiting(false)
                        }
                    }
                }

            } else {
                searchHint = when (LocaleManager.instance.getExperience()) {
                    Experience.India -> getString(R.string.indian_trending_symbols)

                    else -> getString(R.string.us_trending_symbols)
                }
                // An empty query fetches the unfiltered list shown under the trending title.
                viewModel.fetchFilteredSymbols("")
            }
            binding.popularTitle.text = searchHint
        }

        // flowWithLifecycle collects each flow only while the lifecycle is at least STARTED and
        // restarts collection when it returns there. All four collectors are children of this
        // view-scoped coroutine.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.searchLoading
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .onEach { isSearching -> binding.waitIndicator.setWaiting(isSearching) }
                .launchIn(this)

            // popularTitle is shown while popularLoading is true and hidden otherwise, which can
            // override the VISIBLE set on a default-symbols success.
            viewModel.popularLoading
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .onEach { isLoading ->
                    binding.popularTitle.visibility = if (isLoading) View.VISIBLE else View.GONE
                }
                .launchIn(this)

            viewModel.searchResults
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .onEach { searchResults -> adapter.submitList(searchResults) }
                .launchIn(this)

            // Both error kinds are shown through MainActivity, so the hosting activity must be a
            // MainActivity or the cast throws.
            viewModel.events
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .onEach { event ->
                    when (event) {
                        is SymbolSearchEvent.StringErrorEvent -> {
                            (requireActivity() as MainActivity).showErrorMessage(
                                event.message
                            )
                        }

                        is SymbolSearchEvent.StringResourceErrorEvent -> {
                            (requireActivity() as MainActivity).showErrorMessage(
                                getString(
                                    event.messageId
                                )
                            )
                        }
                    }
                }
                .launchIn(this)
        }

        // skip(1) drops the current text that textChanges emits on subscribe. debounce waits 500
        // ms after the last change, so typing "AAPL" quickly yields one fetch for "AAPL".
        // observeOn moves the emission back to the main thread before the view model is called.
        searchSubscription = RxTextView.textChanges(binding.searchText).skip(1).debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { text ->
                val string = text.toString()
                // Blank text restores the default symbols only when new search is on. Otherwise
                // the blank string is fetched like the trending branch does.
                if (string.isBlank() && newSearchEnabled) viewModel.loadDefaultSymbols()
                else viewModel.fetchFilteredSymbols(string)
            }.subscribe()

        // Closes the screen the same way the toolbar's up button does, but through
        // parentFragmentManager.
        binding.done.setOnClickListener {
            hideKeyboard(binding.searchText)
            parentFragmentManager.popBackStack()
        }

        // Records an analytics event each time the search field gains focus.
        binding.searchText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) Analytics.trackEvent("Clicked in Search Field", null)
        }

    }

    /**
     * Installs the fragment's toolbar as the activity's action bar with an empty title and an up
     * arrow. Does nothing if the activity is absent.
     */
    private fun setupToolbar() {
        (activity as AppCompatActivity?)?.apply {
            setSupportActionBar(binding.mainToolbar)
            supportActionBar?.apply {
                title = ""
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }

            binding.mainToolbar.setNavigationOnClickListener {
                hideKeyboard(binding.searchText)
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    /**
     * Undoes setupToolbar so the activity no longer holds this view's toolbar or its listener.
     */
    private fun tearDownToolbar() {
        binding.mainToolbar.setNavigationOnClickListener(null)
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance() = SymbolSearchFragment()
    }
}
