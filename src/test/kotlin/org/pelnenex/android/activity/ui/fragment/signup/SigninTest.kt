package org.pelnenex.android.activity.ui.fragment.signup

import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

// Sign-in from the landing screen against the API stand-in: the user taps log in, types a username
// and a password, taps log in, and lands on the home screen; a wrong password keeps the form.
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
        val activity = AppStart.launch("")
        AppStart.signIn(activity, "demo", "demo1234")
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        assertEquals("demo", STApplication.getCurrentUser().userName)
    }

    @Test
    fun aWrongPasswordKeepsTheSignInForm() {
        val activity = AppStart.launch("")
        AppStart.signIn(activity, "demo", "wrong-password")
        assertTrue(AppStart.waitUntil { ShadowToast.getLatestToast() != null })
        assertEquals("Invalid login or password. Please try again.", ShadowToast.getTextOfLatestToast())
        assertTrue(!AppStart.homeShown(activity) && STApplication.getCurrentUser() == null)
    }
}
