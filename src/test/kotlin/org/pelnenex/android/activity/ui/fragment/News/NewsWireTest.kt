/*
 * Opens AAPL's symbol page on its news tab and finds the row of an article with a fixed headline.
 * One test checks that tapping that row shows the newswire fragment with the same headline. The
 * other checks that the row names its source, "Wire Desk". Both tests use openOutsideArticleRow,
 * which needs a signed-in MainActivity and returns the headline's nearest ancestor that listens
 * for clicks.
 */
package org.pelnenex.android.activity.ui.fragment.News

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import com.google.android.material.tabs.TabLayout
import java.time.Duration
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

// A34: on a symbol page's news tab, an article from an outside source opens the newswire pager at that article.
@RunWith(RobolectricTestRunner::class)
class NewsWireTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    /**
     * This is compared against whole TextView texts, so it must match the seeded headline exactly.
     */
    private val headline = "Apple and Microsoft lead a tech rally"

    // Waits for home, opens AAPL's news tab and gives the outside article's row.
    private fun openOutsideArticleRow(activity: MainActivity): View {
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.goToSymbol("AAPL")
        val fragments = activity.supportFragmentManager
        // Elvis binds tighter than >, so a missing fragment, view or tab layout counts as zero
        // tabs and the poll keeps waiting.
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("SYMBOL FRAGMENT")?.view?.findViewById<TabLayout>(R.id.tabLayout)?.tabCount ?: 0 > 0 })
        // The news tab is picked by its label string rather than by position. first() throws if no
        // tab carries that label.
        val tabs = fragments.findFragmentByTag("SYMBOL FRAGMENT")!!.requireView().findViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == activity.getString(R.string.strings_1652) }.select() // SymbolTab.NEWS
        // One simulated second on the main looper lets the pager finish scrolling to the selected
        // tab.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the pager's smooth scroll
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).contains(headline) })
        var row: View = activity.window.decorView.allViews.filterIsInstance<TextView>().first { it.isShown && it.text.toString() == headline }
        // The walk climbs until a view with click listeners is found. If it reaches a parent that
        // is not a View first, the cast throws.
        while (!row.hasOnClickListeners()) row = row.parent as View
        return row
    }

    @Test
    fun anOutsideArticleOpensInTheNewswire() {
        val activity = AppStart.signedIn() as MainActivity
        val row = openOutsideArticleRow(activity)
        val fragments = activity.supportFragmentManager
        row.performClick()
        // The poll checks isVisible and not just that the fragment exists, so a fragment that was
        // added but is hidden does not pass.
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("NEWSWIRE_FRAGMENT")?.isVisible == true })
        val wire = fragments.findFragmentByTag("NEWSWIRE_FRAGMENT")!!.requireView()
        assertTrue(AppStart.waitUntil { wire.allViews.any { it is TextView && it.isShown && it.text.toString() == headline } })
    }

    // a symbol's news names an outside article's source, not its author
    @Test
    fun anOutsideArticleNamesItsSource() {
        val row = openOutsideArticleRow(AppStart.signedIn() as MainActivity)
        // Only the row's own texts are searched, so the source name must appear inside that
        // article's row.
        assertTrue(AppStart.visibleTexts(row).contains("Wire Desk"))
    }
}
