package org.pelnenex.android.activity.account.ui

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

// The reminder to verify the email address (A12): "send verification" mails a new link.
@RunWith(RobolectricTestRunner::class)
class EmailVerifyPopupTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    @Test
    fun sendVerificationMailsANewLink() {
        val activity = AppStart.launch("") as MainActivity
        AppStart.signIn(activity, "bob", "bob12345") // bob has not verified his address yet
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        assertEquals("bob", STApplication.getCurrentUser().userName)
        activity.displayEmailVerificationPopup()
        val popup = activity.supportFragmentManager.findFragmentByTag("EmailVerifyPopupFragment") as EmailVerifyPopupFragment
        popup.binding.neutralButton.performClick()
        assertTrue(AppStart.waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.email_verification_toast_success) })
        assertNotNull(api.store.mailedTo(api.store.verifyTokens, "bob"))
        assertTrue(popup.isRemoving || !popup.isAdded)
    }

    // A16/A12: a user who has set no trading strategy (bob) opens Personal Info from the settings: his details show,
    // and the unverified address's status there opens the reminder, whose "send verification" mails a new link.
    @Test
    fun personalInfoOfAUserWithoutAStrategyOffersTheVerification() {
        val activity = AppStart.launch("") as MainActivity
        AppStart.signIn(activity, "bob", "bob12345")
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.supportFragmentManager.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView().findViewById<View>(R.id.menuButton).performClick()
        assertTrue(AppStart.waitUntil { tap(activity.window.decorView, "Settings") })
        assertTrue(AppStart.waitUntil { tap(activity.window.decorView, "Personal Info") })
        val root = activity.window.decorView
        assertTrue(AppStart.waitUntil { root.findViewById<EditText>(R.id.edit_username)?.text?.toString() == "bob" })
        val status = root.findViewById<TextView>(R.id.personal_info_criteria_item_status)
        assertTrue(status.isShown && status.text.isNotBlank()) // a word to tap, not an empty line
        status.performClick()
        val popup = activity.supportFragmentManager.findFragmentByTag("EmailVerifyPopupFragment") as EmailVerifyPopupFragment
        assertEquals(View.GONE, popup.binding.negativeButton.visibility) // no empty button beside the two it sets
        assertEquals("Verify bob@example.com to finish setting up your account.", popup.binding.title.text.toString())
        popup.binding.neutralButton.performClick()
        assertTrue(AppStart.waitUntil { api.store.mailedTo(api.store.verifyTokens, "bob") != null })
    }

    /** Taps the shown text (through the nearest ancestor that listens for clicks). */
    private fun tap(root: View, text: String): Boolean {
        if (root is TextView && root.isShown && root.text.toString() == text) {
            var v: View? = root
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            return v?.performClick() ?: false
        }
        return root is ViewGroup && (0 until root.childCount).any { tap(root.getChildAt(it), text) }
    }
}
