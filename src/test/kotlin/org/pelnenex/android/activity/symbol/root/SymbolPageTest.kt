package org.pelnenex.android.activity.symbol.root

import android.content.Intent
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

// The symbol page (B1, B3, B4): opened through MainActivity.goToSymbol, its toolbar watches the symbol
// (the server's watchlist then holds it) and shares its link.
@RunWith(RobolectricTestRunner::class)
class SymbolPageTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    private fun open(symbol: String): Pair<MainActivity, SymbolRootFragmentV2> {
        val activity = AppStart.signedIn() as MainActivity
        activity.goToSymbol(symbol)
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).any { it.contains(symbol) } })
        return activity to activity.supportFragmentManager.findFragmentByTag("SYMBOL FRAGMENT") as SymbolRootFragmentV2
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
}
