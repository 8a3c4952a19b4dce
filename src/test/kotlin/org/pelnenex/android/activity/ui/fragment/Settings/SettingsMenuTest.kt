package org.pelnenex.android.activity.ui.fragment.Settings

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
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
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.ui.fragment.BrowserFragment
import org.pelnenex.android.activity.ui.fragment.signup.LandingFragment
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// The signed-in menu (what home's menu button opens) and the settings list it leads to.
@RunWith(RobolectricTestRunner::class)
class SettingsMenuTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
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

    /** The signed-in start to home, then its menu button. */
    private fun openMenu(): MainActivity {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.supportFragmentManager.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView()
            .findViewById<View>(R.id.menuButton).performClick()
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).contains("Sign out") })
        return activity
    }

    @Test
    fun settingsListOpensTheBlockedUsersWhoCanBeUnblocked() {
        val activity = openMenu()
        val root = activity.window.decorView
        assertTrue(AppStart.visibleTexts(activity).contains("demo"))
        assertTrue(tap(root, "Menu settings"))
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).contains("Blocked") })
        assertTrue(tap(root, "Blocked"))
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).contains("Bob Ortiz") })
        assertTrue(tap(root, "Bob Ortiz"))
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppStart.waitUntil { api.store.edges("block", 101, null).isEmpty() })
        assertTrue(!AppStart.visibleTexts(activity).contains("Bob Ortiz"))
    }

    @Test
    fun passwordChangeSavesTheNewPassword() {
        val activity = openMenu()
        val root = activity.window.decorView
        assertTrue(tap(root, "Menu settings"))
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).contains("Password") })
        assertTrue(tap(root, "Password"))
        assertTrue(AppStart.waitUntil { root.findViewById<View>(R.id.password_et)?.isShown == true })
        root.findViewById<EditText>(R.id.password_et).setText("newpass99")
        root.findViewById<EditText>(R.id.confirm_password_et).setText("newpass99")
        Thread.sleep(1200) // the fields validate after a second's pause in typing
        shadowOf(Looper.getMainLooper()).idle()
        root.findViewById<View>(R.id.save_password).performClick()
        assertTrue(AppStart.waitUntil { api.store.findUser("username", "demo").get("password").asString == "newpass99" })
    }

    @Test
    fun mutedListUnmutes() {
        api.store.addEdge("mute", 101, 104)
        val activity = openMenu()
        val root = activity.window.decorView
        assertTrue(tap(root, "Menu settings"))
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).contains("Muted") })
        assertTrue(tap(root, "Muted"))
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).contains("Carol Reyes") })
        assertTrue(tap(root, "Carol Reyes"))
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppStart.waitUntil { api.store.edges("mute", 101, null).isEmpty() })
    }

    @Test
    fun experienceSwitchesTheHomeMarket() {
        val activity = openMenu()
        val root = activity.window.decorView
        assertTrue(tap(root, "Menu settings"))
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).contains("Experience") })
        assertTrue(tap(root, "Experience"))
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).contains("India") })
        assertTrue(tap(root, "India"))
        assertTrue(AppStart.waitUntil { STApplication.getCurrentUser().homeCountry == "IN" })
        assertEquals("IN", api.store.findUser("username", "demo").get("home_country").asString)
    }

    @Test
    fun helpOpensItsPageInTheBrowser() {
        val activity = openMenu()
        val root = activity.window.decorView
        assertTrue(tap(root, "Help and feedback"))
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).contains(activity.getString(R.string.universal_pelnenex_faq)) })
        assertTrue(tap(root, activity.getString(R.string.universal_pelnenex_faq)))
        assertTrue(AppStart.waitUntil {
            (activity.supportFragmentManager.findFragmentByTag("BROWSER_FRAGMENT") as? BrowserFragment)?.url ==
                activity.getString(R.string.universal_pelnenex_faq_url)
        })
    }

    @Test
    fun privacyListsThePolicy() {
        val activity = openMenu()
        val root = activity.window.decorView
        assertTrue(tap(root, "Privacy"))
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).contains("Privacy policy") })
        assertTrue(tap(root, "Privacy policy"))
        assertTrue(AppStart.waitUntil {
            (activity.supportFragmentManager.findFragmentByTag("BROWSER_FRAGMENT") as? BrowserFragment)?.url ==
                activity.getString(R.string.url_privacy)
        })
    }

    @Test
    fun signOutReturnsToTheLandingScreen() {
        val activity = openMenu()
        assertTrue(tap(activity.window.decorView, "Sign out"))
        assertTrue(AppStart.waitUntil { activity.supportFragmentManager.findFragmentByTag("HOME FRAGMENT") is LandingFragment })
        assertEquals(null, STApplication.getLoggedInUser())
    }
}
