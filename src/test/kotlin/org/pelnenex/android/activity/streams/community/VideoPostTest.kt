package org.pelnenex.android.activity.streams.community

import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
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
// screen over the streams, its player given the video's URL.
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

    @Test
    fun aVideoPostInFollowingOpensFullScreen() {
        val url = "https://video.example/nvda-earnings.mp4"
        synchronized(api.store) {
            api.store.flags.addProperty("CORE1-7153-is-video-in-streams-enabled", true)
            val video = JsonObject().apply {
                addProperty("id", 7); addProperty("type", "video"); addProperty("width", 640); addProperty("height", 360)
                addProperty("url", url); addProperty("thumb", "res:///" + R.drawable.default_empty_bull)
            }
            api.store.addMessage(102, "Earnings call clip \$NVDA", null, null).add("media", JsonArray().apply { add(video) })
        }
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")?.view != null })
        fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView().findViewById<View>(R.id.time_text).performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("PUBLIC STREAMS FRAGMENT") is CommunityParentContainerFragment })
        val community = fragments.findFragmentByTag("PUBLIC STREAMS FRAGMENT")!!.requireView()
        community.findViewById<TabLayout>(R.id.tabLayout6).getTabAt(0)!!.select()
        assertTrue(AppStart.waitUntil { shown(community, R.id.playerView)?.let { it.height > 0 } == true })
        shown(community, R.id.playerView)!!.performClick()
        val fullScreen = community.findViewById<View>(R.id.videoView)
        assertTrue(AppStart.waitUntil {
            fullScreen.isShown && fullScreen.findViewById<PlayerView>(R.id.playerView).player?.currentMediaItem?.localConfiguration?.uri?.toString() == url
        })
    }
}
