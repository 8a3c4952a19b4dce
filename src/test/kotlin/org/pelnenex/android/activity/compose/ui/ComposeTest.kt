package org.pelnenex.android.activity.compose.ui

import android.view.View
import android.widget.EditText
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

// D4: home's post button opens the composer; the typed message is posted, with its $cashtag's symbol.
@RunWith(RobolectricTestRunner::class)
class ComposeTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    @Test
    fun aTypedMessageIsPosted() {
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")?.view != null })
        fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView().findViewById<View>(R.id.actionButton).performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("COMPOSE FRAGMENT")?.view != null })
        val compose = fragments.findFragmentByTag("COMPOSE FRAGMENT")!!.requireView()
        compose.findViewById<EditText>(R.id.messageEdit).setText("Adding \$AAPL on this dip")
        compose.findViewById<View>(R.id.sendButton).performClick()
        assertTrue(AppStart.waitUntil { synchronized(api.store) { api.store.messages.any { it.get("body").asString.contains("on this dip") } } })
        val posted = synchronized(api.store) { api.store.messages.last() }
        assertEquals(101, posted.get("user_id").asInt)
        assertEquals("AAPL", posted.getAsJsonArray("symbols")[0].asString)
    }
}
