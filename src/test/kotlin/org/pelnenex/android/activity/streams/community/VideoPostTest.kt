package org.pelnenex.android.activity.streams.community

import android.graphics.PixelFormat
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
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

// D15 in D1: with video in streams on, a followed user's video post in Community's Following stream shows its
// video card (the stream's players come from the pool the app starts), and a tap on the video opens it full
// screen over the streams, its player given the video's URL; back on Popular from Following, Popular's video is given its player again.
@RunWith(RobolectricTestRunner::class)
class VideoPostTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    private fun shown(v: View, id: Int): View? = when {
        !v.isShown -> null
        v.id == id -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shown(v.getChildAt(it), id) }
        else -> null
    }

    private val url = "https://video.example/nvda-earnings.mp4"

    // With video in streams on, alice's video post; then Community opened from home.
    private fun openCommunityWithAVideoPost(likes: List<Int> = emptyList()): MainActivity {
        synchronized(api.store) {
            api.store.flags.addProperty("CORE1-7153-is-video-in-streams-enabled", true)
            val video = JsonObject().apply {
                addProperty("id", 7); addProperty("type", "video"); addProperty("width", 640); addProperty("height", 360)
                addProperty("url", url); addProperty("thumb", "res:///" + R.drawable.default_empty_bull)
            }
            api.store.addMessage(102, "Earnings call clip \$NVDA", null, null).apply {
                add("media", JsonArray().apply { add(video) })
                likes.forEach { getAsJsonArray("likes").add(it) }
            }
        }
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")?.view != null })
        fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView().findViewById<View>(R.id.time_text).performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("PUBLIC STREAMS FRAGMENT") is CommunityParentContainerFragment })
        return activity
    }

    @Test
    fun aVideoPostInFollowingOpensFullScreen() {
        val activity = openCommunityWithAVideoPost()
        val fragments = activity.supportFragmentManager
        val community = fragments.findFragmentByTag("PUBLIC STREAMS FRAGMENT")!!.requireView()
        community.findViewById<TabLayout>(R.id.tabLayout6).getTabAt(0)!!.select()
        // The card waits for the Following page's first answer (the stream call, the flag reads and the mapping,
        // off the main looper), then for a layout pass: each is waited for on its own, on the Following page.
        val following = { fragments.findFragmentByTag("PUBLIC STREAMS FRAGMENT")!!.childFragmentManager.fragments
            .firstOrNull { it is CommunityLatestViewPagerFragmentV2 }?.childFragmentManager?.findFragmentByTag("f0")?.view }
        assertTrue(AppStart.waitUntil {
            (following()?.findViewById<RecyclerView>(R.id.streamRecyclerView)?.takeIf { it.isShown }?.adapter?.itemCount ?: 0) > 0
        })
        assertTrue(AppStart.waitUntil { shown(following()!!, R.id.playerView)?.let { it.height > 0 } == true })
        shown(following()!!, R.id.playerView)!!.performClick()
        val fullScreen = community.findViewById<View>(R.id.videoView)
        val player = fullScreen.findViewById<PlayerView>(R.id.playerView)
        assertTrue(AppStart.waitUntil {
            fullScreen.isShown && player.player?.currentMediaItem?.localConfiguration?.uri?.toString() == url
        })
        // it fills the window, opaque over Community's toolbar, its controls (time bar at its bottom) on screen
        val at = Rect().also { player.getGlobalVisibleRect(it) }
        val toolbar = Rect().also { community.findViewById<View>(R.id.toolbar3).getGlobalVisibleRect(it) }
        assertTrue("$at over $toolbar", at.contains(toolbar) && at.bottom <= activity.window.decorView.height)
        assertTrue(fullScreen.findViewById<View>(R.id.video_image_view).parent.let { (it as View).background?.opacity } == PixelFormat.OPAQUE)
        // one tap on the sound toggle mutes the video that opened with its sound on
        fullScreen.findViewById<View>(R.id.playButton).performClick()
        assertTrue(player.player?.volume == 0f)
    }

    // D15 in D1's Popular: back on Popular from Following, the video at its top (the most liked post) is given its player again
    @Test
    fun aPopularVideoGetsItsPlayerWhenItsTabIsShownAgain() {
        val activity = openCommunityWithAVideoPost(likes = listOf(101, 103, 104))
        val community = activity.supportFragmentManager.findFragmentByTag("PUBLIC STREAMS FRAGMENT")!!
        val tabs = community.requireView().findViewById<TabLayout>(R.id.tabLayout6)
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
        val page = { all(community).firstOrNull { it is CommunityPopularStreamFragmentV2 && it.isResumed && it.view?.isShown == true }?.view }
        val video = { page()?.let { shown(it, R.id.playerView) as PlayerView? } }
        assertTrue(AppStart.waitUntil { tabs.getTabAt(1)?.select(); video()?.let { it.height > 0 } == true }) // once the tabs are in place
        tabs.getTabAt(0)!!.select()
        assertTrue(AppStart.waitUntil { page() == null })
        tabs.getTabAt(1)!!.select()
        assertTrue(AppStart.waitUntil { video()?.player != null })
    }
}
