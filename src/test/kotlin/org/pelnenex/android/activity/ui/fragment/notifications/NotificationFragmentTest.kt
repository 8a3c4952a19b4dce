package org.pelnenex.android.activity.ui.fragment.notifications

import android.widget.TextView
import com.google.gson.JsonObject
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
import org.robolectric.shadows.ShadowToast

// The notifications inbox (MainActivity.goToNotifications, as home's bell and a push open it).
@RunWith(RobolectricTestRunner::class)
class NotificationFragmentTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    // C7: a notification sent over the live socket while home is open raises home's badge by one; the inbox lists it with its age;
    // each row shows an avatar, who and what on one line, apart from the next row.
    @Test
    fun inboxListsTheUsersNotifications() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        val badge = { activity.supportFragmentManager.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView().findViewById<TextView>(R.id.badge_text) }
        assertTrue(AppStart.waitUntil { api.hasSocket(101) && badge().isShown && badge().text == "2" })
        synchronized(api.store) {
            api.store.addNotification(JsonObject().apply { addProperty("user_id", 101); addProperty("type", "mention"); addProperty("from_user_id", 103) })
        }
        assertTrue(AppStart.waitUntil { badge().isShown && badge().text == "3" })
        activity.goToNotifications(null)
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).containsAll(listOf("carol", "alice", "bob")) })
        assertTrue(AppStart.visibleTexts(activity).any { it.startsWith("followed you") })
        assertTrue(AppStart.visibleTexts(activity).any { it.matches(Regex("\\d+[sm]")) })  // bob's mention, a moment ago
        val list = activity.supportFragmentManager.findFragmentByTag("NOTIFICATIONS FRAGMENT")!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.notification_recycler_view)
        val y = { v: android.view.View -> IntArray(2).also(v::getLocationOnScreen)[1] }
        val rows = (0 until list.childCount).map(list::getChildAt).sortedBy(y)
        for (row in rows) {
            val avatar = row.findViewById<android.view.View>(R.id.img_avatar)
            assertTrue(avatar.isShown && avatar.width > 0 && avatar.height > 0)
            assertTrue(y(row.findViewById(R.id.text_name)) == y(row.findViewById(R.id.message_text)))  // who and what on one line
        }
        rows.zipWithNext { a, b -> assertTrue(y(a) + a.height <= y(b)) }  // rows apart
    }

    // C7: muting alice from her like row's menu toasts only that she is muted; a tap on the row opens the post she liked.
    @Test
    fun aMuteShowsNoErrorAndARowOpensItsPost() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.goToNotifications(null)
        val fm = activity.supportFragmentManager
        val list = { fm.findFragmentByTag("NOTIFICATIONS FRAGMENT")!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.notification_recycler_view) }
        val liked = { (0 until list().childCount).map(list()::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.message_text).text.startsWith("liked your post:\n@alice agreed") } }
        assertTrue(AppStart.waitUntil { liked() != null })
        liked()!!.findViewById<android.view.View>(R.id.img_badge).performClick()
        val tray = { fm.findFragmentByTag("tray")?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view) }
        assertTrue(AppStart.waitUntil { tray()?.getChildAt(0)?.findViewById<TextView>(R.id.text)?.text == "Mute @alice" })
        val item = tray()!!.getChildAt(0)
        assertTrue(item.findViewById<android.view.View>(R.id.text).left >= item.findViewById<android.view.View>(R.id.icon).right)  // the word beside its icon
        item.performClick()
        assertTrue(AppStart.waitUntil { ShadowToast.getTextOfLatestToast() == "@alice has been muted." })
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.common_generic_error)))
        liked()!!.findViewById<android.view.View>(R.id.notifications_row).performClick()
        assertTrue(AppStart.waitUntil { fm.findFragmentByTag("FULL SCREEN MESSAGE FRAGMENT")?.view?.let { AppStart.visibleTexts(it).any { "agreed" in it } } == true })
    }
}
