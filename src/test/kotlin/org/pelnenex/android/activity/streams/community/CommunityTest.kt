package org.pelnenex.android.activity.streams.community

import android.view.View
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

// D1: home's Community opens the community streams; the Latest tab shows the messages of the
// users the signed-in user follows (not of a user they block).
@RunWith(RobolectricTestRunner::class)
class CommunityTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    @Test
    fun communityShowsTheFollowedUsersMessages() {
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")?.view != null })
        fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView().findViewById<View>(R.id.time_text).performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("PUBLIC STREAMS FRAGMENT") is CommunityParentContainerFragment })
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).any { "Trimming" in it } })
        val texts = AppStart.visibleTexts(activity)
        assertTrue(texts.any { "breaking out of the range" in it })
        assertFalse(texts.any { "earnings play" in it })
    }
}
