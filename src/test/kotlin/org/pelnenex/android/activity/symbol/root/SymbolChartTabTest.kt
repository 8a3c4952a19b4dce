package org.pelnenex.android.activity.symbol.root

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.CombinedChart
import com.google.gson.JsonPrimitive
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.symbol.feed.SymbolFeedsFragmentV4
import org.pelnenex.android.activity.symbol.feed.concat.SymbolStreamConcatController
import org.pelnenex.android.activity.ui.customviews.chart.ChartPeriodItem
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner

// The symbol page's CHART tab (B5-B7): the symbol's messages under its chart, its Latest / Trending tabs, a period pick
// that reloads the chart, and a like on a message that reaches the server.
@RunWith(RobolectricTestRunner::class)
class SymbolChartTabTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    private fun open(symbol: String): Pair<MainActivity, SymbolRootFragmentV2> {
        val activity = AppStart.signedIn() as MainActivity
        activity.goToSymbol(symbol)
        assertTrue(AppStart.waitUntil {  // the page with its CHART tab
            activity.supportFragmentManager.findFragmentByTag("SYMBOL FRAGMENT")?.view?.findViewById<View>(R.id.feed_recycler) != null
        })
        return activity to activity.supportFragmentManager.findFragmentByTag("SYMBOL FRAGMENT") as SymbolRootFragmentV2
    }


    @Test
    fun chartTabShowsTheSymbolsMessages() {
        val (activity, page) = open("AAPL")
        val feed = page.requireView().findViewById<RecyclerView>(R.id.feed_recycler)
        assertTrue(AppStart.waitUntil {  // the stream follows the symbol's modules: scrolled to its end
            feed.adapter?.let { feed.scrollToPosition(it.itemCount - 1) }
            AppStart.visibleTexts(activity).any { it.contains("services margin story still intact") }
        })
    }

    @Test
    fun likingAMessageInTheSymbolsStreamReachesTheServer() {
        val (_, page) = open("TSLA")
        val feed = page.requireView().findViewById<RecyclerView>(R.id.feed_recycler)
        var row: View? = null
        assertTrue(AppStart.waitUntil {
            feed.adapter?.let { feed.scrollToPosition(it.itemCount - 1) }
            row = (0 until feed.childCount).map { feed.getChildAt(it) }.firstOrNull { r -> AppStart.visibleTexts(r).any { it.contains("Trimming \$TSLA") } }
            row != null
        })
        row!!.findViewById<View>(R.id.secondLinearLayout).performClick()  // the like button
        assertTrue(AppStart.waitUntil { api.store.message(4002).getAsJsonArray("likes").contains(JsonPrimitive(101)) })
    }

    @Test
    fun pickingAChartPeriodReloadsTheChartForIt() {
        val (_, page) = open("AAPL")
        val feed = page.requireView().findViewById<RecyclerView>(R.id.feed_recycler)
        val chart = { feed.findViewById<CombinedChart>(R.id.chart) }
        assertTrue(AppStart.waitUntil {  // the chart row, below the page's details and AAPL's live earnings-call row: scrolled to
            if (chart() == null) feed.scrollBy(0, 100)
            (chart()?.data?.entryCount ?: 0) > 0
        })
        val dayPoints = chart()!!.data.entryCount  // the day's closes
        fun week(v: View): ChartPeriodItem? = if (v is ChartPeriodItem && v.period == Period.ONE_WEEK) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { week(g.getChildAt(it)) } }
        week(feed)!!.performClick()
        assertTrue(AppStart.waitUntil { (chart()?.data?.entryCount ?: 0) in 1 until dayPoints })  // the week: previous close, last
    }

    @Test
    fun trendingTabShowsTheMostLikedMessagesAndLatestTheNewestAgain() {
        val (_, page) = open("AAPL")
        val feed = page.requireView().findViewById<RecyclerView>(R.id.feed_recycler)
        val stream = { page.childFragmentManager.fragments.filterIsInstance<SymbolFeedsFragmentV4>().firstOrNull() }
        val first = { stream()?.concatController?.getMessageAdapter()?.getFirstMessage()?.message?.messageMetaDataDomain?.messageId }
        fun pick(tab: Int) {  // the tabs row: Latest and the trending label
            var row: View? = null
            assertTrue(AppStart.waitUntil {
                stream()?.concatController?.getModuleOffset(SymbolStreamConcatController.SymbolStreamModule.TABS)?.let { feed.scrollToPosition(it) }
                row = (0 until feed.childCount).map { feed.getChildAt(it) }.firstOrNull { AppStart.visibleTexts(it).containsAll(listOf("Latest", "Popular")) }
                row != null
            })
            row!!.findViewById<View>(tab).performClick()
        }
        assertTrue(AppStart.waitUntil { first() == 4102L })  // Latest: the newest first
        pick(R.id.bodyLayout)  // Popular
        assertTrue(AppStart.waitUntil { first() == 4101L })  // the most liked first
        pick(R.id.message_text6)  // Latest
        assertTrue(AppStart.waitUntil { first() == 4102L })
        pick(R.id.bodyLayout)  // Popular again: from its first page
        assertTrue(AppStart.waitUntil { first() == 4101L })
    }
}
