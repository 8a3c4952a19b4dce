/*
 * Exercises sign-in under Robolectric against an ApiStandIn seeded from stubs/api/seed.json. Three
 * tests go through AppStart.signIn with the demo account. A right password must reach home and set
 * the current user, a wrong one must toast an error and leave no user, and a password typed and
 * then cleared must toast that it is too short. The fourth test taps the login form's Up arrow and
 * expects the landing fragment back.
 */
package org.pelnenex.android.activity.ui.fragment.signup

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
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
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

// Sign-in from the landing screen against the API stand-in: the user taps log in, types a username
// and a password, taps log in, and lands on the home screen; a wrong password keeps the form; the
// form's Up arrow leads back to the landing screen.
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
        // Both halves are checked once, after the error toast has appeared, so the sign-in
        // response has been handled by then.
        assertTrue(!AppStart.homeShown(activity) && STApplication.getCurrentUser() == null)
    }

    @Test
    fun aClearedPasswordIsNotSent() {
        val activity = AppStart.launch("")
        AppStart.signIn(activity, "demo", "demo1234", "") // typed, then cleared again
        assertTrue(AppStart.waitUntil { ShadowToast.getLatestToast() != null })
        assertEquals("Password is too short.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theUpArrowLeadsBackToTheLandingScreen() {
        val activity = AppStart.launch("") as MainActivity
        val fragments = activity.supportFragmentManager
        AppStart.waitUntil { fragments.findFragmentByTag("HOME FRAGMENT") is LandingFragment }
        fragments.findFragmentByTag("HOME FRAGMENT")!!.requireView().findViewById<View>(R.id.login_btn).performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("LOGIN FRAGMENT")?.view != null })
        // Finds the arrow by its content description rather than by an id; single fails unless
        // exactly one matching view is shown.
        val up = ArrayList<View>().also {
            activity.window.decorView.findViewsWithText(it, "Navigate up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        }.single { it.isShown }
        // a tap where the arrow shows, through the window as a finger's
        val at = IntArray(2).also { up.getLocationInWindow(it) }
        // Centre of the arrow in window coordinates; for example, a view at window x 0 that is 112
        // px wide is hit at x 56.
        val x = at[0] + up.width / 2f
        val y = at[1] + up.height / 2f
        val time = SystemClock.uptimeMillis()
        // Down and up share one down time and go through dispatchTouchEvent, so the window's own
        // hit testing decides which view gets the tap, unlike performClick on the view. The up
        // comes 50 ms after the down, and the meta state is 0.
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        assertTrue(AppStart.waitUntil {
            fragments.findFragmentByTag("LOGIN FRAGMENT") == null && fragments.findFragmentByTag("HOME FRAGMENT")!!.isVisible
        })
    }
}
