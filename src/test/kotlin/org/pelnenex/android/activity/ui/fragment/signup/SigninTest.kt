package org.pelnenex.android.activity.ui.fragment.signup

import android.os.Looper
import android.widget.EditText
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.home.HomeFragmentV2
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Sign-in from the landing screen against the API stand-in: the user types a username and a
// password, taps log in, and lands on the home screen.
@RunWith(RobolectricTestRunner::class)
class SigninTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    @Test
    fun signingInFromTheLandingScreenShowsHome() {
        val activity = AppStart.launch("") as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("HOME FRAGMENT") is LandingFragment })
        fragments.findFragmentByTag("HOME FRAGMENT")!!.requireView().findViewById<android.view.View>(R.id.login_btn).performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("LOGIN FRAGMENT")?.view != null })
        val signin = fragments.findFragmentByTag("LOGIN FRAGMENT")!!.requireView()
        signin.findViewById<EditText>(R.id.username_field).setText("demo")
        signin.findViewById<EditText>(R.id.password_field).setText("demo1234")
        Thread.sleep(1200) // the form validates its fields after a second's pause in typing
        shadowOf(Looper.getMainLooper()).idle()
        signin.findViewById<android.view.View>(R.id.btn_log_in).performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT") is HomeFragmentV2 })
        assertEquals("demo", STApplication.getCurrentUser().userName)
    }
}
