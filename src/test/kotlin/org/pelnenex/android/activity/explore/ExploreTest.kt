package org.pelnenex.android.activity.explore

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import java.nio.file.Paths
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.databinding.FragmentExploreParentBinding
import org.pelnenex.android.activity.databinding.FragmentHomeV2Binding
import org.pelnenex.android.activity.databinding.FragmentNewsExploreBinding
import org.pelnenex.android.activity.explore.earningscalendar.EarningsCalendarFragmentV2
import org.pelnenex.android.activity.explore.news.NewsExploreFragment
import org.pelnenex.android.activity.explore.todaysearnings.adapter.TodaysEarningsItemsAdapter
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

// Explore (C9) from home's Explore button: its overview (C10) lists the trending symbols, top posts and today's earnings
// with their price changes, its earnings tab the reports by day (C13), its news tab the articles (C12), its Watchlist
// category those about the watched symbols; an article opens in the app (C19).
// The overview's suggested accounts can be followed there (C11). A live call whose stream starts later counts down to it,
// as does the live-video section to an upcoming video stream.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a tall screen lays out the whole list
class ExploreTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    @Test
    fun exploreTabsShowTrendingEarningsAndNewsAndOpenAnArticle() {
        synchronized(api.store) { // ages from now: the headline's 3 days, the bitcoin one's 8 (a week), the others' a month
            val now = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS)
            val days = mapOf("a-1001" to 3L, "a-1003" to 8L)
            api.store.articles.forEach { val a = it.asJsonObject; a.addProperty("created_at", now.minus(Duration.ofDays(days[a["sid"].asString] ?: 30L)).toString()) }
        }
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        FragmentHomeV2Binding.bind(fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView()).countText.performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("EXPLORE_FRAGMENT")?.view != null })
        val shown = AppStart.waitUntil { AppStart.visibleTexts(activity).containsAll(listOf("TSLA", "NVDA")) }
        assertTrue(AppStart.visibleTexts(activity).toString(), shown)
        val topPost = AppStart.waitUntil { AppStart.visibleTexts(activity).any { "breaking out of the range" in it } } // the most liked
        assertTrue(AppStart.visibleTexts(activity).toString(), topPost)
        val exploreFragment = fragments.findFragmentByTag("EXPLORE_FRAGMENT")!!
        val explore = FragmentExploreParentBinding.bind(exploreFragment.requireView())
        explore.tabLayout.getTabAt(2)!!.select() // Earnings: today's reports first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the pager's smooth scroll
        val earnings = AppStart.waitUntil { texts(exploreFragment, EarningsCalendarFragmentV2::class.java).containsAll(listOf("NVDA", "MSFT")) }
        assertTrue(texts(exploreFragment, EarningsCalendarFragmentV2::class.java).toString(), earnings)
        explore.tabLayout.getTabAt(1)!!.select() // News: articles about the watchlist's symbols
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val headline = "Tesla deliveries beat estimates as new plant ramps"
        val news = AppStart.waitUntil { headline in texts(exploreFragment, NewsExploreFragment::class.java) }
        assertTrue(texts(exploreFragment, NewsExploreFragment::class.java).toString(), news)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // no page after a full first one, so no error toast
        assertEquals(ShadowToast.getTextOfLatestToast(), 0, ShadowToast.shownToastCount())
        val row = { title: String ->
            var row: View = exploreFragment.childFragmentManager.fragments.first { it is NewsExploreFragment }.requireView()
                .allViews.filterIsInstance<TextView>().first { it.text.toString() == title }
            while (row.parent !is RecyclerView) row = row.parent as View
            row
        }
        for ((title, age) in listOf(headline to "3d", "Bitcoin holds near record as ETF inflows grow" to "1w")) { // under a week in days, then in weeks
            val shown = AppStart.visibleTexts(row(title))
            assertTrue(shown.toString(), age in shown)
        }
        row(headline).performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("ARTICLE_VIEWER_FRAGMENT") != null })
        val watch = { fragments.findFragmentByTag("ARTICLE_VIEWER_FRAGMENT")!!.view?.let { org.pelnenex.android.activity.databinding.ArticleViewerWebviewLayoutBinding.bind(it).primaryButton.text.toString() } }
        assertTrue(watch().toString(), AppStart.waitUntil { watch() == activity.getString(R.string.watch_symbol, "TSLA") }) // the article's symbol
        assertFalse(org.pelnenex.android.activity.databinding.ArticleViewerWebviewLayoutBinding.bind(fragments.findFragmentByTag("ARTICLE_VIEWER_FRAGMENT")!!.requireView()).secondaryButton.isShown) // no call to action
    }

    @Test
    fun topPostCardShowsItsAuthor() {
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        FragmentHomeV2Binding.bind(fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView()).countText.performClick()
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).any { "breaking out of the range" in it } })
        var card: View = fragments.findFragmentByTag("EXPLORE_FRAGMENT")!!.requireView().allViews
            .filterIsInstance<TextView>().first { "breaking out of the range" in it.text.toString() }
        while (card.parent !is RecyclerView) card = card.parent as View
        assertEquals("alice", org.pelnenex.android.activity.databinding.TopPostItemBinding.bind(card).usernameText.text.toString()) // its author, by name
    }

    @Test
    fun overviewSuggestsAnAccountAndFollowsIt() {
        synchronized(api.store) { api.store.removeEdge("follow", 101, 104) } // demo does not follow carol yet
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        FragmentHomeV2Binding.bind(fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView()).countText.performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("EXPLORE_FRAGMENT")?.view != null })
        val shown = AppStart.waitUntil { "Carol Reyes" in AppStart.visibleTexts(activity) }
        assertTrue(AppStart.visibleTexts(activity).toString(), shown)
        var card: View = fragments.findFragmentByTag("EXPLORE_FRAGMENT")!!.requireView().allViews
            .filterIsInstance<TextView>().first { it.text.toString() == "Carol Reyes" }
        while (card.findViewById<View>(R.id.followButton) == null) card = card.parent as View
        val follow = card.findViewById<TextView>(R.id.followButton)
        follow.performClick()
        assertTrue(AppStart.waitUntil { synchronized(api.store) { api.store.hasEdge("follow", 101, 104) } })
        assertTrue(AppStart.waitUntil { follow.text.toString() == "Following" })
    }

    @Test
    fun liveCallCardCountsDownToTheStreamsStart() {
        // AAPL's call is open (live) and its stream starts in a little over two hours and five minutes
        val start = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
            .format(java.util.Date(System.currentTimeMillis() + Duration.ofMinutes(125).plusSeconds(50).toMillis()))
        synchronized(api.store) {
            api.store.earningsEvents[0].asJsonObject.getAsJsonObject("event_stream").addProperty("stream_start_at", start)
        }
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        FragmentHomeV2Binding.bind(fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView()).countText.performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("EXPLORE_FRAGMENT")?.view != null })
        val counted = AppStart.waitUntil { AppStart.visibleTexts(activity).any { it.startsWith("Starts in 2h 5m") } }
        assertTrue(AppStart.visibleTexts(activity).toString(), counted)
    }

    @Test
    fun liveVideoSectionCountsDownToTheUpcomingStream() {
        // the seed's NVDA keynote, upcoming: its stream starts in 14m 30s
        val start = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
            .format(java.util.Date(System.currentTimeMillis() + Duration.ofMinutes(14).plusSeconds(30).toMillis()))
        synchronized(api.store) {
            api.store.flags.addProperty("earnings-call-video-streams-on-explore-enabled", true)
            api.store.earningsEvents.first { it.asJsonObject["id"].asString == "7002" }.asJsonObject.getAsJsonObject("event_stream").addProperty("stream_start_at", start)
        }
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        FragmentHomeV2Binding.bind(fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView()).countText.performClick()
        val left = { AppStart.visibleTexts(activity).firstNotNullOfOrNull { Regex("^Starts in (\\d+)m(?: (\\d+)s)?").find(it) }?.destructured?.let { (m, s) -> m.toInt() * 60 + (s.toIntOrNull() ?: 0) } } // no seconds on a whole minute
        assertTrue(AppStart.visibleTexts(activity).toString(), AppStart.waitUntil { "NVIDIA GTC 2027 Keynote" in AppStart.visibleTexts(activity) && left() != null })
        val before = left()!!
        repeat(5) { s ->  // the countdown runs on, second by second (a tick's copy may land after the next tick's, hence <=)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertTrue(AppStart.waitUntil { left()?.let { it <= before - s - 1 } == true })
        }
    }

    // At phone size the overview scrolls down to its news, the last row ending within the list, and stays there while the
    // live-video row's countdown ticks (every 30 s this far ahead).
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun overviewScrollsToItsNewsAndStaysThereWhileTheCountdownTicks() {
        synchronized(api.store) {
            api.store.flags.addProperty("earnings-call-video-streams-on-explore-enabled", true)
            while (api.store.articles.size() > 5) api.store.articles.remove(5) // a short news list: its heading and last row fit at its end
        }
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        FragmentHomeV2Binding.bind(fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView()).countText.performClick()
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).let { "NVIDIA GTC 2027 Keynote" in it && "Tesla deliveries beat estimates as new plant ramps" in it } })
        val list = fragments.findFragmentByTag("EXPLORE_FRAGMENT")!!.requireView().findViewById<RecyclerView>(R.id.recyclerView4)
        list.scrollBy(0, 5000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        val last = list.getChildAt(list.childCount - 1)
        assertEquals(list.adapter!!.itemCount - 1, list.getChildAdapterPosition(last))
        assertTrue("${last.bottom} > ${list.height}", last.bottom <= list.height && list.computeVerticalScrollOffset() > 0)
        // the news heading shows its word and its link, which opens the News tab
        val link = list.allViews.first { it.id == R.id.imageView10 && it.isShown }
        val (shown, at) = listOf(list, link).map { android.graphics.Rect().apply { it.getGlobalVisibleRect(this) } }
        assertTrue("$at in $shown", !at.isEmpty && shown.contains(at) && activity.getString(R.string.news) in AppStart.visibleTexts(list))
        link.performClick()
        assertTrue(AppStart.waitUntil { FragmentExploreParentBinding.bind(fragments.findFragmentByTag("EXPLORE_FRAGMENT")!!.requireView()).tabLayout.selectedTabPosition == 1 })
    }

    // The overview's news shows every article under its heading, the last one too.
    @Test
    fun overviewNewsShowsItsLastArticle() {
        synchronized(api.store) { while (api.store.articles.size() > 5) api.store.articles.remove(5) } // the overview's two: Tesla's, then Bitcoin's
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        FragmentHomeV2Binding.bind(fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView()).countText.performClick()
        assertTrue(AppStart.waitUntil { "Tesla deliveries beat estimates as new plant ramps" in AppStart.visibleTexts(activity) })
        val list = fragments.findFragmentByTag("EXPLORE_FRAGMENT")!!.requireView().findViewById<RecyclerView>(R.id.recyclerView4)
        list.scrollBy(0, 5000)
        val last = AppStart.waitUntil { "Bitcoin holds near record as ETF inflows grow" in AppStart.visibleTexts(list) }
        assertTrue(AppStart.visibleTexts(list).toString(), last)
    }

    @Test
    fun todaysEarningsShowEachSymbolsPriceChange() {
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        FragmentHomeV2Binding.bind(fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView()).countText.performClick()
        val earnings = {  // the overview's today's earnings rows
            fragments.findFragmentByTag("EXPLORE_FRAGMENT")?.view?.allViews?.filterIsInstance<RecyclerView>()
                ?.firstOrNull { it.adapter is TodaysEarningsItemsAdapter }?.let { AppStart.visibleTexts(it) }.orEmpty()
        }
        val shown = AppStart.waitUntil { earnings().any { it.contains("3.25") } }  // NVDA: 134.02 against 130.77
        assertTrue(earnings().toString(), shown)
        assertFalse(earnings().toString(), earnings().any { it.contains("null") })
    }

    @Test
    fun newsWatchlistCategoryShowsArticlesAboutTheWatchedSymbols() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) && "Apple Inc." in AppStart.visibleTexts(activity) })  // home's watchlist
        val exploreFragment = openExploreNews(activity)
        val tabs = { exploreFragment.childFragmentManager.fragments.firstOrNull { it is NewsExploreFragment }?.view?.allViews?.filterIsInstance<TabLayout>()?.firstOrNull() }
        val watchlist = activity.getString(R.string.watchlist_news_title)
        assertTrue(AppStart.waitUntil { tabs()?.let { t -> (0 until t.tabCount).any { i -> t.getTabAt(i)!!.customView?.findViewById<TextView>(R.id.newsTabTitle)?.text == watchlist } } == true })
        tabs()!!.let { t -> (0 until t.tabCount).map { t.getTabAt(it)!! }.first { it.customView?.findViewById<TextView>(R.id.newsTabTitle)?.text == watchlist }.select() }
        val headline = "Apple and Microsoft lead a tech rally"  // AAPL's, from another source than the default tab's
        val news = AppStart.waitUntil { headline in texts(exploreFragment, NewsExploreFragment::class.java) }
        assertTrue(texts(exploreFragment, NewsExploreFragment::class.java).toString(), news)
    }

    // A news category with no articles shows the empty message; going back to the first (paged) category shows its
    // articles again.
    @Test
    fun newsFirstCategoryShowsItsArticlesAfterAnEmptyCategory() {
        synchronized(api.store) { // no article about the index funds: the Index category has none
            api.store.articles.iterator().let { articles ->
                while (articles.hasNext()) if (articles.next().asJsonObject["symbol_codes"].asJsonArray.any { it.asString in listOf("DIA", "SPY", "QQQ") }) articles.remove()
            }
        }
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        val exploreFragment = openExploreNews(activity)
        val headline = "Tesla deliveries beat estimates as new plant ramps"
        assertTrue(AppStart.waitUntil { headline in texts(exploreFragment, NewsExploreFragment::class.java) })
        val news = { FragmentNewsExploreBinding.bind(exploreFragment.childFragmentManager.fragments.first { it is NewsExploreFragment }.requireView()) }
        news().tabLayout.let { it.getTabAt(it.tabCount - 1)!!.select() } // Index
        assertTrue(AppStart.waitUntil { news().emptyTextView.isShown })
        news().tabLayout.getTabAt(0)!!.select()
        val shown = AppStart.waitUntil { headline in texts(exploreFragment, NewsExploreFragment::class.java) }
        assertTrue(texts(exploreFragment, NewsExploreFragment::class.java).toString(), shown)
        assertFalse(news().emptyTextView.isShown)
    }

    // Under a locale that writes its own digits (Persian), the overview still finds today's earnings.
    @Test
    @Config(qualifiers = "+fa-rIR")
    fun todaysEarningsShowUnderALocaleWithItsOwnDigits() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag("fa-IR"))
        try {
            val activity = AppStart.signedIn() as MainActivity
            val fragments = activity.supportFragmentManager
            assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
            FragmentHomeV2Binding.bind(fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView()).countText.performClick()
            val rows = {  // the overview's today's earnings rows
                fragments.findFragmentByTag("EXPLORE_FRAGMENT")?.view?.allViews?.filterIsInstance<RecyclerView>()
                    ?.firstOrNull { it.adapter is TodaysEarningsItemsAdapter }?.adapter?.itemCount ?: 0
            }
            assertTrue(AppStart.visibleTexts(activity).toString(), AppStart.waitUntil { rows() > 0 })
        } finally {
            Locale.setDefault(locale)
        }
    }

    // Opens Explore from home's watchlist and picks its News tab; gives the Explore fragment
    private fun openExploreNews(activity: MainActivity): Fragment {
        val fragments = activity.supportFragmentManager
        FragmentHomeV2Binding.bind(fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView()).countText.performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("EXPLORE_FRAGMENT")?.view?.let { FragmentExploreParentBinding.bind(it).tabLayout.tabCount > 1 } == true })  // the tabs come from a background load
        val exploreFragment = fragments.findFragmentByTag("EXPLORE_FRAGMENT")!!
        FragmentExploreParentBinding.bind(exploreFragment.requireView()).tabLayout.getTabAt(1)!!.select() // News
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return exploreFragment
    }

    // the texts shown by the explore tab of the given type
    private fun texts(explore: Fragment, tab: Class<out Fragment>): List<String> =
        explore.childFragmentManager.fragments.firstOrNull { tab.isInstance(it) }?.view?.let { view ->
            view.allViews.filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()
        }.orEmpty()
}
