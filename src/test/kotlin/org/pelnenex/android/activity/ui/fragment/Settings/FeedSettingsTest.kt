package org.pelnenex.android.activity.ui.fragment.Settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.databinding.TrendingPostFilterFragmentBinding
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// B10: the feed settings' "hide posts with links" saved with all posts: the symbol stream shows every post but
// those with a link. (SettingsMenuTest, which holds the other settings, is full.)
@RunWith(RobolectricTestRunner::class)
class FeedSettingsTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    /** Taps the shown text (through the nearest ancestor that listens for clicks). */
    private fun tap(root: View, text: String): Boolean {
        if (root is TextView && root.isShown && root.text.toString() == text) {
            var v: View? = root
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            return v?.performClick() ?: false
        }
        return root is ViewGroup && (0 until root.childCount).any { tap(root.getChildAt(it), text) }
    }

    @Test
    fun hidingPostsWithLinksLeavesOnlyThoseOutOfTheSymbolStream() {
        val demo = api.store.findUser("username", "demo")
        synchronized(api.store) { api.store.addMessage(102, "\$AAPL teardown notes at https://news.example/aapl-teardown", null, null) }
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.supportFragmentManager.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView().findViewById<View>(R.id.menuButton).performClick()
        assertTrue(AppStart.waitUntil { tap(activity.window.decorView, "Menu settings") })
        assertTrue(AppStart.waitUntil { tap(activity.window.decorView, "Feed settings") })
        val feedFilter = { activity.window.decorView.findViewById<View>(R.id.sourceTypeSpinner)?.findViewById<android.widget.Spinner>(R.id.spinner) }
        assertTrue(AppStart.waitUntil { feedFilter()?.adapter != null })
        val all = activity.getString(R.string.trending_post_filter_all)
        feedFilter()!!.setSelection((0 until feedFilter()!!.adapter.count).first { feedFilter()!!.adapter.getItem(it) == all })
        shadowOf(Looper.getMainLooper()).idle()
        TrendingPostFilterFragmentBinding.bind(activity.supportFragmentManager.findFragmentByTag("TRENDING_POST_FILTER_FRAGMENT")!!.requireView())
            .hideSwitch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressedDispatcher.onBackPressed()  // saves on the way out
        assertTrue(demo.toString(), AppStart.waitUntil { demo.getAsJsonObject("preferences").get("default_stream")?.asString == "no_links" })
        assertTrue(AppStart.waitUntil { activity.supportFragmentManager.findFragmentByTag("TRENDING_POST_FILTER_FRAGMENT") == null })
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))  // the screen's close has run its course
        activity.goToSymbol("AAPL")
        assertTrue(AppStart.waitUntil { activity.supportFragmentManager.findFragmentByTag("SYMBOL FRAGMENT")?.isVisible == true })
        val feed = { activity.supportFragmentManager.findFragmentByTag("SYMBOL FRAGMENT")?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.feed_recycler) }
        assertTrue(AppStart.visibleTexts(activity).toString(), AppStart.waitUntil {  // AAPL's plain post, further down than the others
            feed()?.let { f -> f.adapter?.let { f.scrollToPosition(it.itemCount - 1) } }
            AppStart.visibleTexts(activity).any { it.contains("services margin story still intact") }
        })
        assertTrue(AppStart.visibleTexts(activity).none { it.contains("teardown notes") })
    }
}
