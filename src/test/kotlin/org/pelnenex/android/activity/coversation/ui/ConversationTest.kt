package org.pelnenex.android.activity.coversation.ui

import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner

// D2: a message opened by id (as a link or a push does) shows its conversation: the message and its replies.
@RunWith(RobolectricTestRunner::class)
class ConversationTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    @Test
    fun aMessageShowsItsReplies() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { activity.supportFragmentManager.findFragmentByTag("WATCHLIST HOME FRAGMENT")?.view != null })
        activity.goToMessage("4001")
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).any { "agreed" in it } })
        assertTrue(AppStart.visibleTexts(activity).any { "breaking out of the range" in it })
    }

}
