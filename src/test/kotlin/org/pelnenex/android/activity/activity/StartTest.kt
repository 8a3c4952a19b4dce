package org.pelnenex.android.activity.activity

import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.ui.fragment.signup.LandingFragment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The start on a fresh install: the launcher opens SplashScreenActivity, which hands on to
// MainActivity, and MainActivity shows the landing screen.
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun freshInstallShowsTheLandingScreen() {
        val activity = AppStart.launch("") as MainActivity
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("HOME FRAGMENT") is LandingFragment)
    }
}
