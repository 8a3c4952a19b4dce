/*
 * Walks the forgot-password flow under Robolectric, from the landing screen to the login form and
 * on to the forgot-password form, where bob's address is entered and sent. It then checks that a
 * reset token was recorded for bob and that the confirmation toast appeared. That token goes into
 * a confirm_password_reset link, which a second MainActivity is launched from, and the new
 * password is set and checked in the store.
 */
package org.pelnenex.android.activity.ui.fragment.signup

import android.os.Looper
import android.view.View
import android.widget.TextView
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Forgot password: from the sign-in screen the user asks for a reset mail, then opens its link
// and sets a new password.
@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    @Test
    fun resetMailLinkSetsANewPassword() {
        val activity = AppStart.launch("") as MainActivity
        val fragments = activity.supportFragmentManager
        // Each tap is preceded by a wait for the next fragment's tag, because fragment
        // transactions land asynchronously and the !! or requireView would throw on a fragment not
        // yet there.
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("HOME FRAGMENT") is LandingFragment })
        fragments.findFragmentByTag("HOME FRAGMENT")!!.requireView().findViewById<View>(R.id.login_btn).performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("LOGIN FRAGMENT")?.view != null })
        fragments.findFragmentByTag("LOGIN FRAGMENT")!!.requireView().findViewById<View>(R.id.forgot_password).performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("FORGOT_PASSWORD_FRAGMENT")?.view != null })
        val forgot = fragments.findFragmentByTag("FORGOT_PASSWORD_FRAGMENT")!!.requireView()
        forgot.findViewById<TextView>(R.id.forgot_password_email_input).setText("bob@example.com")
        Thread.sleep(1200) // the address is checked after a second's pause in typing
        // Runs the tasks queued on Robolectric's main looper, so the check that follows the typing
        // pause has taken effect before the button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        forgot.findViewById<View>(R.id.forgot_password_button).performClick()
        assertTrue(AppStart.waitUntil { api.store.mailedTo(api.store.resetTokens, "bob") != null })
        // Looks the message up in a view with id toast inside the activity's layout; the lambda
        // yields null until that view is present.
        val toast = { activity.findViewById<View>(R.id.toast)?.findViewById<TextView>(R.id.message)?.text?.toString() }
        assertTrue(AppStart.waitUntil { toast() != null })
        assertEquals("We sent you a link to reset your password", toast()) // the confirmation toast (A8)

        val link = "https://pelnenex.com/account/confirm_password_reset?t=" + api.store.mailedTo(api.store.resetTokens, "bob")
        // From here on, the returned activity's own fragment manager is used, because the link is
        // opened in a newly launched activity rather than the first one.
        val reset = (AppStart.launch(link) as MainActivity).supportFragmentManager
        assertTrue(AppStart.waitUntil { reset.findFragmentByTag("SET_PASSWORD_FRAGMENT")?.view != null })
        val form = reset.findFragmentByTag("SET_PASSWORD_FRAGMENT")!!.requireView()
        form.findViewById<TextView>(R.id.password_input).setText("fresh-start")
        form.findViewById<View>(R.id.password_btn).performClick()
        assertTrue(AppStart.waitUntil { form.findViewById<View>(R.id.done_view).visibility == View.VISIBLE })
        assertEquals("fresh-start", api.store.findUser("username", "bob").get("password").asString)
    }
}
