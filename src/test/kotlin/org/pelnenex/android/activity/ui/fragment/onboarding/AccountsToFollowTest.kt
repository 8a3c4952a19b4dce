/*
 * Drives the accounts-to-follow list two ways under Robolectric. One test signs bob in and hands
 * the running MainActivity a view intent for /who-to-follow. It then taps Carol Reyes's follow
 * button and waits for the store to record the follow. The other test shows the list in discovery
 * mode over home, recreates the activity, and waits for the new instance's list to show its
 * toolbar.
 */
package org.pelnenex.android.activity.ui.fragment.onboarding

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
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

// The full list of accounts to follow, opened by a /who-to-follow link while the app runs signed in.
@RunWith(RobolectricTestRunner::class)
class AccountsToFollowTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own ApiStandIn
     * seeded from the same file, and stop closes it afterwards.
     */
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    @Test
    fun whoToFollowLinkListsSuggestedAccountsToFollow() {
        val activity = AppStart.launch("") as MainActivity
        AppStart.signIn(activity, "bob", "bob12345")
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        // the link as SplashScreenActivity hands it on to the running MainActivity (singleTask)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(
            activity, Intent(Intent.ACTION_VIEW, Uri.parse("https://pelnenex.com/who-to-follow")))
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("ACCOUNTS_TO_FOLLOW_FRAGMENT")?.view?.isShown == true })
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).contains("Carol Reyes") })
        // The row is found by scanning the list's attached children, so Carol's row must be laid
        // out; first throws if no child's name reads Carol Reyes.
        val list = fragments.findFragmentByTag("ACCOUNTS_TO_FOLLOW_FRAGMENT")!!.requireView().findViewById<ViewGroup>(R.id.rv_accounts)
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.name).text == "Carol Reyes" }
            .findViewById<View>(R.id.followButton).performClick()
        // The ids are passed as they stand; the wait passes once the store holds at least one
        // follow edge between them.
        assertTrue(AppStart.waitUntil { api.store.edges("follow", 103, 104).isNotEmpty() })
    }

    // Explore's "view all" opens the list with its own toolbar (discovery), which it keeps when the activity is recreated, as on a rotation
    @Test
    fun theDiscoveryListKeepsItsToolbarWhenRecreated() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.showFragment(OnboardingAccountsToFollowFragment.newInstance(0, 0, OnboardingAccountsToFollowFragment.DISPLAY_MODE.DISCOVERY),
            activity.supportFragmentManager.findFragmentByTag("WATCHLIST HOME FRAGMENT"), true, true, "ACCOUNTS_TO_FOLLOW_FRAGMENT")
        // Takes the activity as a parameter because after recreate the fragment lives in a new
        // MainActivity; a non-MainActivity, or a missing fragment or toolbar, yields false.
        val toolbar = { a: android.app.Activity -> (a as? MainActivity)?.supportFragmentManager?.findFragmentByTag("ACCOUNTS_TO_FOLLOW_FRAGMENT")?.view?.findViewById<View>(R.id.toolbar)?.isShown == true }
        assertTrue(AppStart.waitUntil { toolbar(activity) })
        activity.recreate()
        // The identity check skips the old instance, so only the recreated activity in the RESUMED
        // stage can satisfy the wait.
        assertTrue(AppStart.waitUntil { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).any { it !== activity && toolbar(it) } })
    }
}
