/*
 * Exercises the community streams inside MainActivity against a per-test ApiStandIn server.
 * openCommunity signs in and taps home's time_text to reach the CommunityParentContainerFragment,
 * and the tab helpers then pick Following (tab 0) or Popular (tab 1). shownPage searches the
 * nested child fragments for the stream page actually on screen. streamTexts scrolls that page's
 * list row by row, idling the main looper after each scroll, to gather every message text, and
 * showsMessage polls it. The tests post through the composer, vote in a poll and open GIF and
 * photo media, checking both the app's views and the server's store under its lock.
 */
package org.pelnenex.android.activity.streams.community

import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.android.material.tabs.TabLayout
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// D1: home's Community opens the community streams (on Following: the saved user follows alice and carol); Popular's
// first page shows the most liked messages, none by a blocked user and no replies. The Following tab
// (Latest) shows the followed users' and the user's own messages, replies too; a message posted from
// there through the composer is in it when the streams are opened again.
@RunWith(RobolectricTestRunner::class)
class CommunityTest {
    /**
     * Created for each test instance, so posts and votes made in one test are absent in the next.
     */
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
        // The GIF test sets this property; clearing it here removes it even when that test fails
        // before its own cleanup.
        System.clearProperty("giphy.media.dir")
    }

    private fun openCommunity(): MainActivity {
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")?.view != null })
        // Home's time_text is the tap that opens Community; the next line confirms that by the
        // fragment's type.
        fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView().findViewById<View>(R.id.time_text).performClick()
        // An `is` check is false for null, so this also waits for the fragment to be added at all.
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("PUBLIC STREAMS FRAGMENT") is CommunityParentContainerFragment })
        return activity
    }

    /**
     * The !! fails the test at once if Community has been closed.
     */
    private fun community(activity: MainActivity) = activity.supportFragmentManager.findFragmentByTag("PUBLIC STREAMS FRAGMENT")!!

    /**
     * The tab positions are fixed here: 0 is Following and 1 is Popular.
     */
    private fun selectFollowing(activity: MainActivity) =
        community(activity).requireView().findViewById<TabLayout>(R.id.tabLayout6).getTabAt(0)!!.select()

    private fun selectPopular(activity: MainActivity) =
        community(activity).requireView().findViewById<TabLayout>(R.id.tabLayout6).getTabAt(1)!!.select()

    // The stream page on screen: the stream fragment the pager resumed, in the view pager that is shown.
    private fun shownPage(activity: MainActivity): Fragment? {
        // Collects the fragment and all of its descendants depth-first, because the stream pages
        // sit in the child managers of nested view pagers.
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
        // Off-screen pager pages can still exist, so a page must be both resumed and shown to
        // count; during a tab switch the result can be null.
        return all(community(activity)).firstOrNull {
            (it is CommunityLatestStreamFragmentV2 || it is CommunityPopularStreamFragmentV2) && it.isResumed && it.view?.isShown == true
        }
    }

    // The texts of the shown page's messages, scrolled through from the top as a user does.
    private fun streamTexts(activity: MainActivity): Set<String> {
        // Having no shown page or no list gives an empty set, which the polling callers treat as
        // "not yet shown".
        val list = shownPage(activity)?.view?.findViewById<RecyclerView>(R.id.streamRecyclerView) ?: return emptySet()
        val texts = mutableSetOf<String>()
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            // Scrolling to each position and idling the looper makes the RecyclerView bind and lay
            // out that row before its texts are read, since rows outside the window have no views.
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            // The result is a set, so a text seen at several scroll positions counts once.
            texts += AppStart.visibleTexts(list)
        }
        // Returns the list to the top so that later lookups start from the first row.
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        return texts
    }


    /**
     * On a miss, reads the stream again and prints it, so the test output shows what was on
     * screen.
     */
    private fun showsMessage(activity: MainActivity, text: String) =
        AppStart.waitUntil { streamTexts(activity).any { text in it } }
            .also { if (!it) println("shown instead: ${streamTexts(activity)}") }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text is measured as drawn
    fun popularThenFollowingThenAPostedMessage() {
        val activity = openCommunity()
        // the Suggested tab's title and its info mark fit the tab on one line
        val suggested = { textView(community(activity).requireView(), activity.getString(R.string.page_title_suggested)) as TextView? }
        // A TextView has no layout until it has been measured and laid out, so the layout is
        // polled for first.
        assertTrue(AppStart.waitUntil { suggested()?.layout != null })
        // A single line whose first line ends at the text's length means the title was not wrapped
        // at 411dp width.
        assertTrue(suggested()!!.let { it.lineCount == 1 && it.layout.getLineEnd(0) == it.text.length })
        selectPopular(activity)
        // Popular's page is ready once this message shows; its full text set is read on the next
        // line.
        assertTrue(showsMessage(activity, "Trimming \$TSLA"))
        val popular = streamTexts(activity)
        assertTrue(popular.any { "breaking out of the range" in it })
        // Both checks use the snapshot read above rather than a fresh read.
        assertFalse(popular.any { "earnings play" in it || "agreed" in it })
        selectFollowing(activity)
        // The comma and space narrow the match to the reply's wording.
        assertTrue(showsMessage(activity, "agreed, "))

        // The compose button is taken from the shown page's own view, so it is the Following
        // page's composer.
        shownPage(activity)!!.requireView().findViewById<View>(R.id.btnCompose).performClick()
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("COMPOSE FRAGMENT")?.view != null })
        val compose = fragments.findFragmentByTag("COMPOSE FRAGMENT")!!.requireView()
        compose.findViewById<EditText>(R.id.messageEdit).setText("Watching \$MSFT into the close")
        compose.findViewById<View>(R.id.sendButton).performClick()
        // Waits until the server store, read under its lock, holds the post before the UI is
        // checked.
        assertTrue(AppStart.waitUntil { synchronized(api.store) { api.store.messages.any { it.get("body").asString.contains("into the close") } } })
        assertTrue(AppStart.waitUntil { shownPage(activity) != null })
        // Back closes Community; the next wait needs the streams fragment gone and home shown
        // again.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("PUBLIC STREAMS FRAGMENT") == null && fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")?.view?.isShown == true })
        // Reopening creates new stream pages, so the post has to come from a stream load made
        // after it was sent.
        fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView().findViewById<View>(R.id.time_text).performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("PUBLIC STREAMS FRAGMENT") is CommunityParentContainerFragment })
        selectFollowing(activity)
        assertTrue(showsMessage(activity, "into the close"))
    }

    // D11: a tap on a poll's choice in a stream cell votes for it.
    @Test
    fun aPollInTheStreamTakesAVote() {
        val activity = openCommunity()
        selectFollowing(activity)
        assertTrue(showsMessage(activity, "Which one do you hold"))
        val list = shownPage(activity)!!.requireView().findViewById<RecyclerView>(R.id.streamRecyclerView)
        // Each poll scrolls to every position and idles the looper until a TextView reading
        // exactly $NVDA is laid out; the list stays scrolled to that row.
        assertTrue(AppStart.waitUntil {
            (0 until list.adapter!!.itemCount).any { list.scrollToPosition(it); shadowOf(Looper.getMainLooper()).idle(); textView(list, "\$NVDA") != null }
        })
        var row: View = textView(list, "\$NVDA")!!
        // Climbs from the choice's label to the nearest clickable ancestor, which receives the
        // vote tap.
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        assertTrue(AppStart.waitUntil {
            // Choice index 1 of message 4005's poll must list user 101 among its votes;
            // JsonArray.contains compares by equality, so the id is wrapped as a JsonPrimitive.
            synchronized(api.store) { api.store.message(4005).getAsJsonObject("poll").getAsJsonArray("choices")[1].asJsonObject.getAsJsonArray("votes").contains(JsonPrimitive(101)) }
        })
    }

    // D4 / A36 / D14: a post with a GIF and one with a photo (uploads the posts name by media id, as the composer
    // posts them) show their media in the Following stream and in their conversations.
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun postedGifAndPhotoShowTheirMedia() {
        // A temp folder holds a GIF file named after the provider_id that the media record below
        // uses.
        val gifs = java.nio.file.Files.createTempDirectory("gifs")
        java.nio.file.Files.write(gifs.resolve("to_the_moon.gif"), java.util.Base64.getDecoder().decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7"))
        // The app is pointed at the folder through this property, which stop clears.
        System.setProperty("giphy.media.dir", gifs.toString())
        val posts = synchronized(api.store) {
            api.store.media += JsonParser.parseString("""[{"id": 9001, "user_id": 101, "type": "gif", "provider": "giphy", "provider_id": "to_the_moon", "width": 200, "height": 200},
                {"id": 9002, "user_id": 101, "type": "image", "url": "res:///${R.drawable.default_empty_bull}", "width": 640, "height": 360}]""").asJsonArray.map { it.asJsonObject }
            // Pairs each media id with the view id expected to show it; posting a message returns
            // its new id, which is paired with that view id for the loop below.
            listOf("9001" to R.id.giphyMediaView, "9002" to R.id.messageImageView).map { (media, view) ->
                api.store.addMessage(101, "Media post $media", null, null).apply { addProperty("media_ids", media) }.get("id").asString to view
            }
        }
        val activity = openCommunity()
        selectFollowing(activity)
        assertTrue(showsMessage(activity, "Media post 9002"))
        // the GIF opens full screen: a dark window that its pager fills, the GIF centred, the close control on screen
        // and closing the viewer
        val gif = { shownView(shownPage(activity)!!.requireView(), R.id.giphyMediaView) }
        // A height above zero means the GIF view has been laid out, not merely created.
        assertTrue(AppStart.waitUntil { (gif()?.height ?: 0) > 0 })
        gif()!!.performClick()
        val viewer = { activity.supportFragmentManager.findFragmentByTag("IMAGE_PAGER_FRAGMENT")?.view }
        // Polls for a shown mediaView with a height inside the IMAGE_PAGER_FRAGMENT view.
        assertTrue(AppStart.waitUntil { (viewer()?.let { shownView(it, R.id.mediaView) }?.height ?: 0) > 0 })
        // Reads each of the four views' on-screen rectangles in window coordinates into a new Rect
        // through getGlobalVisibleRect.
        val (window, pager, medium, close) = listOf(activity.window.decorView, viewer()!!.findViewById(R.id.pager), shownView(viewer()!!, R.id.mediaView)!!,
            viewer()!!.findViewById<View>(R.id.media_image_view)).map { Rect().apply { it.getGlobalVisibleRect(this) } }
        // The pager must match the decor view's rectangle exactly, the medium must share the
        // pager's centre, and the close control must be non-empty and inside the pager.
        assertTrue("$pager $medium $close", pager == window && medium.centerX() == pager.centerX() && medium.centerY() == pager.centerY() && !close.isEmpty && pager.contains(close))
        // An OPAQUE background means nothing behind the viewer shows through.
        assertTrue(viewer()!!.background?.opacity == PixelFormat.OPAQUE)
        viewer()!!.findViewById<View>(R.id.media_image_view).performClick()
        // Passes only when the viewer is gone and the GIF is back in the stream.
        assertTrue(AppStart.waitUntil { viewer() == null && gif() != null })
        // For each post, its view must be laid out in the stream, then its conversation, opened by
        // message id, must show the same view in conversationList; back returns to the stream for
        // the next round.
        for ((id, view) in posts) {
            assertTrue(AppStart.waitUntil { (shownView(shownPage(activity)!!.requireView(), view)?.height ?: 0) > 0 })
            activity.goToMessage(id)
            assertTrue(AppStart.waitUntil { (activity.findViewById<View>(R.id.conversationList)?.let { shownView(it, view) }?.height ?: 0) > 0 })
            activity.onBackPressedDispatcher.onBackPressed()
        }
        // Removes the temp GIF folder at the end of the test.
        gifs.toFile().deleteRecursively()
    }

    /**
     * Returns the first match in depth-first order and skips any subtree that is not shown, so
     * hidden views with the same id are ignored.
     */
    private fun shownView(root: View, id: Int): View? = when {
        !root.isShown -> null
        root.id == id -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownView(root.getChildAt(it), id) }
        else -> null
    }

    /**
     * Matches the exact text. isShown is false when any ancestor is hidden, so TextViews inside
     * hidden groups are skipped too.
     */
    private fun textView(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }
}
