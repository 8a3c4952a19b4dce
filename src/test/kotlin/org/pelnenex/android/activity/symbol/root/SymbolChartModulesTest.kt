/*
 * Drives the real symbol page against an API server that each test starts from the seed file, to
 * check the rows above the stream. Each test first edits the server's store under its lock (flags,
 * an earnings event, messages) and opens the page with open(). It then polls with
 * AppStart.waitUntil until moduleRow finds the row at the concat controller's offset for a module
 * and that row shows the expected text. Actions are plain performClick calls. Results are read
 * back as a fragment being added, the pager's current tab, or a change in the server's store.
 */
package org.pelnenex.android.activity.symbol.root

import android.text.SpannableString
import android.view.View
import androidx.core.view.allViews
import androidx.viewpager2.widget.ViewPager2
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.span.DraweeSpan
import com.facebook.drawee.view.DraweeHolder
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.poll.view.BasePollView
import org.pelnenex.android.activity.poll.view.PollViewV2
import org.pelnenex.android.activity.symbol.feed.SymbolFeedsFragmentV4
import org.pelnenex.android.activity.symbol.feed.concat.SymbolStreamConcatController
import org.pelnenex.android.activity.symbol.feed.model.StreamMessageWithActionParam
import org.pelnenex.android.activity.symbol.root.model.SymbolTabTypeV2
import org.pelnenex.android.activity.symbol.sentimentV2.SentimentDialogV2Fragment
import org.pelnenex.android.activity.symbol.sentimentV2.customViews.SmallSentimentMeterVariantCardV2
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner

