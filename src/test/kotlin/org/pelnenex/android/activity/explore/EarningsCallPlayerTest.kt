package org.pelnenex.android.activity.explore

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.earningscall.customeviews.EarningsCallReportThumbnailLayout
import org.pelnenex.android.activity.home.HomeFragmentV2
import org.pelnenex.android.activity.symbol.root.SymbolRootFragmentV2
import org.pelnenex.android.activity.symbol.root.model.SymbolTabTypeV2
import org.pelnenex.android.activity.symbol.feed.SymbolFeedsFragmentV4
import org.pelnenex.android.activity.symbol.feed.concat.SymbolStreamConcatController
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

// E1, E2, E4, E5, E6: from Explore's earnings carousel the user joins Apple's live call: the player opens
// with the call's chat timeline (less what users the viewer blocked wrote) and its results (Data tab),
// its price follows the quotes the live socket pushes, its filing opens and the call can be shared; a chat message and a
// reaction the user sends reach the server and the message comes back into the chat over the live
// socket. Apple's symbol page prompts for the live call and joining from there opens the player too.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a tall screen lays out Explore's carousel below its top posts
class EarningsCallPlayerTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    private fun shows(activity: MainActivity, text: String) = AppStart.visibleTexts(activity).any { text in it }

    @Before
    fun noMediaSession() {
        // Robolectric binds no service: the audio's media session is declared unavailable (the player plays nothing here)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).declareActionUnbindable("androidx.media3.session.MediaSessionService")
    }

    private fun playerShown(activity: MainActivity) = AppStart.waitUntil {
        activity.supportFragmentManager.findFragmentByTag("EARNINGS_PLAYER_TAGS_PARENT_FRAGMENT")?.view != null
    } && run {
        // the player opens in a MotionLayout transition, which moves on only as the window is drawn (as on a device)
        val motion = activity.findViewById<MotionLayout>(R.id.motionLayout)
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        AppStart.waitUntil { motion.draw(canvas); motion.progress >= 1f }
    }

    private fun home(): MainActivity {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil {
            activity.supportFragmentManager.findFragmentByTag("WATCHLIST HOME FRAGMENT") is HomeFragmentV2
        })
        return activity
    }

    private fun joinTheCall(): MainActivity {
        val activity = home()
        activity.openExplore()
        var card: View? = null
        assertTrue("carousel", AppStart.waitUntil {
            card = activity.window.decorView.touchables.firstOrNull { v ->
                v.parent is RecyclerView && v.findViewById<TextView?>(R.id.primary_text)?.text?.toString() == "AAPL"
            }
            card != null
        })
        card!!.performClick()
        assertTrue("player", playerShown(activity))
        return activity
    }

    @Test
    fun joiningFromTheCarouselShowsTheCallWithItsChatAndResults() {
        synchronized(api.store) {  // bob, whom demo blocks, wrote in the chat too
            api.store.earningsEvents[0].asJsonObject.getAsJsonArray("timeline").add(JsonParser.parseString(
                """{"type":"message","id":"9002","body":"Sell it all","user_id":"103","user_login":"bob","user_avatar_url":"","created_at":"2026-12-16T07:03:00Z"}"""))
        }
        val activity = joinTheCall()
        assertTrue(AppStart.visibleTexts(activity).toString(), AppStart.waitUntil {
            shows(activity, "Services revenue looks strong this quarter")
        })
        assertFalse(shows(activity, "Sell it all"))
        assertTrue(shows(activity, "AAPL"))
        synchronized(api.store) { api.store.setQuote("AAPL", 201.47) }  // pushed over the live socket
        assertTrue(AppStart.visibleTexts(activity).toString(), AppStart.waitUntil { shows(activity, "201.47") })
        val tabs = activity.findViewById<View>(R.id.expandedPlayerView).findViewById<TabLayout>(R.id.tabLayout)
        assertTrue("Data tab", AppStart.waitUntil {  // the user opens the results
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { it.text == "Data" }?.view?.performClick() != null
        })
        assertTrue(AppStart.visibleTexts(activity).toString(), AppStart.waitUntil { shows(activity, "2.41") })
        activity.findViewById<View>(R.id.expandedPlayerView).findViewById<View>(R.id.actionButton5).performClick()
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("http://www.tradechat.example/symbol/AAPL/earningscall", share.getStringExtra(Intent.EXTRA_TEXT))
        activity.findViewById<EarningsCallReportThumbnailLayout>(R.id.reportThumbnail10KLayout).binding.thumbnail.performClick()
        assertTrue("the filing opens", AppStart.waitUntil { activity.supportFragmentManager.findFragmentByTag("BROWSER_FRAGMENT") != null })
    }

    @Test
    fun aChatMessageAndAReactionReachTheCall() {
        val activity = joinTheCall()
        assertTrue(AppStart.waitUntil { shows(activity, "Services revenue looks strong this quarter") })
        val player = activity.findViewById<View>(R.id.expandedPlayerView)
        player.findViewById<EditText>(R.id.commentEditText).setText("Guidance for Q2?")
        player.findViewById<View>(R.id.sendButton).performClick()
        assertTrue(AppStart.visibleTexts(activity).toString(), AppStart.waitUntil { shows(activity, "Guidance for Q2?") })
        assertTrue(AppStart.visibleTexts(activity).toString(), AppStart.visibleTexts(activity).any { Regex("^\\d{1,2}:\\d{2} [AP]M .*Guidance for Q2\\?").containsMatchIn(it) }) // its time first
        val event = api.store.earningsEvents[0].asJsonObject
        val sent = event.getAsJsonArray("timeline").last().asJsonObject
        assertEquals("demo", sent["user_login"].asString)
        player.findViewById<View>(R.id.playButton).performClick()
        assertTrue(AppStart.waitUntil { synchronized(api.store) { event.has("reactions") } })
        assertEquals(1, event.getAsJsonObject("reactions")["bullish"].asInt)
    }

    // E1: the collapsed player leaves a strip under the screen; its buttons, each on screen, reopen the player and leave the call.
    @Test
    fun theMiniPlayerReopensThePlayerAndLeavesTheCall() {
        val activity = joinTheCall()
        val motion = activity.findViewById<MotionLayout>(R.id.motionLayout)
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        val strip = activity.findViewById<View>(R.id.collapsedPlayerView)
        fun collapseAndTap(button: Int) {
            activity.findViewById<View>(R.id.expandedPlayerView).findViewById<View>(R.id.fullscreenButton).performClick()
            assertTrue("collapsed", AppStart.waitUntil { motion.draw(canvas); motion.progress <= 0f })
            assertTrue(AppStart.waitUntil { strip.findViewById<View>(button).getGlobalVisibleRect(Rect()) })
            strip.findViewById<View>(button).performClick()
        }
        collapseAndTap(R.id.expandButton)
        assertTrue("reopened", playerShown(activity))
        collapseAndTap(R.id.collapseButton)
        assertTrue("left", AppStart.waitUntil { !strip.isShown && activity.supportFragmentManager.findFragmentByTag("EARNINGS_PLAYER_TAGS_PARENT_FRAGMENT") == null })
    }

    @Test
    fun theSymbolPagesLiveCallPromptOpensThePlayer() {
        val activity = home()
        activity.goToSymbol("AAPL")
        var feed: SymbolFeedsFragmentV4? = null
        assertTrue("earnings-call row", AppStart.waitUntil {
            feed = activity.supportFragmentManager.findFragmentByTag("SYMBOL FRAGMENT")?.childFragmentManager?.fragments
                ?.filterIsInstance<SymbolFeedsFragmentV4>()?.firstOrNull()
            feed?.concatController?.getEarningsCallAdapter()?.itemCount == 1
        })
        val row = feed!!.concatController!!.getModuleOffset(SymbolStreamConcatController.SymbolStreamModule.EARNINGS_CALL)!!
        feed!!.requireView().findViewById<RecyclerView>(R.id.feed_recycler).scrollToPosition(row)  // the user scrolls down to it
        assertTrue(AppStart.waitUntil { shows(activity, "AAPL earnings call for") })
        feed!!.requireView().findViewById<View>(R.id.live_earnings_view).findViewById<View>(R.id.joinCallBtn).performClick()
        assertTrue("player", playerShown(activity))
    }

    // Before its results Apple's report carries its estimates but no actual figures or surprises yet (empty strings):
    // the call still opens from the carousel, with its chat.
    @Test
    fun aCallBeforeItsResultsOpensFromTheCarousel() {
        synchronized(api.store) {
            val report = api.store.earningsEvents[0].asJsonObject.getAsJsonObject("earnings_report")
            listOf("eps_actual", "eps_surprise", "revenue_actual", "revenue_surprise").forEach { report.addProperty(it, "") }
        }
        val activity = joinTheCall()
        assertTrue(AppStart.visibleTexts(activity).toString(), AppStart.waitUntil { shows(activity, "Services revenue looks strong this quarter") })
    }

    // After the call Apple's symbol page shows its results in the stream; one tap on the banner opens the Earnings tab.
    @Test
    fun oneTapOnTheSymbolPagesResultsBannerOpensItsEarningsTab() {
        synchronized(api.store) {
            api.store.earningsEvents[0].asJsonObject.getAsJsonObject("stock").addProperty("cta", "res_symb_earn_tab")
        }
        val activity = home()
        activity.goToSymbol("AAPL")
        var banner: View? = null
        assertTrue("results banner", AppStart.waitUntil {
            val feed = activity.supportFragmentManager.findFragmentByTag("SYMBOL FRAGMENT")?.childFragmentManager?.fragments
                ?.filterIsInstance<SymbolFeedsFragmentV4>()?.firstOrNull()
            val row = feed?.concatController?.getModuleOffset(SymbolStreamConcatController.SymbolStreamModule.EARNINGS_CALL)
            if (row != null && feed.concatController?.getEarningsCallAdapter()?.itemCount == 1) {
                feed.requireView().findViewById<RecyclerView>(R.id.feed_recycler).scrollToPosition(row)  // the user scrolls down to it
                banner = feed.requireView().findViewById<View>(R.id.report_cta)
            }
            banner?.isShown == true
        })
        (banner as android.view.ViewGroup).getChildAt(0).performClick()
        val page = activity.supportFragmentManager.findFragmentByTag("SYMBOL FRAGMENT") as SymbolRootFragmentV2
        val pageTabs = page.requireView().findViewById<TabLayout>(R.id.tabLayout)
        val earnings = activity.getString(SymbolTabTypeV2.EARNINGS.tabTitle)
        assertTrue(AppStart.waitUntil { pageTabs.getTabAt(pageTabs.selectedTabPosition)?.text == earnings })
    }
}
