/*
 * Exercises the signed-in menu and the settings screens by tapping views found by their visible
 * text, then checks the server's store or the app's current user for the change. openMenu signs
 * in, waits for home and opens the menu. openSetting goes on to Settings and then to a named row.
 * tap and find search the view tree depth-first. Some tests put extra edges or JSON into the store
 * before the activity starts. Every check after an action polls with AppStart.waitUntil, because
 * the app's answers arrive asynchronously. Teardown closes the server and clears its property.
 */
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
import org.robolectric.shadows.ShadowToast

// The signed-in menu (what home's menu button opens) and the settings list it leads to: blocked (A22), password
// (A17), muted (A23), experience (A19), help (A26), privacy (A25), personal info and trading strategy (A16),
// notification preferences and post alerts (A18), social connections (A24), sign-out (A14); the feed settings whose
// filters the symbol stream applies (B10).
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
        // A TextView matches only if it is shown and its whole text equals the given string. A
        // partial match does not count.
        if (root is TextView && root.isShown && root.text.toString() == text) {
            var v: View? = root
            // The safe cast ends the climb at the view root, which is not a View. That gives null,
            // and so false for this match.
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            return v?.performClick() ?: false
        }
        // any() stops at the first match whose click is handled. A false from one match, such as
        // one without a listening ancestor, lets the search go on to later views. Leaves that are
        // not TextViews give false.
        return root is ViewGroup && (0 until root.childCount).any { tap(root.getChildAt(it), text) }
    }

    /** The signed-in start to home, then its menu button. */
    private fun openMenu(): MainActivity {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.supportFragmentManager.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView()
            .findViewById<View>(R.id.menuButton).performClick()
        // The "Sign out" entry appearing is taken as the sign that the menu has opened.
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).contains("Sign out") })
        return activity
    }

    @Test
    fun settingsListOpensTheBlockedUsersWhoCanBeUnblocked() {
        val activity = openMenu()
        val root = activity.window.decorView
        // The menu shows the signed-in user's username, demo, whose store id is 101 in the tests
        // below.
        assertTrue(AppStart.visibleTexts(activity).contains("demo"))
        assertTrue(tap(root, "Settings"))
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).contains("Blocked") })
        assertTrue(tap(root, "Blocked"))
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).contains("Bob Ortiz") })
        // Tapping the blocked user's name brings up a confirmation dialog, and its positive button
        // confirms the unblock.
        assertTrue(tap(root, "Bob Ortiz"))
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The poll passes once no block edge from 101 to anyone is left in the store.
        assertTrue(AppStart.waitUntil { api.store.edges("block", 101, null).isEmpty() })
        // Checked once, without waiting, right after the store change is seen, so the list is
        // expected to have dropped the row by then.
        assertTrue(!AppStart.visibleTexts(activity).contains("Bob Ortiz"))
    }

    @Test
    fun passwordChangeSavesTheNewPassword() {
        val activity = openMenu()
        val root = activity.window.decorView
        assertTrue(tap(root, "Settings"))
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).contains("Password") })
        assertTrue(tap(root, "Password"))
        assertTrue(AppStart.waitUntil { root.findViewById<View>(R.id.password_et)?.isShown == true })
        root.findViewById<EditText>(R.id.password_et).setText("newpass99")
        root.findViewById<EditText>(R.id.confirm_password_et).setText("newpass99")
        Thread.sleep(1200) // the fields validate after a second's pause in typing
        shadowOf(Looper.getMainLooper()).idle()
        root.findViewById<View>(R.id.save_password).performClick()
        // findUser is called on every poll, so this wait reads the stored user afresh each time.
        assertTrue(AppStart.waitUntil { api.store.findUser("username", "demo").get("password").asString == "newpass99" })
    }

    @Test
    fun mutedListUnmutes() {
        // Added before sign-in so the muted list loads with this edge. The list shows user 104 by
        // name, and the test taps that name.
        api.store.addEdge("mute", 101, 104)
        val activity = openMenu()
        val root = activity.window.decorView
        assertTrue(tap(root, "Settings"))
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
        assertTrue(tap(root, "Settings"))
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).contains("Experience") })
        assertTrue(tap(root, "Experience"))
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).contains("India") })
        assertTrue(tap(root, "India"))
        // The app's current user must change first. The stored user is then checked once, without
        // waiting.
        assertTrue(AppStart.waitUntil { STApplication.getCurrentUser().homeCountry == "IN" })
        assertEquals("IN", api.store.findUser("username", "demo").get("home_country").asString)
    }

    @Test
    fun helpOpensItsPageInTheBrowser() {
        val activity = openMenu()
        val root = activity.window.decorView
        // Help and feedback is an entry of the menu itself, not of the settings list.
        assertTrue(tap(root, "Help and feedback"))
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).contains("Contact us") })
        assertTrue(tap(root, "Contact us"))
        // Passes when a browser fragment holds exactly this URL. A different URL, or no browser
        // fragment, keeps the poll waiting.
        assertTrue(AppStart.waitUntil {
            (activity.supportFragmentManager.findFragmentByTag("BROWSER_FRAGMENT") as? BrowserFragment)?.url ==
                "https://tickerdesk.example/contact"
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

    /** The shown view whose text is the given one. */
    private fun find(root: View, text: String): TextView? = when {
        root is TextView && root.isShown && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Menu, settings, then the settings row of that title. */
    private fun openSetting(title: String): MainActivity {
        val activity = openMenu()
        assertTrue(tap(activity.window.decorView, "Settings"))
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).contains(title) })
        assertTrue(tap(activity.window.decorView, title))
        return activity
    }

    @Test
    fun personalInfoSavesProfileAndTradingStrategy() {
        val activity = openSetting("Personal Info")
        val root = activity.window.decorView
        // Waiting for the seeded bio shows that the form has loaded the user from the server.
        assertTrue(AppStart.waitUntil { root.findViewById<EditText>(R.id.edit_bio)?.text?.toString() == "Swing trader." })
        // The seeded approach must already be checked. The cast fails if the "Technical" text is
        // not a RadioButton.
        assertTrue(find(root, "Technical")!!.let { it as android.widget.RadioButton }.isChecked)
        root.findViewById<EditText>(R.id.edit_bio).setText("Long-term holder.")
        // After this, the Crypto checkbox is clicked; it is the one in the same parent view as its
        // label.
        find(root, "Value")!!.performClick()
        (find(root, "Crypto")!!.parent as View).findViewById<View>(R.id.checkbox).performClick()
        root.findViewById<View>(R.id.save_text).performClick()
        val demo = api.store.findUser("username", "demo")
        // demo is fetched once and then polled, so these waits pass only if the store updates that
        // same object.
        assertTrue(AppStart.waitUntil { demo.getAsJsonObject("trading_strategy").get("approach").asString == "Value" })
        assertTrue(AppStart.waitUntil { demo.get("bio").asString == "Long-term holder." })
        // The seed's Equities is expected to stay, with Crypto added after it, in that order.
        assertEquals(listOf("Equities", "Crypto"), demo.getAsJsonObject("trading_strategy").getAsJsonArray("assets_frequently_traded").map { it.asString })
        assertTrue(AppStart.waitUntil { STApplication.getCurrentUser().tradingStrategy.approach == "Value" })
    }

    // A new username with an address another account has: the form says why and saves nothing
    @Test
    fun personalInfoWithATakenEmailSavesNothing() {
        // Fetched before any change, so the final check reads this object after the failed save.
        val demo = api.store.findUser("username", "demo")
        val activity = openSetting("Personal Info")
        val root = activity.window.decorView
        assertTrue(AppStart.waitUntil { root.findViewById<EditText>(R.id.edit_username)?.text?.toString() == "demo" })
        root.findViewById<EditText>(R.id.edit_username).setText("demo2")
        root.findViewById<EditText>(R.id.edit_email).setText("alice@example.com")
        root.findViewById<View>(R.id.save_text).performClick()
        // The toast text must equal the app's email-taken string.
        assertTrue(AppStart.waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.EMAIL_EXISTS_ERROR) })
        // Forty rounds of 50 ms give about two seconds of real time, with the main looper drained
        // each round, before the unchanged fields are checked.
        repeat(40) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } // the username's answer comes in too
        // The username and the email are compared as a pair, so both must still hold their seeded
        // values.
        assertEquals("demo" to "demo@example.com", demo.get("username").asString to demo.get("email").asString)
    }

    // A website without http:// gets a notice, and the form is left free to correct it
    @Test
    fun personalInfoWithABadWebsiteCanBeCorrected() {
        val activity = openSetting("Personal Info")
        val root = activity.window.decorView
        assertTrue(AppStart.waitUntil { root.findViewById<EditText>(R.id.edit_username)?.text?.toString() == "demo" })
        root.findViewById<EditText>(R.id.edit_website).setText("example.com")
        root.findViewById<View>(R.id.save_text).performClick()
        assertTrue(AppStart.waitUntil { activity.supportFragmentManager.findFragmentByTag("ALERT_FRAGMENT") != null })
        val form = activity.supportFragmentManager.fragments.filterIsInstance<PersonalInfoFragment>().single().requireView()
        // A GONE wait indicator shows that the form is not stuck waiting. single() also fails if
        // there is no personal info form or more than one.
        assertEquals(View.GONE, form.findViewById<View>(R.id.wait_indicator).visibility)
    }

    @Test
    fun notificationSettingsSaveTheBoxesAndUnsubscribe() {
        // The subscription from 101 to 102 is the one the screen lists as alice, and the follow
        // toggle later removes it.
        api.store.addEdge("subscribe", 101, 102)
        val activity = openSetting("Notifications")
        val root = activity.window.decorView
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).contains("alice") })
        val push = root.findViewById<ViewGroup>(R.id.linearContainer_left)
        val email = root.findViewById<ViewGroup>(R.id.linearContainer_middle)
        // Picks the row of the list whose label equals label and returns that row's checkbox.
        // first() throws if no row has the label.
        fun box(list: ViewGroup, label: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text).text == label }.findViewById<android.widget.CheckBox>(R.id.checkbox)
        // The seeded preferences start with push likes on, email likes off and email mentions on.
        assertTrue(box(push, "Likes").isChecked)
        assertTrue(!box(email, "Likes").isChecked && box(email, "Mentions").isChecked)
        box(push, "Likes").performClick()
        box(email, "Follows").performClick()
        // The unsubscribe reaches the store straight away, before save is pressed.
        root.findViewById<View>(R.id.follow_toggle).performClick()
        assertTrue(AppStart.waitUntil { api.store.edges("subscribe", 101, 102).isEmpty() })
        // Save is the toolbar's menu item, invoked through the menu rather than by a view click.
        root.findViewById<androidx.appcompat.widget.Toolbar>(R.id.container_bottom).menu.performIdentifierAction(R.id.save, 0)
        // This lambda re-reads the stored user on each call.
        val notifications = { api.store.findUser("username", "demo").getAsJsonObject("preferences").getAsJsonObject("notifications") }
        assertTrue(AppStart.waitUntil { !notifications().getAsJsonObject("push").get("likes").asBoolean })
        val saved = notifications()
        // Flags the test did not touch must stay true after the save.
        assertTrue(saved.getAsJsonObject("push").get("mentions").asBoolean && saved.getAsJsonObject("push").get("watchlist_trending").asBoolean)
        assertTrue(saved.getAsJsonObject("email").get("follows").asBoolean && !saved.getAsJsonObject("email").get("likes").asBoolean)
        assertTrue(saved.getAsJsonObject("email").get("newsletter").asBoolean)
    }

    @Test
    fun socialConnectionsDisconnectTwitter() {
        // Gives user 101 one twitter connection before sign-in, so the list opens with one row.
        api.store.socialConnections[101] = com.google.gson.JsonParser.parseString(
            """[{"social_connection": {"service": "twitter", "social_user_id": "7001", "social_screen_name": "demo_trades"}}]""").asJsonArray
        val activity = openSetting("Social Connections")
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).contains("demo_trades") })
        val list = activity.window.decorView.findViewById<android.widget.ListView>(R.id.connections_list)
        // Position 0 is the only row.
        list.performItemClick(list.getChildAt(0), 0, 0)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The connection must be gone both from the store and from the app's current user.
        assertTrue(AppStart.waitUntil { api.store.socialConnections[101]!!.isEmpty })
        assertTrue(AppStart.waitUntil { STApplication.getCurrentUser().socialConnections["twitter"] == null })
    }

    @Test
    fun feedSettingsSaveTheFiltersTheSymbolStreamApplies() {
        val demo = api.store.findUser("username", "demo")
        // Seeded before sign-in. The spinner is then expected to start at the
        // trending_post_filter_original entry.
        demo.getAsJsonObject("preferences").add("default_streams", com.google.gson.JsonParser.parseString("""["top"]"""))
        val activity = openSetting("Feed settings")
        val feedFilter = { activity.window.decorView.findViewById<View>(R.id.sourceTypeSpinner)?.findViewById<android.widget.Spinner>(R.id.spinner) }
        assertTrue(AppStart.waitUntil { feedFilter()?.selectedItem == activity.getString(R.string.trending_post_filter_original) })
        // The saved value for this choice is expected to be "charts".
        feedFilter()!!.setSelection(3)  // charts only
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressedDispatcher.onBackPressed()  // saves on the way out
        assertTrue(AppStart.waitUntil { demo.getAsJsonObject("preferences").get("default_stream")?.asString == "charts" })
        // The filter fragment being gone shows that the back press finished.
        assertTrue(AppStart.waitUntil { activity.supportFragmentManager.findFragmentByTag("TRENDING_POST_FILTER_FRAGMENT") == null })
        activity.goToSymbol("AAPL")
        val feed = { activity.supportFragmentManager.findFragmentByTag("SYMBOL FRAGMENT")?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.feed_recycler) }
        // Each poll scrolls the feed to its last item, so later items get bound before the texts
        // are searched.
        assertTrue(AppStart.waitUntil {  // AAPL's chart post, its newest plain post left out
            feed()?.let { f -> f.adapter?.let { f.scrollToPosition(it.itemCount - 1) } }
            AppStart.visibleTexts(activity).any { it.contains("holding 188 support") }
        })
        // Checked once, after the chart post is seen, so the filter is known to be in effect.
        assertTrue(AppStart.visibleTexts(activity).none { it.contains("services margin story still intact") })
    }

    @Test
    fun signOutReturnsToTheLandingScreen() {
        val activity = openMenu()
        assertTrue(tap(activity.window.decorView, "Sign out"))
        // After sign-out, the HOME FRAGMENT tag must hold a LandingFragment and no user may be
        // logged in.
        assertTrue(AppStart.waitUntil { activity.supportFragmentManager.findFragmentByTag("HOME FRAGMENT") is LandingFragment })
        assertEquals(null, STApplication.getLoggedInUser())
    }
}