// The rows of the symbol page's CHART tab above its stream: why a symbol is trending opening its sheet (B17), the symbol's
// latest news opening the article, the earnings results row opening the EARNINGS tab; the symbol's poll in the
// discussion box, voted on, its inline images loaded only while expanded, and its AI earnings summary (B8); the symbol's sentiment card and fundamentals' quick stats.
@RunWith(RobolectricTestRunner::class)
class SymbolChartModulesTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a server and store
     * freshly built from the seed.
     */
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    /**
     * System properties live for the whole JVM, so clearing this one keeps it from carrying into
     * the next test class run in the same process.
     */
    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    /** The row at the module's place that shows the text. */
    private fun moduleRow(page: SymbolRootFragmentV2, module: SymbolStreamConcatController.SymbolStreamModule, text: String): View? =
        moduleRow(page, module)?.takeIf { r -> AppStart.visibleTexts(r).any { it.contains(text) } }

    /**
     * The same row variable is reused: first it holds the trending row, then the news row, each
     * looked up again inside its own wait.
     */
    @Test
    fun theTrendingRankAndNewsRowsOpenTheWhyTrendingSheetAndTheArticle() {
        // Store edits are made while holding the store's monitor, so they do not interleave with
        // other code that locks the same store.
        synchronized(api.store) { api.store.flags.addProperty("GROWTH-3445-enable-news-component-in-symbol-stream", true) }
        val (activity, page) = open("TSLA")
        // Assigned inside the polling lambda because each poll looks the row up again; a view
        // found earlier may have been rebound or not yet laid out.
        var row: View? = null
        assertTrue(AppStart.waitUntil {  // the top row: TSLA's trending rank
            row = moduleRow(page, SymbolStreamConcatController.SymbolStreamModule.WHY_ITS_TRENDING, "#1 trending")
            row != null
        })
        // Only reached after waitUntil returned true and the assert passed, so row is non-null
        // here.
        row!!.performClick()
        assertTrue(AppStart.waitUntil { page.parentFragmentManager.findFragmentByTag("WhyTrendingBottomDialogFragment")?.isAdded == true })
        assertTrue(AppStart.waitUntil {  // its latest pelnenex.com article
            row = moduleRow(page, SymbolStreamConcatController.SymbolStreamModule.ST_NEWS, "Tesla deliveries beat estimates as new plant ramps")
            row != null
        })
        row!!.performClick()
        assertTrue(AppStart.waitUntil { activity.supportFragmentManager.findFragmentByTag("ARTICLE_VIEWER_FRAGMENT") != null })
    }

    @Test
    fun theEarningsResultsRowOpensTheEarningsTab() {
        // Assumes the first seeded earnings event is AAPL's; only its stock's cta field is
        // changed.
        synchronized(api.store) {  // AAPL's call has ended: its results
            api.store.earningsEvents[0].asJsonObject.getAsJsonObject("stock").addProperty("cta", "res_symb_earn_tab")
        }
        val (_, page) = open("AAPL")
        var row: View? = null
        assertTrue(AppStart.waitUntil {
            // An empty text matches any row, since every string contains "", so this waits for the
            // module's row and then for its report_cta view to be shown.
            row = moduleRow(page, SymbolStreamConcatController.SymbolStreamModule.EARNINGS_CALL, "")?.findViewById<View>(R.id.report_cta)?.takeIf { it.isShown }
            row != null
        })
        row!!.findViewById<View>(R.id.footerText).performClick()
        val pager = page.requireView().findViewById<ViewPager2>(R.id.viewPager)
        // The expected page comes from the adapter's indexOfTab, not the enum's ordinal, so it
        // holds whatever order the adapter gives the tabs.
        assertTrue(AppStart.waitUntil { pager.currentItem == (pager.adapter as SymbolPagerAdapterV2).indexOfTab(SymbolTabTypeV2.EARNINGS) })
    }
    @Test
    fun theSymbolsPollShowsAndAVoteReachesTheServer() {
        val (_, page) = open("AAPL")
        var poll: BasePollView? = null
        assertTrue(AppStart.waitUntil {  // the discussion box below the chart: the poll of the newest message naming AAPL
            poll = moduleRow(page, SymbolStreamConcatController.SymbolStreamModule.POLL)?.findViewById(R.id.pollView)
            poll?.let { AppStart.visibleTexts(it).containsAll(listOf("Higher", "Lower")) } == true
        })
        // Child 1 is the second choice, Lower, the same index as choices[1] checked in the store
        // below.
        poll!!.getRecyclerView().getChildAt(1).performClick()  // Lower
        assertTrue(AppStart.waitUntil {
            synchronized(api.store) { api.store.message(4006).getAsJsonObject("poll").getAsJsonArray("choices")[1].asJsonObject.getAsJsonArray("votes").contains(JsonPrimitive(101)) }
        })
        assertTrue(AppStart.waitUntil {  // the server's result, one vote each, in the row drawn again
            // Exactly two "50%" texts means both choices show one vote of the two, 1 / 2 = 50%
            // each.
            moduleRow(page, SymbolStreamConcatController.SymbolStreamModule.POLL)?.let { r -> AppStart.visibleTexts(r).count { it == "50%" } == 2 } == true
        })
    }

    @Test
    fun theSymbolsPollKeepsItsInlineImageLoadedWhileExpandedAndReleasesItCollapsed() {
        val (_, page) = open("AAPL")
        var poll: PollViewV2? = null
        assertTrue(AppStart.waitUntil { poll = moduleRow(page, SymbolStreamConcatController.SymbolStreamModule.POLL)?.findViewById(R.id.pollView); poll?.isShown == true })
        val p = poll!!
        // the poll bound collapsed with a cashtag logo in its text, as the mapper builds it from its discussion message
        val logo = DraweeHolder.create(GenericDraweeHierarchyBuilder(p.resources).build(), p.context)
        // The poll's current domain is reused, and copy replaces only its message-with-action
        // parameter.
        val domain = page.childFragmentManager.fragments.filterIsInstance<SymbolFeedsFragmentV4>().first().concatController!!.getPollDomain()!!.pollDomain
        // The span covers index 0 to 1, the U+FFFC object character, so the logo stands in the
        // text where that character sits.
        p.bindPoll(domain.copy(streamMessageWithActionParam = StreamMessageWithActionParam(SpannableString("\uFFFC\u00A0\$AAPL").apply { setSpan(DraweeSpan(logo, 2), 0, 1, 0) }, listOf())), false)
        p.findViewById<View>(R.id.collapsedViewPollUpDownCarrotIcon).performClick()  // expand
        assertTrue(AppStart.waitUntil { logo.isAttached })
        p.findViewById<View>(R.id.expandedViewPollUpDownCarrotIcon).performClick()  // collapse
        assertTrue(AppStart.waitUntil { !logo.isAttached })
    }

    @Test
    fun theSymbolsEarningsSummarySentimentAndQuickStatsShow() {
        // The asserted prefix "Services revenue at a record" starts both the compact and the
        // expanded bullish bodies, so the check passes whichever form the row shows.
        val summary = """{"type": "earnings_summary_v2", "discussion": {"id": 1, "created_at": "2026-12-15T00:00:00Z", "comments_count": 2},
            "compact": {"bullish": [{"body": "Services revenue at a record"}], "bearish": [{"body": "iPhone units flat"}]},
            "expanded": {"id": 1, "bullish": [{"body": "Services revenue at a record high"}], "bearish": [{"body": "iPhone units flat on the year"}]}}"""
        synchronized(api.store) {
            // addMessage returns the new message's JSON object, and the summary is added to it as
            // its earnings_summary field.
            api.store.addMessage(102, "\$AAPL quarter in short", null, null).add("earnings_summary", JsonParser.parseString(summary))
            api.store.flags.addProperty("GROWTH-4341-show-hide-fundamental-data-in-symbol-page", true)  // quick stats shown
        }
        val (_, page) = open("AAPL")
        // Each call polls until every given text is the start of some text shown in that module's
        // row.
        fun row(module: SymbolStreamConcatController.SymbolStreamModule, vararg texts: String) = AppStart.waitUntil {
            moduleRow(page, module)?.let { r -> AppStart.visibleTexts(r).let { shown -> texts.all { t -> shown.any { it.startsWith(t) } } } } == true
        }
        assertTrue(row(SymbolStreamConcatController.SymbolStreamModule.EARNINGS_SUMMARY, "Services revenue at a record"))
        assertTrue(row(SymbolStreamConcatController.SymbolStreamModule.FUNDAMENTALS_QUICK_STATS, "Market cap", "Volume"))
        assertTrue(row(SymbolStreamConcatController.SymbolStreamModule.SENTIMENT, "Neutral"))  // AAPL's latest message carries no sentiment
        var card: SmallSentimentMeterVariantCardV2? = null
        assertTrue(AppStart.waitUntil {
            // allViews walks the row's whole view tree, so the card is found at any depth.
            card = moduleRow(page, SymbolStreamConcatController.SymbolStreamModule.SENTIMENT)?.allViews?.filterIsInstance<SmallSentimentMeterVariantCardV2>()?.firstOrNull()
            card?.isShown == true
        })
        // The click goes to the card's first child, not to the card view itself.
        card!!.getChildAt(0).performClick()  // the card opens the sentiment explainer
        // The explainer is looked for among the stream fragment's child fragments, not the page's.
        val tab = page.childFragmentManager.fragments.filterIsInstance<SymbolFeedsFragmentV4>().first()
        assertTrue(AppStart.waitUntil { tab.childFragmentManager.fragments.any { it is SentimentDialogV2Fragment } })
    }
}
