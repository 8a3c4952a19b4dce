package org.pelnenex.android.activity.symbol.root

import android.view.View
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.charts.CombinedChart
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.nio.file.Paths
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.symbol.feed.SymbolFeedsFragmentV4
import org.pelnenex.android.activity.symbol.feed.concat.SymbolStreamConcatController
import org.pelnenex.android.activity.symbol.root.model.SymbolTabTypeV2
import org.pelnenex.android.activity.ui.customviews.chart.ChartPeriodItem
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The CHART tab's row at the given module's place, scrolled to (another module's while that one has none). */
internal fun moduleRow(page: SymbolRootFragmentV2, module: SymbolStreamConcatController.SymbolStreamModule): View? {
    val feed = page.requireView().findViewById<RecyclerView>(R.id.feed_recycler)
    val controller = page.childFragmentManager.fragments.filterIsInstance<SymbolFeedsFragmentV4>().firstOrNull()?.concatController
    val at = controller?.getModuleOffset(module) ?: return null
    feed.scrollToPosition(at)
    return feed.findViewHolderForAdapterPosition(at)?.itemView
}

/** The symbol's page, opened as MainActivity opens it, with its CHART tab. */
internal fun open(symbol: String): Pair<MainActivity, SymbolRootFragmentV2> {
    val activity = AppStart.signedIn() as MainActivity
    activity.goToSymbol(symbol)
    assertTrue(AppStart.waitUntil {  // the page with its CHART tab
        activity.supportFragmentManager.findFragmentByTag("SYMBOL FRAGMENT")?.view?.findViewById<View>(R.id.feed_recycler) != null
    })
    return activity to activity.supportFragmentManager.findFragmentByTag("SYMBOL FRAGMENT") as SymbolRootFragmentV2
}

// The symbol page's CHART tab (B5-B7): the symbol's messages under its chart (first the one its company's
// representative pinned), its Latest / Trending tabs, a period pick that reloads the chart, a message another user posts showing live, and a like on a message that reaches the server; the symbol's trending topics, a topic picked
// showing its messages (B9); the chat button opening the symbol's stream on the CHART tab (B19). The rows above the
// stream: SymbolChartModulesTest.
@RunWith(RobolectricTestRunner::class)
class SymbolChartTabTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    @Test
    fun chartTabShowsTheSymbolsMessages() {
        val (activity, page) = open("AAPL")
        assertTrue(AppStart.waitUntil {  // the stream follows the symbol's modules: scrolled to its first message
            moduleRow(page, SymbolStreamConcatController.SymbolStreamModule.MESSAGES)
            AppStart.visibleTexts(activity).any { it.contains("services margin story still intact") }
        })
    }

    @Test
    fun theMessageTheCompanysRepresentativePinnedHeadsTheStream() {
        synchronized(api.store) { api.store.flags.addProperty("GROWTH-4220-enable-pin-post-on-symbol-page", true) }
        val (activity, page) = open("AAPL")  // the seed's AAPL has carol's message pinned
        var row: View? = null
        assertTrue(AppStart.visibleTexts(activity).toString(), AppStart.waitUntil {
            row = moduleRow(page, SymbolStreamConcatController.SymbolStreamModule.MESSAGES)
            row?.findViewById<View>(R.id.pinnedPost)?.isShown == true
        })
        assertTrue(AppStart.visibleTexts(row!!).toString(), AppStart.visibleTexts(row!!).any { it.contains("services margin story still intact") })
    }

    @Test
    fun aMessageAnotherUserPostsShowsLiveInTheSymbolsStream() {
        val (_, page) = open("AAPL")
        val messages = { page.childFragmentManager.fragments.filterIsInstance<SymbolFeedsFragmentV4>().firstOrNull()?.concatController?.getMessageAdapter() }
        assertTrue(AppStart.waitUntil { messages()?.containsMessage2(4102) == true })
        // alice, signed in elsewhere, posts about AAPL through the API
        val http = OkHttpClient()
        fun post(path: String, type: String, body: String, token: String? = null) = JsonParser.parseString(http.newCall(Request.Builder()
            .url("${api.url()}/api.pelnenex.com/api/2/$path").apply { token?.let { header("Authorization", "OAuth $it") } }
            .post(body.toRequestBody(type.toMediaType())).build()).execute().body!!.string()).asJsonObject
        val token = post("auth/native_login.json", "application/json", """{"user_session": {"login": "alice", "password": "alice1234"}}""")["token"].asString
        val posted = post("messages/create.json", "application/x-www-form-urlencoded", "body=%24AAPL%20new%20highs%20into%20the%20bell", token)
            .getAsJsonObject("message")["id"].asLong
        assertTrue(AppStart.waitUntil { messages()?.getFirstMessage()?.message?.messageMetaDataDomain?.messageId == posted })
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
        // a scrub: a finger dragged over the day's first closes shows the touched one in the header; lifted, the last price
        val header = { moduleRow(page, SymbolStreamConcatController.SymbolStreamModule.DETAILS)?.let { AppStart.visibleTexts(it) }.orEmpty() }
        fun touch(action: Int, x: Float) = chart()!!.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, chart()!!.width * x, chart()!!.height / 2f, 0))
        touch(MotionEvent.ACTION_DOWN, 0.05f)
        touch(MotionEvent.ACTION_MOVE, 0.2f)
        assertTrue(AppStart.waitUntil { header().any { it.startsWith("\$18") } })  // 188.90 to 189.90
        assertTrue(header().toString(), header().contains("Regular hours"))  // the day's points are of the regular session
        touch(MotionEvent.ACTION_MOVE, 0f)  // the first point: the previous close, no change
        assertTrue(header().toString(), AppStart.waitUntil { header().any { it.startsWith("\$188.90") } && header().containsAll(listOf("0.00%", "\$0.00")) })
        assertFalse(header().toString(), "↓" in header())  // no down arrow
        touch(MotionEvent.ACTION_UP, 0.2f)
        assertTrue(AppStart.waitUntil { header().contains("\$190.12") })
        fun week(v: View): ChartPeriodItem? = if (v is ChartPeriodItem && v.period == Period.ONE_WEEK) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { week(g.getChildAt(it)) } }
        week(feed)!!.performClick()
        assertTrue(AppStart.waitUntil { (chart()?.data?.entryCount ?: 0) in 1 until dayPoints })  // the week: previous close, last
        assertTrue(AppStart.waitUntil { header().contains(page.getString(R.string.one_week)) })  // the header's change: the week's
    }

    @Test
    fun theDaysChartAxisStartsAtTheSessionsFirstHour() {
        val (_, page) = open("AAPL")
        val feed = page.requireView().findViewById<RecyclerView>(R.id.feed_recycler)
        val chart = { feed.findViewById<CombinedChart>(R.id.chart) }
        assertTrue(AppStart.waitUntil {
            if (chart() == null) feed.scrollBy(0, 100)
            (chart()?.data?.entryCount ?: 0) > 0
        })
        val axis = chart()!!.xAxis
        assertEquals("4 AM", axis.valueFormatter.getAxisLabel(0f, axis))  // the axis's start: the day's seven closes run from 4:29 to 10:59, New York time
    }

    @Test
    fun trendingTabShowsTheMostLikedMessagesAndLatestTheNewestAgain() {
        val (_, page) = open("AAPL")
        val feed = page.requireView().findViewById<RecyclerView>(R.id.feed_recycler)
        val stream = { page.childFragmentManager.fragments.filterIsInstance<SymbolFeedsFragmentV4>().firstOrNull() }
        val first = { stream()?.concatController?.getMessageAdapter()?.getFirstMessage()?.message?.messageMetaDataDomain?.messageId }
        fun pick(tab: String) {  // the tabs row: Latest and the trending label, tapped where the label shows
            var label: View? = null
            assertTrue(AppStart.waitUntil {
                stream()?.concatController?.getModuleOffset(SymbolStreamConcatController.SymbolStreamModule.TABS)?.let { feed.scrollToPosition(it) }
                fun find(v: View): View? = if (v is TextView && v.text.toString() == tab && v.isShown) v
                    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
                label = find(feed)
                label != null
            })
            generateSequence(label) { it.parent as? View }.first { it.isClickable }.performClick()  // where a tap on the label lands
        }
        assertTrue(AppStart.waitUntil { first() == 4102L })  // Latest: the newest first
        pick("Popular")
        assertTrue(AppStart.waitUntil { first() == 4101L })  // the most liked first
        pick("Latest")
        assertTrue(AppStart.waitUntil { first() == 4102L })
        pick("Popular")  // Popular again: from its first page
        assertTrue(AppStart.waitUntil { first() == 4101L })
    }

    @Test
    fun olderMessagesLoadUnderTheNewerOnesAsTheReaderScrolls() {
        synchronized(api.store) { repeat(40) { api.store.addMessage(102, "\$MSFT note $it", null, null) } }
        val (_, page) = open("MSFT")
        val feed = page.requireView().findViewById<RecyclerView>(R.id.feed_recycler)
        val messages = { page.childFragmentManager.fragments.filterIsInstance<SymbolFeedsFragmentV4>().firstOrNull()?.concatController?.getMessageAdapter() }
        assertTrue(AppStart.waitUntil { (messages()?.getMessageCount2() ?: 0) >= 30 })  // the first page
        assertTrue(AppStart.waitUntil {
            feed.scrollToPosition(feed.adapter!!.itemCount - 4)
            feed.scrollBy(0, 100)  // the reader's scroll down, near the end
            messages()!!.containsMessage2(4005)  // alice's poll naming MSFT, on the second page
        })
        val ids = (0 until messages()!!.getMessageCount2()).mapNotNull { messages()!!.getMessageAt(it)?.message?.messageMetaDataDomain?.messageId }
        assertEquals(ids.sortedDescending(), ids)  // the older page under the newer
    }

    @Test
    fun theChartOptionsTrayChangesTheChart() {
        val (_, page) = open("AAPL")
        val feed = page.requireView().findViewById<RecyclerView>(R.id.feed_recycler)
        val chart = { feed.findViewById<CombinedChart>(R.id.chart) }
        assertTrue(AppStart.waitUntil {
            if (chart() == null) feed.scrollBy(0, 100)
            (chart()?.data?.entryCount ?: 0) > 0
        })
        assertEquals(null, chart()!!.data.candleData)  // a line
        feed.findViewById<View>(R.id.close_btn).performClick()  // the chart's options
        val tray = { (page.childFragmentManager.findFragmentByTag("tray") as? DialogFragment)?.view }  // on the symbol page
        assertTrue(AppStart.waitUntil { tray()?.let { AppStart.visibleTexts(it).containsAll(listOf("Line", "Candlestick")) } == true })
        assertFalse(AppStart.visibleTexts(tray()!!).contains("Market hours"))  // the chart-hours flag is off
        tray()!!.findViewById<View>(R.id.fourthLabel).performClick()  // Candlestick
        assertTrue(AppStart.waitUntil { (chart()?.data?.candleData?.entryCount ?: 0) > 0 })
    }

    @Test
    fun pickingATrendingTopicShowsItsMessages() {
        val (activity, page) = open("AAPL")
        val feed = page.requireView().findViewById<RecyclerView>(R.id.feed_recycler)
        fun chip(v: View): TextView? = if (v is TextView && v.text.toString() == "Earnings setup") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { chip(g.getChildAt(it)) } }
        assertTrue(AppStart.waitUntil {  // the topics row, above the stream's tabs: scrolled to
            if (chip(feed) == null) feed.scrollBy(0, 100)
            chip(feed) != null
        })
        chip(feed)!!.performClick()
        val messages = page.childFragmentManager.fragments.filterIsInstance<SymbolFeedsFragmentV4>().first().concatController!!.getMessageAdapter()!!
        assertTrue(AppStart.waitUntil { messages.containsMessage2(4101) && !messages.containsMessage2(4102) })  // the topic's (its 4004 by a user demo blocks: left out), not AAPL's others
        assertTrue(AppStart.visibleTexts(activity).contains("Traders position for the January report."))
        assertTrue(AppStart.waitUntil {
            feed.scrollToPosition(feed.adapter!!.itemCount - 1)
            AppStart.visibleTexts(activity).any { it.contains("holding 188 support") }
        })
    }

    @Test
    fun theChatButtonOpensTheSymbolsStream() {
        synchronized(api.store) { api.store.flags.addProperty("GROWTH-4361-show-chat-icon-tab", true) }
        val (activity, page) = open("AAPL")
        val chat = page.requireView().findViewById<View>(R.id.symbolChatButton)
        val tab = { page.childFragmentManager.fragments.filterIsInstance<SymbolFeedsFragmentV4>().firstOrNull() }
        assertTrue(AppStart.waitUntil { chat.isShown && (tab()?.concatController?.getMessageAdapter()?.getMessageCount2() ?: 0) > 0 })
        assertFalse(AppStart.visibleTexts(activity).any { it.contains("services margin story still intact") })
        chat.performClick()
        assertTrue(AppStart.waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))  // the smooth scroll
            AppStart.visibleTexts(activity).any { it.contains("services margin story still intact") }  // AAPL's newest message
        })
        assertEquals(SymbolTabTypeV2.CHART.ordinal, page.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem)
    }
}
