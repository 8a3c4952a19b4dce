/*
 * Shows a search screen in which typing in the toolbar asks SearchViewModel for grouped results,
 * and clearing the text asks for the prefill list instead. The results fill a SearchAdapter. Taps
 * on list rows open a symbol or user-profile screen, and watch or follow toggles go back to the
 * view model. The optional search option chosen at creation narrows the query types for every
 * search. The text watcher, adapter and observers are all wired in onViewReady.
 */
package org.pelnenex.android.activity.search.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.databinding.FragmentSearchBinding
import org.pelnenex.android.activity.search.UIState.SearchUIState
import org.pelnenex.android.activity.search.adapter.SearchAdapter
import org.pelnenex.android.activity.search.listeners.SearchItemListener
import org.pelnenex.android.activity.search.model.SearchQueryTypes
import org.pelnenex.android.activity.search.model.SearchSectionType
import org.pelnenex.android.activity.search.viewmodel.SearchViewModel
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.symbol.root.SymbolRootFragmentV2
import org.pelnenex.android.activity.user.profile.UserProfileFragmentV2
import org.pelnenex.android.activity.util.extensions.lazyUnsafeArgV2
import org.pelnenex.android.activity.util.extensions.showKeyboard
import org.pelnenex.android.activity.util.extensions.showShortToast

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment<FragmentSearchBinding>() {

    companion object {
        private const val ARG_SEARCH_OPTION = "arg_search_option"
        private const val ARG_RECENTLY_VIEWED = "arg_recently_viewed"

        /**
         * Both values go into the arguments Bundle, which Android restores when the fragment is
         * recreated. A null searchOption is stored as null.
         */
        fun newInstance(searchOption: String?, shouldShowRecentlyViewedSection: Boolean): SearchFragment =
            SearchFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SEARCH_OPTION, searchOption)
                    putBoolean(ARG_RECENTLY_VIEWED, shouldShowRecentlyViewedSection)
                }
            }
    }

    /**
     * Stays null unless initSearchTypes recognises the search option. That null is passed
     * unchanged to getGroupedSearchResults.
     */
    private var searchTypes: List<SearchQueryTypes>? = null
    private var searchAdapter: SearchAdapter? = null


    private val searchOption: String? by lazyUnsafeArgV2(ARG_SEARCH_OPTION) {
        null
    }

    private val showRecentlyViewed: Boolean by lazyUnsafeArgV2(ARG_RECENTLY_VIEWED) {
        true
    }

    private val viewModel: SearchViewModel by viewModels()

    private fun initSearchTypes() {
        // For example, "arg_search_equity_crypto" gives [STOCKS, CRYPTO] and "arg_search_people"
        // gives [USERS]. Any other value, including null, gives null.
        searchTypes = when (searchOption) {
            "arg_search_equity_crypto" -> listOf(
                SearchQueryTypes.STOCKS,
                SearchQueryTypes.CRYPTO
            )

            "arg_search_people" -> listOf(SearchQueryTypes.USERS)
            else -> null
        }
    }

    private fun clearToolbarText() {
        val searchToolbar = binding.toolbar
        searchToolbar.resetListeners()
    }

    private fun navigateToSymbolFragment(newFragment: Fragment) {
        // Returns without navigating when the fragment is not attached to an activity.
        val activity = activity as MainActivity? ?: return
        // Used for both symbol and user-profile screens, with the same tag string for each.
        activity.replaceFragmentAfterPop(newFragment, true, true, "SYMBOL FRAGMENT")
    }


    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Search types are set first because the text watcher reads them on every keystroke. The
        // adapter is created before the observers, which call it. The prefill request comes last,
        // once the list and observers exist.
        initSearchTypes()
        setupToolbar()
        setupEditText()
        setupRecyclerView()
        observeViewModel()
        viewModel.getSearchPrefill(showRecentlyViewed)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSearchBinding =
        FragmentSearchBinding.inflate(inflater, container, false)

    private fun setupToolbar() {
        val searchToolbar = binding.toolbar

        searchToolbar.enterSearchMode()
        // Invokes handleBackHit through a function reference, passing Unit as its ignored
        // argument.
        searchToolbar.setBackHitAction { ::handleBackHit.invoke(Unit) }
    }


    /**
     * The safe cast makes this do nothing when the host is not a MainActivity.
     */
    private fun handleBackHit(unit: Unit) {
        (activity as? MainActivity)?.popBackStackSafely()
    }


    private fun setupEditText() {
        val searchToolbar = binding.toolbar

        searchToolbar.addSearchTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(query: CharSequence?, start: Int, before: Int, count: Int) {
                // When the query becomes empty, for example after deleting "ap" back to "", the
                // list goes back to the prefill content.
                if (query.isNullOrEmpty()) {
                    searchToolbar.hideClearIcon()
                    viewModel.getSearchPrefill(showRecentlyViewed)
                } else {
                    searchToolbar.showClearIcon()
                    // A request is made on each text change, so typing "app" sends "a", "ap" and
                    // then "app".
                    viewModel.getGroupedSearchResults(query.toString(), searchTypes)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Do nothing
            }
        })

        searchToolbar.focusSearchInput()
        searchToolbar.searchTextInput.showKeyboard()
    }

    private fun observeViewModel() {
        // Only GroupedSearchSuccess changes the list. Any other state is ignored, so the previous
        // sections stay on screen.
        viewModel.groupedResults.observe(viewLifecycleOwner) { result ->
            when (result) {
                is SearchUIState.GroupedSearchSuccess -> {
                    searchAdapter?.submitSections(result.items)
                }

                else -> Unit
            }
        }

        // A successful watch or follow action updates only the affected item. A full watchlist
        // shows a toast instead.
        viewModel.watchlistResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is SearchUIState.SearchItemActionSuccess -> searchAdapter?.updateItemAction(result.actionDomain)
                is SearchUIState.SearchWatchlistFullError -> context.showShortToast(getString(R.string.watchlist_full_message))
                else -> Unit
            }
        }
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView

        searchAdapter = SearchAdapter(object : SearchItemListener {
            override fun onSymbolWatchChanged(symbol: String, add: Boolean) {
                viewModel.addRemoveFromWatchlist(symbol, add)
            }

            override fun onUserFollowChanged(userId: Int, follow: Boolean) {
                viewModel.followUnfollowUser(userId, follow)
            }

            override fun onItemSelected(
                type: SearchSectionType,
                symbolDomain: SymbolDomain?,
                username: String?
            ) {
                // A ticker tap needs a non-null symbolDomain and a people tap needs a username. If
                // the value is missing, the tap is ignored.
                when (type) {
                    SearchSectionType.SECTION_TICKER -> {
                        symbolDomain?.let {
                            val fragment =
                                SymbolRootFragmentV2.newInstance(it, it.symbol)
                            navigateToSymbolFragment(fragment)
                        }
                    }

                    SearchSectionType.SECTION_PEOPLE -> {
                        username?.let {
                            // Opens the profile by username only, with userId left null.
                            navigateToSymbolFragment(UserProfileFragmentV2.newInstance(userName = it, userId = null))
                        }

                    }

                    else -> Unit
                }
            }

        })
        recyclerView.adapter = searchAdapter
        // Setting the animator to null turns off RecyclerView item animations, so items updated by
        // updateItemAction or submitSections redraw without animating.
        recyclerView.itemAnimator = null
    }

    override fun onDestroyView() {
        // The keyboard is hidden and the toolbar's listeners are reset before the superclass
        // teardown runs.
        hideKeyboard()
        clearToolbarText()
        super.onDestroyView()
    }
}
