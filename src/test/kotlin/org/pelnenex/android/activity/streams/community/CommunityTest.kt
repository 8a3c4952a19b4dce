package org.pelnenex.android.activity.streams.community

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonPrimitive
import com.google.android.material.tabs.TabLayout
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner

// D1: home's Community opens the community streams: Popular (first shown) has the most liked
// messages, none by a user the signed-in user blocks; Following adds the replies of the followed users.
@RunWith(RobolectricTestRunner::class)
class CommunityTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    private fun openCommunity(): MainActivity {
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")?.view != null })
        fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView().findViewById<View>(R.id.time_text).performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("PUBLIC STREAMS FRAGMENT") is CommunityParentContainerFragment })
        return activity
    }

    @Test
    fun communityShowsTheFollowedUsersMessages() {
        val activity = openCommunity()
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).any { "Trimming" in it } })
        val texts = AppStart.visibleTexts(activity)
        assertTrue(texts.any { "breaking out of the range" in it })
        assertFalse(texts.any { "earnings play" in it } || texts.any { "agreed" in it })
        val community = fragments.findFragmentByTag("PUBLIC STREAMS FRAGMENT")!!.requireView()
        community.findViewById<TabLayout>(R.id.tabLayout6).getTabAt(0)!!.select()
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).any { "agreed, " in it } })
    }

    // D11: a tap on a poll's choice in a stream cell votes for it.
    @Test
    fun aPollInTheStreamTakesAVote() {
        val activity = openCommunity()
        assertTrue(AppStart.waitUntil { textView(activity.window.decorView, "\$NVDA") != null })
        var row: View = textView(activity.window.decorView, "\$NVDA")!!
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        assertTrue(AppStart.waitUntil {
            synchronized(api.store) { api.store.message(4005).getAsJsonObject("poll").getAsJsonArray("choices")[1].asJsonObject.getAsJsonArray("votes").contains(JsonPrimitive(101)) }
        })
    }

    private fun textView(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }
}
