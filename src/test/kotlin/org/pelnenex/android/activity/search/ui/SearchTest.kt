/*
 * Drives search in MainActivity against a per-test ApiStandIn server. Search is opened either from
 * the watchlist home fragment or from Explore's toolbar, and a query is typed into its input. Two
 * tests open a conversation by id, climb from the message body to its RecyclerView cell and tap
 * the cell's search footer to reach the search-results fragment, then check adapter counts and
 * visible texts. Server state is edited through api.store inside its lock, and every check polls
 * with AppStart.waitUntil. The @After hook closes the server and clears pelnenex.api.
 */
package org.pelnenex.android.activity.search.ui

import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.advancedsearch.customviews.AdvancedSearchCTAViewHolder
import org.pelnenex.android.activity.databinding.AdvancedSearchFeedEdgeCtaBinding
import org.pelnenex.android.activity.databinding.FragmentExploreParentBinding
import org.pelnenex.android.activity.databinding.FragmentHomeV2Binding
import org.pelnenex.android.activity.databinding.FragmentSearchBinding
import org.pelnenex.android.activity.databinding.FragmentSearchResultsBinding
import org.pelnenex.android.activity.databinding.SearchOnlyToolbarBinding
import org.pelnenex.android.activity.databinding.SearchTickerItemBinding
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Search (C17) from home's watchlist "edit": the symbols matching the query; a symbol's add button
// puts it on the watchlist (C2, add). From Explore it finds people too. A message's search button
// lists its author's messages about the symbol, gated to three and an upsell without a plan (C18). With nothing
// typed, the trending crypto and equities each stand under their own header.
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * A new server for each test instance, so messages or flags added by one test do not reach
     * another.
     */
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
        // Calls openSearch directly, with the home fragment as its first argument, instead of
        // tapping through the UI.
        activity.openSearch(activity.supportFragmentManager.findFragmentByTag("WATCHLIST HOME FRAGMENT"), "arg_search_equity_crypto", false)
        val fragments = activity.supportFragmentManager
        // Fragment transactions run asynchronously, so the view is polled for before it is bound.
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("SEARCH_FRAGMENT")?.view != null })
        val search = FragmentSearchBinding.bind(fragments.findFragmentByTag("SEARCH_FRAGMENT")!!.requireView())
        // Setting the text types the query; the results arrive later, which is why the next line
        // polls.
        search.toolbar.searchTextInput.setText("micro")
        val shown = AppStart.waitUntil { AppStart.visibleTexts(activity).containsAll(listOf("MSFT", "Microsoft Corporation")) }
        // The visible texts become the failure message, so a miss shows what was on screen
        // instead.
        assertTrue(AppStart.visibleTexts(activity).toString(), shown)
        // Only rows that bind as SearchTickerItemBinding are kept; other row types fail to bind
        // and runCatching drops them.
        search.recyclerView.children.mapNotNull { runCatching { SearchTickerItemBinding.bind(it) }.getOrNull() }
            .first { it.symbolText.text == "MSFT" }.actionButton.performClick()
        // Success is judged on the server side, by the store's watchlist for user 101.
        assertTrue(AppStart.waitUntil { "MSFT" in api.store.watchlistSymbols(101) })
    }

    @Test
    fun emptySearchHeadsEachTrendingGroupWithItsName() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.openSearch(activity.supportFragmentManager.findFragmentByTag("WATCHLIST HOME FRAGMENT"), "arg_search_equity_crypto", false)
        // nothing typed: the trending symbols, crypto first, each group under its own header
        val shown = AppStart.waitUntil { AppStart.visibleTexts(activity).containsAll(listOf("Trending crypto", "BTC.X", "Trending equities", "TSLA")) }
        val texts = AppStart.visibleTexts(activity)
        assertTrue(texts.toString(), shown)
        // Compares positions in the list visibleTexts returns: header, symbol, header, symbol. A
        // missing text would give -1, but the assertion above has already failed in that case.
        assertTrue(texts.toString(), texts.indexOf("Trending crypto") < texts.indexOf("BTC.X") &&
            texts.indexOf("BTC.X") < texts.indexOf("Trending equities") && texts.indexOf("Trending equities") < texts.indexOf("TSLA"))
    }

    @Test
    fun searchFromExploreFindsPeople() {
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        // On home, countText is the tap that leads to Explore; the next line waits for
        // EXPLORE_FRAGMENT.
        FragmentHomeV2Binding.bind(fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView()).countText.performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("EXPLORE_FRAGMENT")?.view != null })
        val explore = FragmentExploreParentBinding.bind(fragments.findFragmentByTag("EXPLORE_FRAGMENT")!!.requireView())
        // The included toolbar is bound on its own, and tapping its container opens the same
        // SEARCH_FRAGMENT that home uses.
        SearchOnlyToolbarBinding.bind(explore.searchToolbar).container.performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("SEARCH_FRAGMENT")?.view != null })
        FragmentSearchBinding.bind(fragments.findFragmentByTag("SEARCH_FRAGMENT")!!.requireView()).toolbar.searchTextInput.setText("alice")
        // People results are matched by the display name the server returns for the query.
        assertTrue(AppStart.waitUntil { "Alice Chen" in AppStart.visibleTexts(activity) })
    }

    @Test
    @Config(qualifiers = "h2000dp") // a tall screen lays out the whole list
    fun aUsersMessagesAboutASymbolStayGatedWithoutAPlan() {
        // Both edits are made before sign-in, so they are already in the store when the app first
        // loads.
        synchronized(api.store) {
            // Turns on the hard-gating flag that the results page is checked against.
            api.store.flags.addProperty("CORE1-2784-android-is-advanced-search-hard-gating-enabled", true)
            // it + 1 numbers the notes 1 to 4, so note 4 is the newest; the gate must then cut
            // note 1 and the seeded message.
            repeat(4) { api.store.addMessage(102, "\$NVDA note ${it + 1}", null, null) } // alice: five about NVDA
        }
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        // Opens conversation 4001, the seeded message whose body contains "breaking out".
        activity.goToMessage("4001")
        // A lambda, so each poll scans the window again; only TextViews that are shown count.
        val body = { activity.window.decorView.allViews.filterIsInstance<TextView>().firstOrNull { it.isShown && "breaking out" in it.text } }
        assertTrue(AppStart.waitUntil { body() != null })
        var cell: View = body()!!
        // Walks up the parents until it reaches the direct child of the RecyclerView, the
        // message's whole cell; the cast throws if a non-View parent comes first.
        while (cell.parent !is RecyclerView) cell = cell.parent as View
        // Requiring isShown picks the footer's visible container11 when other views in the cell
        // carry the same id.
        cell.allViews.first { it.id == R.id.container11 && it.isShown }.performClick() // the footer's search: her messages about NVDA
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("SEARCH_RESULTS_FRAGMENT")?.view != null })
        // no plan: the newest three only, then the upsell
        val results = FragmentSearchResultsBinding.bind(fragments.findFragmentByTag("SEARCH_RESULTS_FRAGMENT")!!.requireView()).recyclerView
        // Maps each attached child to its view holder and takes the first CTA holder; the result
        // is null until the upsell row is laid out.
        val cta = { results.children.map { results.getChildViewHolder(it) }.filterIsInstance<AdvancedSearchCTAViewHolder>().firstOrNull() }
        assertTrue(AppStart.waitUntil { cta() != null })
        // The adapter must hold exactly four items: the three notes checked below and one more
        // row.
        assertEquals(4, results.adapter!!.itemCount)
        val texts = AppStart.visibleTexts(activity)
        // A note only has to appear inside some visible text, because the bodies start with the
        // $NVDA prefix.
        assertTrue(texts.toString(), listOf("note 4", "note 3", "note 2").all { n -> texts.any { n in it } })
        // Note 1 and the "breaking out" message are the two oldest of the five, so the gate must
        // hide both.
        assertTrue(texts.toString(), texts.none { "note 1" in it || "breaking out" in it })
        assertTrue(texts.toString(), "See all posts about NVDA" in texts) // the link under them, to NVDA's stream
        // Binds the CTA holder's itemView to reach its action button; the tap must open the
        // marketing page fragment.
        AdvancedSearchFeedEdgeCtaBinding.bind(cta()!!.itemView).actionButton.performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("MARKETING_PAGE_FRAGMENT")?.view != null })
    }

    // C18 with no gating: scrolling down keeps loading a user's messages about a symbol, page after
    // page (20 each), past the second page below the first.
    @Test
    fun aUsersMessagesAboutASymbolKeepLoadingWhileScrollingDown() {
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        synchronized(api.store) {
            // With pages of 20, the adapter count should climb 20, 40 and then 60 as the list is
            // scrolled.
            repeat(60) { api.store.addMessage(102, "\$NVDA note ${it + 1}", null, null) } // alice: 61 about NVDA
        }
        activity.goToMessage("4001")
        val body = { activity.window.decorView.allViews.filterIsInstance<TextView>().firstOrNull { it.isShown && "breaking out" in it.text } }
        assertTrue(AppStart.waitUntil { body() != null })
        var cell: View = body()!!
        while (cell.parent !is RecyclerView) cell = cell.parent as View
        cell.allViews.first { it.id == R.id.container11 && it.isShown }.performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("SEARCH_RESULTS_FRAGMENT")?.view != null })
        val results = FragmentSearchResultsBinding.bind(fragments.findFragmentByTag("SEARCH_RESULTS_FRAGMENT")!!.requireView()).recyclerView
        // Each round waits for the expected count, then scrolls to the bottom to ask for the next
        // page.
        for (shown in listOf(20, 40)) {
            assertTrue("${results.adapter!!.itemCount}", AppStart.waitUntil { results.adapter!!.itemCount == shown })
            // RecyclerView clamps the huge offset to the end of the list, so the scroll reaches
            // the last loaded row whatever the row heights are.
            results.scrollBy(0, 1000000) // down to the last message
        }
        // Waits for the third page, the one the last scroll asked for.
        assertTrue("${results.adapter!!.itemCount}", AppStart.waitUntil { results.adapter!!.itemCount == 60 })
    }
}
