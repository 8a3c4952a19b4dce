package org.pelnenex.android.activity.coversation.ui

import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner

// Taps on the parts of a message cell (here in a message's conversation page).
@RunWith(RobolectricTestRunner::class)
class MessageCellTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    /**
     * Returns the first matching view in depth-first pre-order, or null if none matches.
     */
    private fun shownView(activity: MainActivity, id: Int): View? {
        fun find(v: View): View? = when {
            // A view that is not shown cuts off its whole subtree, so a matching id under a hidden
            // parent is never returned.
            !v.isShown -> null
            v.id == id -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)
    }

    // D14: a tap on a message's photo opens it full screen (also one whose file is a .gif); its close control closes it.
    @Test
    fun aPhotoOpensFullScreen() {
        val ids = listOf("", "?file.gif").map { suffix -> synchronized(api.store) {
            val photo = JsonObject().apply {
                addProperty("id", 1); addProperty("type", "image"); addProperty("width", 640); addProperty("height", 360)
                addProperty("url", "res:///" + R.drawable.default_empty_bull + suffix)
            }
            // The media array is added to the object addMessage returns, and the message's id
            // string is kept for goToMessage.
            api.store.addMessage(102, "Chart of the day \$NVDA", null, null).apply { add("media", JsonArray().apply { add(photo) }) }.get("id").asString
        } }
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        val viewer = { activity.supportFragmentManager.findFragmentByTag("IMAGE_PAGER_FRAGMENT") }
        // Each pass waits until IMAGE_PAGER_FRAGMENT is gone, so the next pass's wait for it
        // cannot be met by the previous viewer.
        for (id in ids) {
            activity.goToMessage(id)
            assertTrue(AppStart.waitUntil { shownView(activity, R.id.messageImageView) != null })
            shownView(activity, R.id.messageImageView)!!.performClick()
            assertTrue(AppStart.waitUntil { viewer()?.view?.isShown == true })
            shownView(activity, R.id.media_image_view)!!.performClick()
            assertTrue(AppStart.waitUntil { viewer() == null })
        }
    }

    // B7: in TSLA's stream, a like on alice's post 4103 counts it (its count is the server's when the stream opens
    // again); Report in the post's menu, once confirmed, reports it and thanks the user; its conversation shows its replies.
    @Test
    fun aSymbolPostIsLikedAndReported() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        // Works like shownView, but matches on any predicate instead of an id.
        fun find(v: View, test: (View) -> Boolean): View? = when {
            !v.isShown -> null
            test(v) -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), test) }
            else -> null
        }
        // Climbs from the matching text to the view whose parent is the RecyclerView, which is the
        // row's item view. It returns null while that text is not shown.
        val cell = { find(activity.window.decorView) { it is android.widget.TextView && "deliveries beat whispers" in it.text }
            ?.let { var v: View = it; while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View; v } }
        val feed = { activity.supportFragmentManager.findFragmentByTag("SYMBOL FRAGMENT")?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.feed_recycler) }
        // Every call scrolls the feed to its last adapter position before reading the count, so
        // each poll of waitUntil moves the stream into view again.
        val likes = {  // the stream, below the page's modules, scrolled to
            feed()?.let { f -> f.adapter?.let { f.scrollToPosition(it.itemCount - 1) } }
            cell()?.findViewById<android.widget.TextView>(R.id.secondTextView)?.text?.toString()
        }
        activity.goToSymbol("TSLA")
        // If the wait fails, the visible texts are printed before the assertion fails.
        assertTrue(AppStart.waitUntil { likes() == "7" }.also { if (!it) println("shown instead: ${AppStart.visibleTexts(activity)}") })
        assertNotEquals(android.graphics.Color.WHITE, cell()!!.findViewById<android.widget.TextView>(R.id.secondTextView).currentTextColor)  // readable on the white cell
        // The count goes from 7 before this tap to 8 on the reopened stream.
        cell()!!.findViewById<View>(R.id.secondLinearLayout).performClick()
        Thread.sleep(1000)  // the like goes out before the page closes
        AppStart.waitUntil { true }
        activity.onBackPressedDispatcher.onBackPressed()
        // The wait for SYMBOL FRAGMENT to be gone ensures the second goToSymbol builds a new page,
        // so the 8 read afterwards comes from the fresh load.
        assertTrue(AppStart.waitUntil { activity.supportFragmentManager.findFragmentByTag("SYMBOL FRAGMENT") == null })
        activity.goToSymbol("TSLA")
        assertTrue(AppStart.waitUntil { likes() == "8" })

        cell()!!.findViewById<View>(R.id.imageView5).performClick()  // its menu
        // Looks in the given manager, then depth-first through each fragment's child manager, and
        // returns the first view registered under the tag.
        fun shown(tag: String, fm: androidx.fragment.app.FragmentManager = activity.supportFragmentManager): View? =
            fm.findFragmentByTag(tag)?.view ?: fm.fragments.firstNotNullOfOrNull { shown(tag, it.childFragmentManager) }
        val tray = { shown("FeedsBottomSheetMenu") }
        assertTrue(AppStart.waitUntil { tray()?.let { find(it) { v -> v is android.widget.TextView && v.text == "Report post" } } != null })
        var item = find(tray()!!) { it is android.widget.TextView && it.text == "Report post" }!!
        // The label itself may not take clicks, so the tap goes to its nearest clickable ancestor.
        while (!item.isClickable) item = item.parent as View
        item.performClick()
        val confirm = { shown("ReportMessageDialog") }
        assertTrue(AppStart.waitUntil { confirm() != null })
        confirm()!!.findViewById<View>(R.id.firstButton).performClick()
        // Compares against ShadowToast's latest toast, so only the most recent toast counts.
        assertTrue(AppStart.waitUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == activity.getString(R.string.thank_you_for_reporting) })
        assertTrue(synchronized(api.store) { api.store.reports.any { it.get("message")?.asLong == 4103L } })

        // The third argument is the post being answered, here 4103.
        synchronized(api.store) { api.store.addMessage(104, "Margins held up too", 4103L, null) }  // a reply shows in its conversation
        activity.goToMessage("4103")
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).any { "Margins held up too" in it } })
    }

    // D13: a tap on a short link in a message reports the click to the link service.
    @Test
    fun aShortLinkTapIsCounted() {
        // The test later reads clicks from this same object, so it expects the store to update the
        // link it was given.
        val link = JsonObject().apply {
            addProperty("url", "https://news.example/fed-minutes"); addProperty("shortened_url", "https://short.example/k3x")
            addProperty("shortened_expanded_url", "https://short.example/k3x")
        }
        val id = synchronized(api.store) {
            api.store.flags.addProperty("GROWTH-864-enable-shortlink-Android", true)
            api.store.addMessage(102, "Fed minutes https://short.example/k3x", null, null).apply { add("links", JsonArray().apply { add(link) }) }.get("id").asString
        }
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.goToMessage(id)
        // Returns the first shown TextView whose text contains the short link.
        fun body(v: View): android.widget.TextView? = when {
            !v.isShown -> null
            v is android.widget.TextView && "short.example/k3x" in v.text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { body(v.getChildAt(it)) }
            else -> null
        }
        assertTrue(AppStart.waitUntil { body(activity.window.decorView) != null })
        val text = body(activity.window.decorView)!!
        // Takes the ClickableSpans covering the first character of the link. first() throws if
        // there are none. The span's onClick is called directly rather than through a touch.
        val span = (text.text as android.text.Spanned).let { it.getSpans(it.indexOf("short.example"), it.indexOf("short.example") + 1, android.text.style.ClickableSpan::class.java) }.first()
        span.onClick(text)
        // The count must be exactly 1, so a second report of the same tap would fail the test.
        assertTrue(AppStart.waitUntil { synchronized(api.store) { link.get("clicks")?.asInt == 1 } })
    }

    // D15: with video in streams on, a tap on the video of a reshared message opens the full-screen video page,
    // its player given the video's URL; back closes it and the conversation shows again.
    @Test
    fun aVideoOpensFullScreen() {
        val url = "https://video.example/nvda-earnings.mp4"
        val id = synchronized(api.store) {
            api.store.flags.addProperty("CORE1-7153-is-video-in-streams-enabled", true)
            val video = JsonObject().apply {
                addProperty("id", 7); addProperty("type", "video"); addProperty("width", 640); addProperty("height", 360)
                addProperty("url", url); addProperty("thumb", "res:///" + R.drawable.default_empty_bull)
            }
            // Only the message this one reshares carries the video. reshare_message_id is set to
            // the original's id element.
            val original = api.store.addMessage(102, "Earnings call clip \$NVDA", null, null).apply { add("media", JsonArray().apply { add(video) }) }
            api.store.addMessage(103, "Worth a watch", null, null).apply { add("reshare_message_id", original.get("id")) }.get("id").asString
        }
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.goToMessage(id)
        assertTrue(AppStart.waitUntil { shownView(activity, R.id.playerView) != null })
        shownView(activity, R.id.playerView)!!.performClick()
        val page = { activity.supportFragmentManager.findFragmentByTag("singleVideoFragment") }
        assertTrue(AppStart.waitUntil { page()?.view?.isShown == true })
        // The player is read from the video page's own view, because the conversation has a
        // playerView with the same id.
        val player = { page()!!.requireView().findViewById<androidx.media3.ui.PlayerView>(R.id.playerView).player }
        assertTrue(AppStart.waitUntil { player()?.currentMediaItem?.localConfiguration?.uri?.toString() == url })
        activity.onBackPressedDispatcher.onBackPressed()
        // Both conditions must hold together: the page is removed and the reshare's text is
        // visible again.
        assertTrue(AppStart.waitUntil { page() == null && AppStart.visibleTexts(activity).any { "Worth a watch" in it } })
    }
}
