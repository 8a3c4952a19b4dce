package org.pelnenex.android.activity.explore

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.databinding.FragmentExploreParentBinding
import org.pelnenex.android.activity.databinding.FragmentHomeV2Binding
import org.pelnenex.android.activity.explore.earningscalendar.EarningsCalendarFragmentV2
import org.pelnenex.android.activity.explore.news.NewsExploreFragment
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Explore (C9) from home's Explore button: its overview (C10) lists the trending symbols and top posts, its earnings
// tab the reports by day (C13), its news tab the articles (C12); an article opens in the app (C19).
// The overview's suggested accounts can be followed there (C11).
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
        var row: View = exploreFragment.childFragmentManager.fragments.first { it is NewsExploreFragment }.requireView()
            .allViews.filterIsInstance<TextView>().first { it.text.toString() == headline }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("ARTICLE_VIEWER_FRAGMENT") != null })
        val watch = { fragments.findFragmentByTag("ARTICLE_VIEWER_FRAGMENT")!!.view?.let { org.pelnenex.android.activity.databinding.ArticleViewerWebviewLayoutBinding.bind(it).primaryButton.text.toString() } }
        assertTrue(watch().toString(), AppStart.waitUntil { watch() == activity.getString(R.string.watch_symbol, "TSLA") }) // the article's symbol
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

    // the texts shown by the explore tab of the given type
    private fun texts(explore: Fragment, tab: Class<out Fragment>): List<String> =
        explore.childFragmentManager.fragments.firstOrNull { tab.isInstance(it) }?.view?.let { view ->
            view.allViews.filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()
        }.orEmpty()
}
