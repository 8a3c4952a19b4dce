package org.pelnenex.android.activity.activity

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.nio.file.Paths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.ui.fragment.signup.LandingFragment
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The start: the launcher opens SplashScreenActivity, which hands on to MainActivity. On a fresh
// install MainActivity shows the landing screen; with a saved signed-in user it verifies the
// session against the API and shows home.
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun freshInstallShowsTheLandingScreen() {
        val activity = AppStart.launch("") as MainActivity
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("HOME FRAGMENT") is LandingFragment)
    }

    @Test
    fun savedUserIsVerifiedAndLandsOnHome() {
        ApiStandIn.startForApp(Paths.get("stubs/api/seed.json")).use { api ->
            api.store.findUser("username", "demo").addProperty("name", "Demo Verified")
            val activity = AppStart.signedIn() as MainActivity
            assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
            assertEquals("Demo Verified", STApplication.getCurrentUser().name)
        }
        System.clearProperty("pelnenex.api")
    }

    // A sort order saved by an older version, beyond today's choices, still lands on home signed in.
    @Test
    fun savedUserWithAnOldSortOrderLandsOnHome() {
        ApiStandIn.startForApp(Paths.get("stubs/api/seed.json")).use {
            ApplicationProvider.getApplicationContext<Application>()
                .getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putInt("sorting", 7).commit()
            val activity = AppStart.signedIn() as MainActivity
            assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        }
        System.clearProperty("pelnenex.api")
    }
}
