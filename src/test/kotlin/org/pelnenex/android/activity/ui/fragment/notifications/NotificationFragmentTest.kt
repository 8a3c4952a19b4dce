package org.pelnenex.android.activity.ui.fragment.notifications

import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner

// The notifications inbox (MainActivity.goToNotifications, as home's bell and a push open it).
@RunWith(RobolectricTestRunner::class)
class NotificationFragmentTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    @Test
    fun inboxListsTheUsersNotifications() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.goToNotifications(null)
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).containsAll(listOf("carol", "alice")) })
        assertTrue(AppStart.visibleTexts(activity).any { it.startsWith("followed you") })
    }
}
