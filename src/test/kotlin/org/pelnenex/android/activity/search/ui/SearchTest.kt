package org.pelnenex.android.activity.search.ui

import androidx.core.view.children
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.databinding.FragmentExploreParentBinding
import org.pelnenex.android.activity.databinding.FragmentHomeV2Binding
import org.pelnenex.android.activity.databinding.FragmentSearchBinding
import org.pelnenex.android.activity.databinding.SearchOnlyToolbarBinding
import org.pelnenex.android.activity.databinding.SearchTickerItemBinding
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner

// Search (C17) from home's watchlist "edit": the symbols matching the query; a symbol's add button
// puts it on the watchlist (C2, add). From Explore it finds people too.
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    @Test
    fun searchFindsASymbolAndAddsItToTheWatchlist() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.openSearch(activity.supportFragmentManager.findFragmentByTag("WATCHLIST HOME FRAGMENT"), "arg_search_equity_crypto", false)
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("SEARCH_FRAGMENT")?.view != null })
        val search = FragmentSearchBinding.bind(fragments.findFragmentByTag("SEARCH_FRAGMENT")!!.requireView())
        search.toolbar.searchTextInput.setText("micro")
        val shown = AppStart.waitUntil { AppStart.visibleTexts(activity).containsAll(listOf("MSFT", "Microsoft Corporation")) }
        assertTrue(AppStart.visibleTexts(activity).toString(), shown)
        search.recyclerView.children.mapNotNull { runCatching { SearchTickerItemBinding.bind(it) }.getOrNull() }
            .first { it.symbolText.text == "MSFT" }.actionButton.performClick()
        assertTrue(AppStart.waitUntil { "MSFT" in api.store.watchlistSymbols(101) })
    }

    @Test
    fun searchFromExploreFindsPeople() {
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        FragmentHomeV2Binding.bind(fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView()).countText.performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("EXPLORE_FRAGMENT")?.view != null })
        val explore = FragmentExploreParentBinding.bind(fragments.findFragmentByTag("EXPLORE_FRAGMENT")!!.requireView())
        SearchOnlyToolbarBinding.bind(explore.searchToolbar).container.performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("SEARCH_FRAGMENT")?.view != null })
        FragmentSearchBinding.bind(fragments.findFragmentByTag("SEARCH_FRAGMENT")!!.requireView()).toolbar.searchTextInput.setText("alice")
        assertTrue(AppStart.waitUntil { "Alice Chen" in AppStart.visibleTexts(activity) })
    }
}
