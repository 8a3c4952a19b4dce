package org.pelnenex.android.activity.symbol.root

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.symbol.feed.concat.SymbolStreamConcatController
import org.pelnenex.android.activity.symbol.root.model.SymbolTabTypeV2
import org.pelnenex.android.activity.symbol.root.news.SymbolNewsFragment
import org.pelnenex.android.activity.symbol.sentimentV2.SentimentDialogV2Fragment
import org.pelnenex.android.activity.ui.customviews.symbol.WatchToggleButtonV2
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The symbol page (B1-B4, B12-B16): opened through MainActivity.goToSymbol or a /symbol/ link, it shows the
// symbol's header from the API (its price following the live trades) and its earnings; its toolbar watches the symbol (the server's watchlist holds it) and shares its link;
// a watched symbol shows watched and its toggle unwatches it.
// The NEWS, SENTIMENT (longer periods locked without a plan), FUNDAMENTALS, ABOUT and the crypto INFO and STATS tabs
// show what the API works out for the symbol. The CHART tab: SymbolChartTabTest.
@RunWith(RobolectricTestRunner::class)
class SymbolPageTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    private fun shows(activity: MainActivity, text: String) = AppStart.waitUntil { AppStart.visibleTexts(activity).any { it.contains(text) } }
        .also { if (!it) println("shown instead: ${AppStart.visibleTexts(activity)}") }

    private fun open(symbol: String): Pair<MainActivity, SymbolRootFragmentV2> {
        val activity = AppStart.signedIn() as MainActivity
        activity.goToSymbol(symbol)
        assertTrue(shows(activity, symbol))
        return activity to activity.supportFragmentManager.findFragmentByTag("SYMBOL FRAGMENT") as SymbolRootFragmentV2
    }


    /** Taps the page's tab of that type, as a user does. */
    private fun openTab(activity: MainActivity, page: SymbolRootFragmentV2, tab: SymbolTabTypeV2) {
        val tabs = page.requireView().findViewById<TabLayout>(R.id.tabLayout)
        val title = activity.getString(tab.tabTitle)
        assertTrue(AppStart.waitUntil { (0 until tabs.tabCount).any { tabs.getTabAt(it)!!.text == title } })
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select()
    }

    @Test
    fun symbolLinkOpensTheSymbolPage() {
        AppStart.saveUser(File("stubs/api/demo-user.json").readText())
        val activity = AppStart.launch("https://pelnenex.com/symbol/TSLA") as MainActivity
        assertTrue(shows(activity, "701,220"))
        // the live price: a new trade moves the header; the stream scrolled down shows it in the toolbar, back up the watchers
        val page = activity.supportFragmentManager.findFragmentByTag("SYMBOL FRAGMENT") as SymbolRootFragmentV2
        assertTrue(AppStart.waitUntil {
            synchronized(api.store) { api.store.setQuote("TSLA", 412.34) }
            moduleRow(page, SymbolStreamConcatController.SymbolStreamModule.DETAILS)?.let { row -> AppStart.visibleTexts(row).any { "412.34" in it } } == true
        })
        val feed = page.requireView().findViewById<RecyclerView>(R.id.feed_recycler)
        val toolbarPrice = page.requireView().findViewById<View>(R.id.symbolPriceContainer)
        val watchers = page.requireView().findViewById<View>(R.id.symbolWatchersTv)
        feed.scrollToPosition(feed.adapter!!.itemCount - 1)
        assertTrue(AppStart.waitUntil { !watchers.isShown && AppStart.visibleTexts(toolbarPrice).any { "412.34" in it } })
        feed.scrollToPosition(0)
        assertTrue(AppStart.waitUntil { watchers.isShown && !toolbarPrice.isShown })
    }

    @Test
    fun watchButtonAddsTheSymbolToTheWatchlist() {
        val (activity, page) = open("MSFT")
        page.requireView().findViewById<android.view.View>(R.id.watch_button).performClick()
        assertTrue(AppStart.waitUntil { api.store.watchlistSymbols(101).contains("MSFT") })
        page.requireView().findViewById<android.view.View>(R.id.shareButton).performClick()
        val chooser = shadowOf(activity.application).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertTrue(shared!!.contains("https://pelnenex.com/symbol/MSFT"))
    }

    @Test
    @Config(qualifiers = "h2000dp") // a tall screen lays out home's whole watchlist
    fun aWatchedSymbolShowsWatchedAndItsToggleUnwatchesIt() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) && "Apple Inc." in AppStart.visibleTexts(activity) })  // home's watchlist
        activity.goToSymbol("AAPL")  // on demo's watchlist
        val watch = { activity.supportFragmentManager.findFragmentByTag("SYMBOL FRAGMENT")?.view?.findViewById<WatchToggleButtonV2>(R.id.watch_button) }
        assertTrue(AppStart.waitUntil { watch()?.isShown == true && watch()!!.checked })
        watch()!!.performClick()
        assertTrue(AppStart.waitUntil { !api.store.watchlistSymbols(101).contains("AAPL") })
        assertTrue(AppStart.waitUntil { !watch()!!.checked })
    }

    @Test
    fun earningsTabShowsTheNextQuartersEstimate() {
        val (activity, _) = open("AAPL")
        activity.openSymbolEarnings("AAPL")
        assertTrue(shows(activity, "$2.35"))
    }

    @Test
    @Config(qualifiers = "h2000dp") // a tall screen lays out every fundamentals row
    fun fundamentalsAndAboutTabsShowTheCompanysData() {
        val (activity, page) = open("AAPL")
        openTab(activity, page, SymbolTabTypeV2.FUNDAMENTALS)
        assertTrue(shows(activity, "2.9T"))  // market cap: 15,204.1M shares at 190.12
        assertTrue(shows(activity, "29.61"))  // P/E: 190.12 / 6.42
        openTab(activity, page, SymbolTabTypeV2.ABOUT)
        assertTrue(shows(activity, "Apple designs, manufactures"))
    }

    @Test
    fun sentimentTabShowsTheSymbolsSentimentAndLocksLongerPeriods() {
        val (activity, page) = open("AAPL")
        openTab(activity, page, SymbolTabTypeV2.SENTIMENT)
        assertTrue(shows(activity, "100"))  // the day's one sentiment-bearing message is bullish
        assertTrue(shows(activity, activity.getString(R.string.scsentiment_label_lock)))  // no plan: a week and longer are locked
    }

    // message volume's info icon opens its explainer, which keeps its texts when the activity is recreated, as on a rotation
    @Test
    fun theMessageVolumeExplainerKeepsItsTextsWhenRecreated() {
        val (activity, page) = open("AAPL")
        openTab(activity, page, SymbolTabTypeV2.SENTIMENT)
        val icon = { activity.findViewById<View>(R.id.sentiment_meter_one)?.findViewById<View>(R.id.closeImage) }
        assertTrue(AppStart.waitUntil { icon()?.isShown == true })
        icon()!!.performClick()
        val info = activity.getString(R.string.sentiment_message_volume_info)
        val explains = { a: android.app.Activity -> (a as? MainActivity)?.supportFragmentManager?.fragments.orEmpty()
            .any { it is SentimentDialogV2Fragment && it.view?.let { v -> info in AppStart.visibleTexts(v) } == true } }
        assertTrue(AppStart.waitUntil { explains(activity) })
        activity.recreate()
        assertTrue(AppStart.waitUntil { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).any { it !== activity && explains(it) } })
    }

    @Test
    fun newsTabListsTheSymbolsArticles() {
        val (activity, page) = open("AAPL")
        openTab(activity, page, SymbolTabTypeV2.NEWS)
        assertTrue(AppStart.waitUntil {
            val news = page.childFragmentManager.fragments.firstOrNull { it is SymbolNewsFragment }?.view
            news != null && AppStart.visibleTexts(news).any { it.contains("Apple and Microsoft lead a tech rally") }
        })
    }

    @Test
    fun cryptoTabsShowTheCoinsProfileAndStats() {
        val (activity, page) = open("BTC.X")
        openTab(activity, page, SymbolTabTypeV2.INFO)
        assertTrue(shows(activity, "Bitcoin is a decentralized digital currency"))
        openTab(activity, page, SymbolTabTypeV2.STATS)
        assertTrue(shows(activity, "BTC / EUR"))
        val title = activity.findViewById<TextView>(R.id.secondLabelText)
        assertEquals("BTC.X stats", title.text.toString())
        assertTrue(title.bottom <= activity.findViewById<View>(R.id.firstRecycler).top)  // the title heads its grid
    }

    @Test
    fun cryptoStatsInfoDialogShowsItsTitleAsTheTitle() {
        val (activity, page) = open("BTC.X")
        openTab(activity, page, SymbolTabTypeV2.STATS)
        assertTrue(shows(activity, "Market cap"))
        activity.findViewById<RecyclerView>(R.id.firstRecycler).getChildAt(0).performClick()  // the market cap row's info
        val dialog = { activity.supportFragmentManager.findFragmentByTag("CryptoStatsInfoBottomSheetDialog")?.view }
        assertTrue(AppStart.waitUntil { dialog() != null })
        assertEquals("What is market cap?", dialog()!!.findViewById<TextView>(R.id.titleText6).text.toString())
    }
}
