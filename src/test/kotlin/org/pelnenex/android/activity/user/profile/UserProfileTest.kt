package org.pelnenex.android.activity.user.profile

import com.google.gson.JsonParser
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.custombadges.dialog.CustomUserBadgeDialogFragment
import org.pelnenex.android.activity.representativeBadge.ui.CompanyRepresentativeBottomSheetFragment
import org.pelnenex.android.activity.subscriptions.dialog.CheckOutEdgeDialogFragment
import org.pelnenex.android.activity.user.UserProfileStreamFragmentV2
import org.pelnenex.android.activity.ui.customviews.avatar.EdgeAvatar
import org.pelnenex.android.activity.ui.customviews.avatar.viewmodel.EdgeAvatarViewModel
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// A user's profile (F1) opened as the home screen's lists do (MainActivity.goToUserProfile): the
// stand-in's user and posts are shown; following and muting from the profile (F2) reach the stand-in.
// An Edge subscriber's avatar offers Edge (F7): its dialog's checkout opens the paywall. On their own
// profile the user pins a post from its menu, then unpins it (F3). A badge on a post in the profile's stream explains
// itself: a custom badge in its dialog (F17), a company representative's in a sheet (F18). A followed user's profile
// shows them followed, its tabs named after their pages
// (highlights, all posts, liked) and the liked tab the posts they liked (F1, F2); back leaves a DM opened from a profile, then the profile (D16);
// the follower count opens the followers list (F1).
@RunWith(RobolectricTestRunner::class)
class UserProfileTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    @Test
    fun profileShowsTheUsersPostsThenFollowAndMute() {
        synchronized(api.store) { api.store.removeEdge("follow", 101, 102) } // demo does not follow alice yet
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.goToUserProfile("alice")
        val shown = AppStart.waitUntil {
            // Counts exact matches only, so a longer text that merely contains the username does
            // not count toward the two.
            AppStart.visibleTexts(activity).let { "Alice Chen" in it && it.count { t -> t == "alice" } >= 2 } // her two posts
        }
        assertTrue(shown)
        // The !! fails the test with a NullPointerException if the profile is not under this tag.
        val profile = activity.supportFragmentManager.findFragmentByTag("USER PROFILE FRAGMENT")!!.requireView()
        profile.findViewById<android.view.View>(R.id.followTv).performClick()
        // The follow goes out over the network asynchronously, so the test polls the store rather
        // than the button's state.
        assertTrue(AppStart.waitUntil { synchronized(api.store) { api.store.hasEdge("follow", 101, 102) } })
        // Robolectric's shadow selects the options item directly, with no need to open the
        // overflow menu first.
        shadowOf(activity).clickMenuItem(R.id.action_mute_user)
        // A lambda, so that each poll looks again for a dialog that appears only after the menu
        // item is handled.
        val dialog = { activity.supportFragmentManager.findFragmentByTag("MuteUserDialog")?.view }
        assertTrue(AppStart.waitUntil { dialog() != null })
        dialog()!!.findViewById<android.view.View>(R.id.firstButton).performClick()
        assertTrue(AppStart.waitUntil { synchronized(api.store) { api.store.hasEdge("mute", 101, 102) } })
    }

    @Test
    fun edgeSubscribersAvatarOffersEdgeAndCheckoutOpensThePaywall() {
        synchronized(api.store) {
            // Set before signing in, so the app already sees the flag and Alice's classification
            // when it first fetches them.
            api.store.flags.addProperty("core-1-3329-is-edge-avatar-enabled", true)
            api.store.findUser("username", "alice").add("classification", JsonParser.parseString("[\"premium_edge\"]"))
        }
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.goToUserProfile("alice")
        assertTrue(AppStart.waitUntil { "Alice Chen" in AppStart.visibleTexts(activity) })
        val fragment = activity.supportFragmentManager.findFragmentByTag("USER PROFILE FRAGMENT")!!
        // ViewModelProvider with the fragment as owner returns the instance the fragment already
        // holds, so this reads the same LiveData the profile observes.
        val edge = androidx.lifecycle.ViewModelProvider(fragment)[EdgeAvatarViewModel::class.java]
        assertTrue(AppStart.waitUntil { edge.edgeAvatarEnabledLiveData.value == true })
        // Searches depth-first and returns the first EdgeAvatar under v, or null when the subtree
        // has none.
        fun avatar(v: android.view.View): EdgeAvatar? = v as? EdgeAvatar
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { avatar(g.getChildAt(it)) } }
        avatar(fragment.requireView().findViewById(R.id.bioLayout))!!.performClick() // the profile's own, not a post's
        // Found by type because the test gives no tag for this dialog.
        val dialog = { activity.supportFragmentManager.fragments.filterIsInstance<CheckOutEdgeDialogFragment>().firstOrNull() }
        assertTrue(AppStart.waitUntil { dialog()?.view != null })
        dialog()!!.binding.positiveButton.performClick()
        // The checkout counts as done only once the paywall fragment is visible, not merely added.
        assertTrue(AppStart.waitUntil { activity.supportFragmentManager.findFragmentByTag("MARKETING_PAGE_FRAGMENT")?.isVisible == true })
    }

    @Test
    fun ownPostIsPinnedThenUnpinnedFromItsMenu() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.goToUserProfile("demo")
        val profile = { activity.supportFragmentManager.findFragmentByTag("USER PROFILE FRAGMENT")!! }
        // Searches the stream fragments of every tab and keeps only a shown view, so a view in a
        // hidden tab is never picked; the result is null until a post has been drawn.
        val first = { id: Int -> // in the first post of the profile's shown stream (ids of stream_cell_header)
            profile().childFragmentManager.fragments.filterIsInstance<UserProfileStreamFragmentV2>()
                .firstNotNullOfOrNull { it.view?.findViewById<android.view.View>(id)?.takeIf { v -> v.isShown } }
        }
        // Finds the bottom sheet row whose first child is a TextView with exactly this label; the
        // result is null while the sheet is absent or has no such row.
        val menuItem = { label: String ->
            (profile().childFragmentManager.findFragmentByTag("FeedsBottomSheetMenu")?.view as? android.view.ViewGroup)
                ?.let { tray -> tray.touchables.firstOrNull { (it as? android.view.ViewGroup)?.getChildAt(0).let { t -> t is android.widget.TextView && t.text.toString() == label } } }
        }
        // Returns null when the user object has no pinned_message_id key, which is what the unpin
        // step waits for.
        val pinned = { synchronized(api.store) { api.store.findUser("username", "demo").get("pinned_message_id")?.asLong } }
        assertTrue(AppStart.waitUntil { first(R.id.imageView5) != null }) // moreAction
        first(R.id.imageView5)!!.performClick()
        assertTrue(AppStart.waitUntil { menuItem("Pin post") != null })
        menuItem("Pin post")!!.performClick()
        // Polls the store, because the pin request completes asynchronously after the tap.
        assertTrue(AppStart.waitUntil { pinned() == 90000104L })
        // the profile reloads with the pinned post on top, whose menu offers to unpin it
        assertTrue(AppStart.waitUntil { first(R.id.pinnedPost) != null })
        // After the reload the first shown moreAction is the pinned post's, so this opens that
        // post's menu.
        first(R.id.imageView5)!!.performClick()
        assertTrue(AppStart.waitUntil { menuItem("Unpin post") != null })
        menuItem("Unpin post")!!.performClick()
        assertTrue(AppStart.waitUntil { pinned() == null })
    }

    @Test
    fun aFollowedUsersProfileShowsFollowingAndTheirLikedPosts() {
        // Relies on the seed's follow edge, unlike the first test, which removes it.
        val activity = AppStart.signedIn() as MainActivity  // demo follows alice (seed)
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.goToUserProfile("alice")
        val profile = { activity.supportFragmentManager.findFragmentByTag("USER PROFILE FRAGMENT")!! }
        // Waits for followingTv before checking followTv, because the follow state arrives with
        // the profile data.
        assertTrue(AppStart.waitUntil { profile().view?.findViewById<android.view.View>(R.id.followingTv)?.isShown == true })
        assertFalse(profile().requireView().findViewById<android.view.View>(R.id.followTv).isShown)
        val tabs = profile().requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs)
        val labels = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        // Passes the labels as the message, so a failure prints the tabs that were found.
        assertTrue(labels.toString(), labels == listOf("Highlights", "Posts", "Liked"))
        // Index 2 is "Liked", by the label order asserted above.
        tabs.getTabAt(2)!!.select()  // the liked posts
        assertTrue(AppStart.waitUntil {  // demo's post that alice liked
            profile().childFragmentManager.fragments.filterIsInstance<UserProfileStreamFragmentV2>()
                .any { f -> f.view?.let { v -> AppStart.visibleTexts(v).any { it.contains("breakout above 410") } } == true }
        })
    }

    @Test
    fun scrollingToTheEndOfTheirPostsAddsTheOlderPageBelow() {
        api.close()  // a seed where alice has 37 posts: a first page of 30, then 7 older ones
        val seed = JsonParser.parseString(java.nio.file.Files.readString(Paths.get("stubs/api/seed.json"))).asJsonObject
        // Adds 35 posts by user 102 with ids from 90000001 to 90000035 and equal timestamps; with
        // Alice's 2 seed posts that makes 37, so a 30-item first page leaves 7 for the second.
        repeat(35) { seed.getAsJsonArray("posts").add(JsonParser.parseString(
            """{"id": ${90000001 + it}, "user_id": 102, "body": "Note ${it + 1}", "created_at": "2026-12-14T10:00:00Z", "symbols": [], "liked_by": []}""")) }
        ApiStandIn.startForApp(java.nio.file.Files.writeString(java.nio.file.Files.createTempFile("seed", ".json"), seed.toString())).use {
            val activity = AppStart.signedIn() as MainActivity
            assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
            activity.goToUserProfile("alice")
            val profile = { activity.supportFragmentManager.findFragmentByTag("USER PROFILE FRAGMENT")!! }
            // Waits until all three tabs exist, so that getTabAt(1) below is the all-posts tab.
            assertTrue(AppStart.waitUntil { profile().view?.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs)?.tabCount == 3 })
            profile().requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).getTabAt(1)!!.select()  // all posts
            val list = { profile().childFragmentManager.fragments.filterIsInstance<UserProfileStreamFragmentV2>()
                .firstNotNullOfOrNull { it.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.stream_list)?.takeIf { l -> l.adapter?.itemCount == 30 } } }
            assertTrue(AppStart.waitUntil { list() != null })
            val adapter = list()!!.adapter as org.pelnenex.android.activity.user.profile.adapter.UserProfileStreamAdapter
            // One very large scroll reaches the end of the list, which is what makes the adapter
            // load the older page.
            list()!!.scrollBy(0, 1_000_000)
            // 30 + 7 = 37: the second page has been appended.
            assertTrue(AppStart.waitUntil { adapter.itemCount == 37 })  // the older page, below: newest first throughout
            val ids = (0 until adapter.itemCount).map { adapter.getMessageAt(it)!!.message!!.messageMetaDataDomain!!.messageId }
            // Since the ids are ordered the same way as the posts' age, sorting them descending
            // checks that newest first holds across the page boundary.
            assertTrue(ids.toString(), ids == ids.sortedDescending())
        }
    }

    @Test
    fun backLeavesADirectMessageOpenedFromAProfileThenTheProfile() {
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.goToUserProfile("alice")  // she follows demo: her profile's mail button opens a DM
        val mail = { fragments.findFragmentByTag("USER PROFILE FRAGMENT")?.view?.findViewById<android.view.View>(R.id.mailIv) }
        // A width above zero ensures the button has been laid out, not merely made visible.
        assertTrue(AppStart.waitUntil { mail()?.let { it.isShown && it.width > 0 } == true })
        mail()!!.performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("DIRECT MESSAGE FRAGMENT")?.isVisible == true })
        // Goes through the dispatcher, as a system back press does, so the app's registered back
        // callbacks run.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppStart.waitUntil {
            fragments.findFragmentByTag("DIRECT MESSAGE FRAGMENT") == null && fragments.findFragmentByTag("USER PROFILE FRAGMENT")?.isVisible == true
        })
        assertTrue(AppStart.waitUntil {  // back (a first one closes the profile's full-screen video view where it shows)
            // Presses back on each poll while the profile remains, so the test passes whether one
            // press or two are needed.
            if (fragments.findFragmentByTag("USER PROFILE FRAGMENT") != null) activity.onBackPressedDispatcher.onBackPressed()
            fragments.findFragmentByTag("USER PROFILE FRAGMENT") == null && fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.isVisible
        })
    }

    @Test
    fun followerCountOpensTheFollowersList() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.goToUserProfile("alice")
        val row = { activity.supportFragmentManager.findFragmentByTag("USER PROFILE FRAGMENT")?.view?.findViewById<android.view.View>(R.id.followersRow) }
        assertTrue(AppStart.waitUntil { row()?.let { it.isShown && it.height > 0 } == true })  // a tap area the user can hit
        row()!!.performClick()
        assertTrue(AppStart.waitUntil { activity.supportFragmentManager.findFragmentByTag("FOLLOW_FRAGMENT")?.isVisible == true })
    }

    /**
     * Shared by both badge tests: it opens Alice's profile, taps the first shown view with badgeId
     * in her stream, and returns the profile's child fragment manager, which the callers then
     * search for the dialog or sheet.
     */
    private fun tapBadgeOnAlicesPost(badgeId: Int): androidx.fragment.app.FragmentManager {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.goToUserProfile("alice")
        val profile = { activity.supportFragmentManager.findFragmentByTag("USER PROFILE FRAGMENT")!! }
        val badge = {
            profile().childFragmentManager.fragments.filterIsInstance<UserProfileStreamFragmentV2>()
                .firstNotNullOfOrNull { it.view?.findViewById<android.view.View>(badgeId)?.takeIf { v -> v.isShown } }
        }
        // Waits for a shown badge view, because the stream loads after the profile opens.
        assertTrue(AppStart.waitUntil { badge() != null })
        badge()!!.performClick()
        return profile().childFragmentManager
    }

    @Test
    fun customBadgeOnAPostExplainsItself() {
        synchronized(api.store) {
            // Set before signing in, so both the flag and Alice's badge are in place when the
            // profile stream loads.
            api.store.flags.addProperty("CORE1-6219-is-user-custom-badges-enabled", true)
            api.store.findUser("username", "alice").add("badges", JsonParser.parseString(
                """[{"type": "custom", "show_icon": true, "icon_url": "https://badges.example/founder.png",
                    "modal": {"show_icon": true, "title": "Founding member", "body": "Here since the first day"}}]"""))
        }
        val fragments = tapBadgeOnAlicesPost(R.id.backImage)
        val dialog = { fragments.fragments.filterIsInstance<CustomUserBadgeDialogFragment>().firstOrNull()?.view }
        // Compares the dialog's title with the modal title put on Alice's badge above, so the
        // dialog is checked against that badge's own data.
        assertTrue(AppStart.waitUntil { dialog()?.let { v -> v.findViewById<android.widget.TextView>(R.id.titleText27)?.text?.toString() == "Founding member" } == true })
    }

    @Test
    fun companyRepresentativeBadgeOnAPostOpensItsSheet() {
        synchronized(api.store) {
            // Set before signing in, like the custom badge's flag and data.
            api.store.flags.addProperty("core-1-874-android-company-representative-badge-enabled", true)
            api.store.findUser("username", "alice").add("company_representative", JsonParser.parseString("""{"symbol": "NVDA"}"""))
        }
        val fragments = tapBadgeOnAlicesPost(R.id.frontImage)
        val sheet = { fragments.fragments.filterIsInstance<CompanyRepresentativeBottomSheetFragment>().firstOrNull()?.view }
        // The sheet must mention the symbol given to Alice above.
        assertTrue(AppStart.waitUntil { sheet()?.findViewById<android.widget.TextView>(R.id.rightText)?.text?.contains("NVDA") == true })
    }
}
