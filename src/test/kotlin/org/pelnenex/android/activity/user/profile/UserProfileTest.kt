package org.pelnenex.android.activity.user.profile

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
import org.robolectric.Shadows.shadowOf

// A user's profile (F1) opened as the home screen's lists do (MainActivity.goToUserProfile): the
// stand-in's user and posts are shown; unfollowing and muting from the profile (F2) reach the stand-in.
@RunWith(RobolectricTestRunner::class)
class UserProfileTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    @Test
    fun profileShowsTheUsersPostsThenUnfollowAndMute() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.goToUserProfile("alice")
        val shown = AppStart.waitUntil {
            AppStart.visibleTexts(activity).let { "Alice Chen" in it && it.any { t -> "data center demand" in t } }
        }
        println("texts: " + AppStart.visibleTexts(activity))
        assertTrue(shown)
        val profile = activity.supportFragmentManager.findFragmentByTag("USER PROFILE FRAGMENT")!!.requireView()
        profile.findViewById<android.view.View>(R.id.followingTv).performClick()
        assertTrue(AppStart.waitUntil { !synchronized(api.store) { api.store.hasEdge("follow", 101, 102) } })
        shadowOf(activity).clickMenuItem(R.id.action_mute_user)
        val dialog = { activity.supportFragmentManager.findFragmentByTag("MuteUserDialog")?.view }
        assertTrue(AppStart.waitUntil { dialog() != null })
        dialog()!!.findViewById<android.view.View>(R.id.firstButton).performClick()
        assertTrue(AppStart.waitUntil { synchronized(api.store) { api.store.hasEdge("mute", 101, 102) } })
    }
}
