package org.pelnenex.android.activity.coversation.ui

import android.view.View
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

// Taps on the parts of a message cell (here in a message's conversation page).
@RunWith(RobolectricTestRunner::class)
class MessageCellTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    private fun shownView(activity: MainActivity, id: Int): View? {
        fun find(v: View): View? = when {
            !v.isShown -> null
            v.id == id -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)
    }

    // D14: a tap on a message's photo opens it full screen.
    @Test
    fun aPhotoOpensFullScreen() {
        val id = synchronized(api.store) {
            val photo = JsonObject().apply {
                addProperty("id", 1); addProperty("type", "image"); addProperty("width", 640); addProperty("height", 360)
                addProperty("url", "res:///" + R.drawable.default_empty_bull)
            }
            api.store.addMessage(102, "Chart of the day \$NVDA", null, null).apply { add("media", JsonArray().apply { add(photo) }) }.get("id").asString
        }
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.goToMessage(id)
        assertTrue(AppStart.waitUntil { shownView(activity, R.id.messageImageView) != null })
        shownView(activity, R.id.messageImageView)!!.performClick()
        assertTrue(AppStart.waitUntil { activity.supportFragmentManager.findFragmentByTag("IMAGE_PAGER_FRAGMENT")?.view?.isShown == true })
    }

    // D13: a tap on a short link in a message reports the click to the link service.
    @Test
    fun aShortLinkTapIsCounted() {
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
        fun body(v: View): android.widget.TextView? = when {
            !v.isShown -> null
            v is android.widget.TextView && "short.example/k3x" in v.text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { body(v.getChildAt(it)) }
            else -> null
        }
        assertTrue(AppStart.waitUntil { body(activity.window.decorView) != null })
        val text = body(activity.window.decorView)!!
        val span = (text.text as android.text.Spanned).let { it.getSpans(it.indexOf("short.example"), it.indexOf("short.example") + 1, android.text.style.ClickableSpan::class.java) }.first()
        span.onClick(text)
        assertTrue(AppStart.waitUntil { synchronized(api.store) { link.get("clicks")?.asInt == 1 } })
    }
}
