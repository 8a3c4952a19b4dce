package org.pelnenex.android.activity.ui.fragment.notifications

import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.R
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
        // the manifest's Firebase provider runs with the process, before the saved user is read (as in AppStart.launch)
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in ${t.name}: $e") }
        com.google.firebase.FirebaseApp.initializeApp(androidx.test.core.app.ApplicationProvider.getApplicationContext())
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { activity.supportFragmentManager.findFragmentById(R.id.container)?.view != null })
        activity.goToNotifications(null)
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).containsAll(listOf("carol", "alice")) })
        assertTrue(AppStart.visibleTexts(activity).any { it.startsWith("followed you") })
    }
}
