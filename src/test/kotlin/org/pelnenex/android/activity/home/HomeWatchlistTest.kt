package org.pelnenex.android.activity.home

import androidx.recyclerview.widget.ConcatAdapter
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.databinding.FragmentHomeV2Binding
import org.pelnenex.android.activity.home.watchlistv2.adapter.WatchlistRecyclerAdapter
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Home, the signed-in start: the user's watchlist with prices (C1), the trending strip with the
// index row (C3), the unread-notifications badge (C7); a swiped row leaves the watchlist (C2).
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1200dp-h2000dp") // a large screen lays out the whole list and the trending strip
class HomeWatchlistTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    @Test
    fun homeShowsWatchlistTrendingAndBadgeAndASwipeRemovesASymbol() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        val shown = AppStart.waitUntil {
            AppStart.visibleTexts(activity).containsAll(listOf("AAPL", "Apple Inc.", "BTC.X", "NVDA", "SPDR S&P 500 ETF Trust"))
        }
        assertTrue(AppStart.visibleTexts(activity).toString(), shown)
        assertTrue(AppStart.visibleTexts(activity).toString(), AppStart.visibleTexts(activity).any { it.contains("190.12") })
        val home = FragmentHomeV2Binding.bind(activity.supportFragmentManager.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView())
        assertTrue(AppStart.waitUntil { home.badgeText.isShown })
        assertEquals("2", home.badgeText.text.toString())
        // a swipe on the first row (A to Z: AAPL), as the list's touch helper reports it
        val rows = (home.recyclerView.adapter as ConcatAdapter).adapters.filterIsInstance<WatchlistRecyclerAdapter>().single()
        rows.onItemSwiped(0)
        assertTrue(AppStart.waitUntil { "AAPL" !in api.store.watchlistSymbols(101) })
        assertEquals(listOf("TSLA", "BTC.X"), api.store.watchlistSymbols(101))
        assertEquals(2, rows.itemCount)
    }
}
