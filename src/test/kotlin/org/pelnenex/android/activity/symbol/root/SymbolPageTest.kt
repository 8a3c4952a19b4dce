package org.pelnenex.android.activity.symbol.root

import android.content.Intent
import java.io.File
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The symbol page (B1-B4, B13): opened through MainActivity.goToSymbol or a /symbol/ link, it shows the
// symbol's header from the API and its earnings; its toolbar watches the symbol (the server's watchlist holds it) and shares its link.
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

    @Test
    fun symbolLinkOpensTheSymbolPage() {
        AppStart.saveUser(File("stubs/api/demo-user.json").readText())
        val activity = AppStart.launch("https://pelnenex.com/symbol/TSLA") as MainActivity
        assertTrue(shows(activity, "701,220"))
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
    fun earningsTabShowsTheNextQuartersEstimate() {
        val (activity, _) = open("AAPL")
        activity.openSymbolEarnings("AAPL")
        assertTrue(shows(activity, "$2.35"))
    }
}
