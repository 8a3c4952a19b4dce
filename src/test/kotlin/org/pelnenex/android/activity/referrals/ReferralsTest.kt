/*
 * Runs two Robolectric scenarios against an ApiStandIn server seeded from stubs/api/seed.json. In
 * each, MainActivity reaches home, the menu button inside the watchlist home fragment is tapped,
 * and then the referrals row is tapped. One test checks the referral text and a referred user's
 * name on screen. The other first marks the demo user unverified both in the server's store and in
 * the saved user, then checks the verify prompt and that the link records a verification mail.
 * Every step polls with AppStart.waitUntil, and the @After hook closes the server and clears the
 * pelnenex.api property.
 */
package org.pelnenex.android.activity.referrals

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

// Invite friends (F9): home's menu button, then the menu's referrals row; the page shows the
// user's referral link and the users the stand-in says they referred. A user whose email is not
// verified is asked to verify it, and the page's link sends the verification mail.
@RunWith(RobolectricTestRunner::class)
class ReferralsTest {
    /**
     * JUnit creates a new instance for each test method, so each test starts its own server from
     * the seed file's data.
     */
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        // Clears the property so a later test does not start with this test's value.
        System.clearProperty("pelnenex.api")
    }

    @Test
    fun menuOpensReferralsWithTheReferredUsers() {
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        // The menu button sits in the home fragment's own view, which is found by its tag; the !!
        // fails the test at once if home is missing.
        fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView().findViewById<android.view.View>(R.id.menuButton).performClick()
        // The row is looked up again on each poll because the menu may not be inflated yet; the ?.
        // keeps the poll false until it is.
        assertTrue(AppStart.waitUntil { activity.findViewById<android.view.View>(R.id.referralsLayout)?.isShown == true })
        activity.findViewById<android.view.View>(R.id.referralsLayout).performClick()
        assertTrue(AppStart.waitUntil {
            // Passes only when the name and a text holding the referral_code parameter are visible
            // in the same poll.
            AppStart.visibleTexts(activity).let { "Bob Ortiz" in it && it.any { t -> "referral_code=DEMO7Q2" in t } }
        })
    }

    @Test
    fun unverifiedUserIsAskedToVerifyTheirEmailAndGetsTheMail() {
        // The store is shared with the server's threads, so the edit is made while holding its
        // lock.
        synchronized(api.store) { api.store.findUser("username", "demo").addProperty("email_verified", false) }
        // The app's saved user is made to agree with the server record. The replace depends on the
        // exact spacing of that key in the JSON file and changes nothing if the spacing differs.
        AppStart.saveUser(java.io.File("stubs/api/demo-user.json").readText().replace("\"email_verified\": true", "\"email_verified\": false"))
        val activity = AppStart.launch("") as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.supportFragmentManager.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView().findViewById<android.view.View>(R.id.menuButton).performClick()
        assertTrue(AppStart.waitUntil { activity.findViewById<android.view.View>(R.id.referralsLayout)?.isShown == true })
        activity.findViewById<android.view.View>(R.id.referralsLayout).performClick()
        assertTrue(AppStart.waitUntil { "Verify your email to get your referral link." in AppStart.visibleTexts(activity) })
        activity.findViewById<android.widget.TextView>(R.id.text_fifteenth).performClick() // "Send verification"
        // The store is read under its lock; a non-null mailedTo result for "demo" among the verify
        // tokens means the mail was sent.
        assertTrue(AppStart.waitUntil { synchronized(api.store) { api.store.mailedTo(api.store.verifyTokens, "demo") != null } })
    }
}
