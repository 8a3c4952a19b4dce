/*
 * Checks under Robolectric that the followers list shows the right accounts: the test signs in,
 * waits for home, and opens the list for a profile built in place with id 101 and user name demo.
 * It then waits for alice and carol and checks that bob is absent.
 */
package org.pelnenex.android.activity.ui.fragment.User

import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.model.UserProfile
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner

// The followers list a profile's count opens (MainActivity.openFollow).
@RunWith(RobolectricTestRunner::class)
class FollowFragmentTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    @Test
    fun followersListShowsWhoFollowsTheUser() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.openFollow(FollowFragment.FollowType.FOLLOWERS, UserProfile().apply { id = 101; userName = "demo" })
        assertTrue(AppStart.waitUntil {
            AppStart.visibleTexts(activity).let { texts -> listOf("alice", "carol").all { u -> texts.any { it.contains(u, true) } } }
        })
        // Checked once, after the wait above has found alice and carol, so the list has loaded by
        // then and a missing bob means he is not listed rather than not yet drawn.
        assertTrue(AppStart.visibleTexts(activity).none { it.contains("bob", true) })
    }
}
