package org.pelnenex.android.activity.directmessage.ui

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
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner

// A29/D16: home's messages button opens the inbox with the conversation's last message; tapping it
// opens the chat with its messages, and a typed message is sent to the other user and tops the inbox on the way back,
// where alice's row reads as read and her avatar opens her profile.
@RunWith(RobolectricTestRunner::class)
class DirectMessageTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    @Test
    fun theInboxOpensAChatThatSends() {
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")?.view != null })
        fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView().findViewById<View>(R.id.messagesButton).performClick()
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).any { "Nice, I am still holding" in it } })
        var row: View = textView(activity.window.decorView, "Nice, I am still holding")!!
        val dot = (row.parent as View).findViewById<View>(R.id.unread_status_indicator) // unread: the dot shows beside her message
        assertTrue("dot ${dot.visibility} ${dot.width}x${dot.height}", dot.visibility == View.VISIBLE && dot.width > 0 && dot.height > 0)
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).any { "Did you see the NVDA move?" in it } })
        val chat = fragments.findFragmentByTag("DIRECT MESSAGE FRAGMENT")!!.requireView()
        chat.findViewById<EditText>(R.id.messageInput).setText("Holding too")
        chat.findViewById<View>(R.id.attachImage).performClick()
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).any { "Holding too" == it } })
        val list = chat.findViewById<View>(R.id.recyclerView6)
        val own = textView(list, "Holding too")!!
        val other = textView(list, "Nice, I am still holding")!!
        val (l, o, t) = listOf(list, own, other).map { android.graphics.Rect().apply { it.getGlobalVisibleRect(this) } }
        assertTrue("$o, $t in $l", o.centerX() > l.centerX() && t.centerX() < l.centerX()) // own at the end, alice's at the start
        assertTrue(AppStart.visibleTexts(activity).toString(), AppStart.visibleTexts(activity).any { it.startsWith("Today ") }) // the sent message's time
        val sent = synchronized(api.store) { api.store.directConversations[0].getAsJsonArray("messages").last().asJsonObject }
        assertEquals("Holding too", sent.get("body").asString)
        assertEquals(101, sent.get("user_id").asInt)
        activity.onBackPressedDispatcher.onBackPressed() // the inbox shows the sent words in alice's row, at the top
        assertTrue(AppStart.waitUntil { inboxTop(activity, "Holding too") })
        val body = textView(fragments.findFragmentByTag("DIRECT OVERVIEW FRAGMENT")!!.requireView(), "Holding too") as TextView // opened, so read: not bold, no dot
        val aliceRow = body.parent as View
        assertTrue("alice's row reads unread", body.typeface?.isBold != true && aliceRow.findViewById<View>(R.id.unread_status_indicator).visibility != View.VISIBLE)
        aliceRow.findViewById<View>(R.id.avatar).performClick() // her avatar opens her profile, not the replier's
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("USER PROFILE FRAGMENT")?.view?.findViewById<TextView>(R.id.handleText)?.text.toString() == "@alice" })
    }

    // A29/D16: the chat's first page stamps its last (oldest) message with its time, as it does the newest.
    @Test
    fun theChatsFirstPageStampsItsOldestMessage() {
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")?.view != null })
        fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView().findViewById<View>(R.id.messagesButton).performClick()
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).any { "Nice, I am still holding" in it } })
        var row: View = textView(activity.window.decorView, "Nice, I am still holding")!!
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).any { "Did you see the NVDA move?" in it } })
        val chat = fragments.findFragmentByTag("DIRECT MESSAGE FRAGMENT")!!.requireView()
        val oldest = textView(chat.findViewById(R.id.recyclerView6), "Did you see the NVDA move?")!!.parent as View
        val stamp = oldest.findViewById<TextView>(R.id.secondText)
        assertTrue("stamp ${stamp.visibility} '${stamp.text}'", stamp.isShown && stamp.text.isNotEmpty())
    }

    // A29/D16: the inbox's search finds a user by name; picking one with no conversation yet opens a new one,
    // and the typed message starts it, which the inbox then shows.
    @Test
    fun inboxSearchStartsAConversationWithAnotherUser() {
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")?.view != null })
        fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView().findViewById<View>(R.id.messagesButton).performClick()
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).any { "Nice, I am still holding" in it } })
        activity.findViewById<View>(R.id.search_icon).performClick()
        val search = activity.findViewById<android.widget.AutoCompleteTextView>(R.id.search_view)
        search.setText("reyes")
        assertTrue(AppStart.waitUntil { search.adapter.count == 1 && search.adapter.getItem(0) == "@carol" })
        search.onItemClickListener.onItemClick(null, null, 0, 0)
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("DIRECT MESSAGE FRAGMENT")?.isVisible == true })
        val chat = fragments.findFragmentByTag("DIRECT MESSAGE FRAGMENT")!!.requireView()
        chat.findViewById<EditText>(R.id.messageInput).setText("Hi Carol, what do you make of AAPL?")
        chat.findViewById<View>(R.id.attachImage).performClick()
        assertTrue(AppStart.waitUntil { synchronized(api.store) { api.store.directConversations.size == 2 } })
        val started = synchronized(api.store) { api.store.directConversations.last() }
        assertEquals(listOf(101, 104), started.getAsJsonArray("users").map { it.asInt })
        assertEquals("Hi Carol, what do you make of AAPL?", started.getAsJsonArray("messages")[0].asJsonObject.get("body").asString)
        activity.onBackPressedDispatcher.onBackPressed() // and the inbox shows the new conversation at the top
        assertTrue(AppStart.waitUntil { inboxTop(activity, "Hi Carol, what do you make of AAPL?") })
    }

    // A29/D16: carol's profile, opened from her "followed you" notification, opens a new conversation from its mail icon,
    // with no spinner over it: a finger's tap on Send sends the typed words.
    @Test
    fun aProfilesMailIconOpensAConversationThatTakesATap() {
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.goToNotifications(null)
        val list = { fragments.findFragmentByTag("NOTIFICATIONS FRAGMENT")?.view?.findViewById<ViewGroup>(R.id.notification_recycler_view) }
        val followed = { list()?.let { l -> (0 until l.childCount).map(l::getChildAt).firstOrNull { textView(it, "carol") != null } } }
        assertTrue(AppStart.waitUntil { followed() != null })
        followed()!!.findViewById<View>(R.id.notifications_row).performClick()
        val mail = { fragments.findFragmentByTag("USER PROFILE FRAGMENT")?.view?.findViewById<View>(R.id.mailIv) }
        assertTrue(AppStart.waitUntil { mail()?.let { it.isShown && it.width > 0 } == true })
        mail()!!.performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("DIRECT MESSAGE FRAGMENT")?.isVisible == true })
        val chat = fragments.findFragmentByTag("DIRECT MESSAGE FRAGMENT")!!.requireView()
        val input = chat.findViewById<EditText>(R.id.messageInput).apply { setText("Carol, any view on AMD?") }
        val send = chat.findViewById<View>(R.id.attachImage)
        val at = IntArray(2).also { send.getLocationInWindow(it) } // a finger's tap on Send, through the window
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            activity.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50 * action, action, at[0] + send.width / 2f, at[1] + send.height / 2f, 0))
        AppStart.waitUntil { input.text.isEmpty() && "Carol, any view on AMD?" in AppStart.visibleTexts(chat) }
        assertEquals("", input.text.toString()) // the words left the field and show as sent
        assertTrue("Carol, any view on AMD?" in AppStart.visibleTexts(chat))
        val started = synchronized(api.store) { api.store.directConversations.last() }
        assertEquals("Carol, any view on AMD?", started.getAsJsonArray("messages")[0].asJsonObject.get("body").asString)
    }

    // A29/D16: scrolling a long inbox, each row, recycled or not, shows its own conversation's unread dot.
    @Test
    fun scrolledInboxRowsShowTheirOwnUnreadState() {
        synchronized(api.store) { for (i in 1..40) api.store.directConversations.add(conversation(8000 + i, 102 + i % 3, "Row $i", read = i % 2 == 0)) }
        val inbox = openInbox()
        val rows = inbox.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        repeat(200) { if (rows.findLastVisibleItemPosition() < rows.itemCount - 1) inbox.scrollBy(0, 50) } // to the end: rows scrolled off are bound again below, and the next page is asked for
        for (row in (0 until inbox.childCount).map(inbox::getChildAt)) {
            val body = row.findViewById<TextView>(R.id.message_body)
            val unread = body.text.toString().removePrefix("Row ").toIntOrNull()?.let { it % 2 == 1 } ?: true
            val dot = row.findViewById<View>(R.id.unread_status_indicator).visibility == View.VISIBLE
            assertEquals("${body.text}: dot", unread, dot)
        }
    }

    // A29/D16: two conversations deleted from the inbox's menu one right after the other are both deleted on the server.
    @Test
    fun twoQuickDeletesDeleteBothConversations() {
        synchronized(api.store) { api.store.directConversations.add(conversation(8001, 103, "Bob here", read = true)) }
        val inbox = openInbox()
        assertTrue(AppStart.waitUntil { textView(inbox, "Bob here") != null })
        for (row in listOf(inbox.getChildAt(0), inbox.getChildAt(1))) { // no answer comes in between the two taps
            row.findViewById<View>(R.id.title_view_overflow).performClick()
            val menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
            org.robolectric.Shadows.shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.delete_message))
        }
        assertTrue(AppStart.waitUntil { synchronized(api.store) { api.store.directConversations.isEmpty() } })
    }

    private fun openInbox(): androidx.recyclerview.widget.RecyclerView {
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")?.view != null })
        fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView().findViewById<View>(R.id.messagesButton).performClick()
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).any { "Nice, I am still holding" in it } })
        return fragments.findFragmentByTag("DIRECT OVERVIEW FRAGMENT")!!.requireView().findViewById(R.id.recycler_view)
    }

    private fun conversation(id: Int, other: Int, body: String, read: Boolean) = com.google.gson.JsonParser.parseString(
        """{"id":$id,"users":[101,$other],"messages":[{"id":${id + 100},"user_id":$other,"body":"$body","created_at":"2026-12-15T12:00:00Z","read_by":[$other${if (read) ",101" else ""}]}]}"""
    ).asJsonObject

    private fun inboxTop(activity: MainActivity, text: String): Boolean {
        val inbox = activity.supportFragmentManager.findFragmentByTag("DIRECT OVERVIEW FRAGMENT")?.view?.findViewById<ViewGroup>(R.id.recycler_view)
        return inbox != null && inbox.isShown && inbox.childCount > 0 && textView(inbox.getChildAt(0), text) != null
    }

    private fun textView(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }
}
