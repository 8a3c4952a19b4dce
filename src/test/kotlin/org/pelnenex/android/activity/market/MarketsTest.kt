package org.pelnenex.android.activity.market

import android.graphics.Rect
import android.view.View
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.FragmentHomeV2Binding
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The markets hub (C14) from home's Markets button: its ranking list (C15) shows the stand-in's
// trending symbols with their prices, which move with the socket's quotes.
@RunWith(RobolectricTestRunner::class)
class MarketsTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    @Test
    fun marketsShowTheTrendingRanking() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        FragmentHomeV2Binding.bind(activity.supportFragmentManager.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView())
            .firstActionText.performClick()
        assertTrue(AppStart.waitUntil { activity.supportFragmentManager.fragments.any { it is MarketParentContainerFragment } })
        val shown = AppStart.waitUntil { AppStart.visibleTexts(activity).containsAll(listOf("TSLA", "NVDA", "Tesla, Inc.")) }
        assertTrue(AppStart.visibleTexts(activity).toString(), shown)
        // on the screen above the list: Up, the ranking tabs and the filters
        val markets = activity.supportFragmentManager.fragments.first { it is MarketParentContainerFragment }.requireView()
        assertTrue(listOf(R.id.toolbar3, R.id.secondaryTabLayout, R.id.tabLayout3).all { markets.findViewById<View>(it).getGlobalVisibleRect(Rect()) })
    }

    @Test
    fun rankingPricesMoveWithTheSocketsQuotes() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        FragmentHomeV2Binding.bind(activity.supportFragmentManager.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView())
            .firstActionText.performClick()
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).any { it.contains("407.33") } })  // TSLA's last trade
        val moved = AppStart.waitUntil {  // a new TSLA trade, heard by the sockets that follow TSLA
            synchronized(api.store) { api.store.setQuote("TSLA", 415.55) }
            AppStart.visibleTexts(activity).any { it.contains("415.55") }
        }
        assertTrue(AppStart.visibleTexts(activity).toString(), moved)
    }

    // C14: a most-bearish (most-bullish) link opens Markets on that tab; they rank the symbols by the
    // sentiment their posts carry (TSLA alone has a bearish post; AAPL and NVDA only bullish ones).
    @Test
    @Config(qualifiers = "h2000dp") // a tall screen lays out each list's rows
    fun mostBearishAndMostBullishRankBySentiment() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.triggerDeeplinkInternally("https://pelnenex.com/rankings/most-bearish", null)
        // each tab's rows follow its description (the page's, under the hub's): change, price, name, rank, ticker
        fun tickers(description: Int) = AppStart.visibleTexts(activity).let { t -> t.drop(t.lastIndexOf(activity.getString(description)) + 1) }
            .chunked(5).takeWhile { it.size == 5 && it[0].matches(Regex("[↑↓] .*%")) }.map { it[4] }
        assertTrue(AppStart.visibleTexts(activity).toString(), AppStart.waitUntil { tickers(R.string.ranking_most_bearish_message_description) == listOf("TSLA") })
        activity.triggerDeeplinkInternally("https://pelnenex.com/rankings/most-bullish", null)
        assertTrue(AppStart.visibleTexts(activity).toString(), AppStart.waitUntil { tickers(R.string.ranking_most_bullish_message_description) == listOf("AAPL", "NVDA", "TSLA") })
    }
}
