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
// opens the chat with its messages, and a typed message is sent to the other user.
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
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).any { "Did you see the NVDA move?" in it } })
        val chat = fragments.findFragmentByTag("DIRECT MESSAGE FRAGMENT")!!.requireView()
        chat.findViewById<EditText>(R.id.messageInput).setText("Holding too")
        chat.findViewById<View>(R.id.attachImage).performClick()
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).any { "Holding too" == it } })
        val sent = synchronized(api.store) { api.store.directConversations[0].getAsJsonArray("messages").last().asJsonObject }
        assertEquals("Holding too", sent.get("body").asString)
        assertEquals(101, sent.get("user_id").asInt)
    }

    private fun textView(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }
}
