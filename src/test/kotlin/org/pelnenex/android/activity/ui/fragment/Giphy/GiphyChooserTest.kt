/*
 * Walks the compose flow from home's action button to the compose fragment, then through the GIF
 * chooser, and ends with a posted message whose media_ids names the uploaded GIF. Before each
 * test, the same bytes are written as two .gif files in a temp directory, and a system property
 * names that directory. Searching "moon" must narrow the grid to one of the two files. The test
 * expects the picked media's id to be that file's name without ".gif". Teardown closes the server,
 * clears both properties and deletes the directory.
 */
package org.pelnenex.android.activity.ui.fragment.Giphy

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.giphy.sdk.ui.views.GPHMediaView
import java.nio.file.Files
import java.nio.file.Paths
import java.time.Duration
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// A36: the composer's GIF button opens the GIF picker; a search narrows the grid, and a tap hands the GIF back
// to the composer, which shows it as the message's attachment and uploads it.
@RunWith(RobolectricTestRunner::class)
class GiphyChooserTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))
    /**
     * Created in a field initializer, so the files and the property exist before the test method
     * starts the activity.
     */
    private val gifs = Files.createTempDirectory("gifs").also { dir ->
        val pixel = Base64.getDecoder().decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7")
        for (name in listOf("bull_run.gif", "to_the_moon.gif")) Files.write(dir.resolve(name), pixel)
        System.setProperty("giphy.media.dir", dir.toString())
    }

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
        System.clearProperty("giphy.media.dir")
        // deleteRecursively removes the files first. A plain File.delete returns false on a
        // directory that is not empty.
        gifs.toFile().deleteRecursively()
    }

    @Test
    fun aSearchedGifIsAttachedToTheMessage() {
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")?.view != null })
        // The action button on the watchlist home is what opens the compose fragment.
        fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView().findViewById<View>(R.id.actionButton).performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("COMPOSE FRAGMENT")?.view != null })
        val compose = fragments.findFragmentByTag("COMPOSE FRAGMENT")!!.requireView()
        // The body is typed before the GIF is picked. The final check expects exactly this text on
        // the posted message.
        compose.findViewById<EditText>(R.id.messageEdit).setText("Earnings mood")
        compose.findViewById<View>(R.id.uploadGif).performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("GIPHY_CHOOSER_FRAGMENT")?.isVisible == true })
        val chooser = fragments.findFragmentByTag("GIPHY_CHOOSER_FRAGMENT")!!.requireView()
        chooser.findViewById<EditText>(R.id.etyper_seach_input).setText("moon")
        val grid = chooser.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.gridview)
        // Each poll advances the main looper by 20 ms so the RecyclerView can bind and lay out.
        // The poll needs one adapter item, meaning one match out of the two files, and also one
        // laid-out child that can be clicked.
        assertTrue(AppStart.waitUntil {  // the grid's next frame lays out the result
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            grid.adapter?.itemCount == 1 && grid.childCount == 1
        })
        grid.getChildAt(0).performClick()
        // The chooser closing shows that the tap handed the pick back to the composer.
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("GIPHY_CHOOSER_FRAGMENT")?.isVisible != true })
        val attached = compose.findViewById<GPHMediaView>(R.id.giphyAttachment)
        assertTrue(AppStart.waitUntil { attached.isShown && attached.media?.id == "to_the_moon" })
        // the pick is uploaded as the message's media; posting is open again once the upload is back
        assertTrue(AppStart.waitUntil { synchronized(api.store) { api.store.media.any { it.get("provider_id").asString == "to_the_moon" } } })
        assertTrue(AppStart.waitUntil { compose.findViewById<View>(R.id.sendButton).isEnabled })
        // D4: the message is posted with the uploaded GIF
        val uploaded = synchronized(api.store) { api.store.media.first { it.get("provider_id").asString == "to_the_moon" }.get("id").asString }
        compose.findViewById<View>(R.id.sendButton).performClick()
        assertTrue(AppStart.waitUntil { synchronized(api.store) { api.store.messages.any { it.get("body").asString == "Earnings mood" && it.get("media_ids")?.asString == uploaded } } })
    }
}
