package org.pelnenex.android.activity.coversation.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.symbol.feed.SymbolFeedsFragmentV4
import org.pelnenex.android.activity.symbol.root.open
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// D2: a message opened by id (as a link or a push does) shows its conversation (threaded, threads/v1): the message and
// its replies. On the conversation's anchor: B11, the prices of every symbol a post names (pills, then the dialog, which
// reads prices/quote/batch and follows the socket); D3, the users who liked it.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a tall screen lays out the threaded anchor (prices, likes) and the replies under it
class ConversationTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    @Test
    fun aMessageShowsItsReplies() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { activity.supportFragmentManager.findFragmentByTag("WATCHLIST HOME FRAGMENT")?.view != null })
        activity.goToMessage("4001")
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).any { "agreed" in it } })
        assertTrue(AppStart.visibleTexts(activity).any { "breaking out of the range" in it })
        val page = activity.supportFragmentManager.findFragmentByTag("FULL SCREEN MESSAGE FRAGMENT")!!.requireView()
        assertEquals(0, page.findViewById<View>(R.id.toolbar).top)  // the toolbar comes first, at the top
    }

    private fun shownView(activity: MainActivity, id: Int): View? {
        fun find(v: View): View? = if (!v.isShown) null else if (v.id == id) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)
    }

    @Test
    fun aPostsPricesOpenInTheDialogAndFollowTheMarket() {
        val id = synchronized(api.store) { api.store.addMessage(102, "Holding \$MSFT and \$NVDA into January", null, null).get("id").asString }
        synchronized(api.store) { api.store.setQuote("NVDA", 140.0) }  // posted at 134.02
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.goToMessage(id)
        assertTrue(AppStart.waitUntil { shownView(activity, R.id.subtitleText3) != null })
        shownView(activity, R.id.subtitleText3)!!.performClick()
        val fm = activity.supportFragmentManager
        val texts = { ((fm.findFragmentByTag("MultiPriceDetailsDialogFragment") ?: fm.fragments.firstNotNullOfOrNull {
            it.childFragmentManager.findFragmentByTag("MultiPriceDetailsDialogFragment") }) as? DialogFragment)?.view?.let { AppStart.visibleTexts(it) }.orEmpty() }
        assertTrue(AppStart.waitUntil { texts().containsAll(listOf("\$134.02", "\$140.00", "\$442.10", "+4.46%")) })
        synchronized(api.store) { api.store.setQuote("NVDA", 141.0) }
        assertTrue(AppStart.waitUntil { "\$141.00" in texts() })
    }

    @Test
    fun aPollNamingTwoSymbolsOpenedFromAStreamShowsTheirPrices() {
        val (activity, page) = open("NVDA")
        val stream = page.childFragmentManager.fragments.filterIsInstance<SymbolFeedsFragmentV4>().first()
        val feed = page.requireView().findViewById<RecyclerView>(R.id.feed_recycler)
        var body: View? = null
        assertTrue(AppStart.waitUntil {  // alice's poll naming \$MSFT and \$NVDA, in NVDA's stream
            val messages = stream.concatController?.getMessageAdapter()
            val at = messages?.indexOfMessageById(4005)?.plus(stream.concatController!!.getMessagesOffset())
            at?.let { feed.scrollToPosition(it) }
            fun find(v: View): View? = if (v is TextView && "Which one do you hold" in v.text.toString()) v
                else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            body = at?.let { feed.findViewHolderForAdapterPosition(it) }?.itemView?.let { find(it) }
            body != null
        })
        body!!.performClick()  // its conversation
        assertTrue(AppStart.waitUntil { shownView(activity, R.id.subtitleText3) != null })  // the prices row
        shownView(activity, R.id.subtitleText3)!!.performClick()
        val fm = activity.supportFragmentManager
        val dialog = { (fm.findFragmentByTag("MultiPriceDetailsDialogFragment") ?: fm.fragments.firstNotNullOfOrNull {
            it.childFragmentManager.findFragmentByTag("MultiPriceDetailsDialogFragment") }) as? DialogFragment }
        assertTrue(AppStart.waitUntil {  // each symbol's price when posted and now
            dialog()?.view?.let { AppStart.visibleTexts(it).containsAll(listOf("\$436.20", "\$442.10", "\$131.50", "\$134.02")) } == true
        })
    }

    @Test
    fun theLikeCountListsWhoLikedIt() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.goToMessage("4001")  // liked by demo and carol
        assertTrue(AppStart.waitUntil { shownView(activity, R.id.likeLabel) != null })
        shownView(activity, R.id.likeLabel)!!.performClick()
        assertTrue(AppStart.waitUntil { activity.supportFragmentManager.findFragmentByTag("LIKE_LIST_FRAGMENT")?.view?.let {
            AppStart.visibleTexts(it).containsAll(listOf("demo", "Demo Trader", "carol", "Carol Reyes")) } == true })
    }

    // D9: a reply to the conversation's top post is placed under it, whether it is shown at once (optimistic
    // posting on) or when the post is answered (off).
    private fun replyToTheTopPost(optimistic: Boolean) {
        synchronized(api.store) { api.store.flags.addProperty("core-1-1076-is-optimistic-posting-enabled", optimistic) }
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.goToMessage("4001")
        val list = { activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.conversationList) }
        assertTrue(AppStart.waitUntil { list()?.findViewById<View>(R.id.linear_layout)?.isShown == true })
        list()!!.findViewById<View>(R.id.linear_layout).performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("COMPOSE FRAGMENT")?.view != null })
        val compose = fragments.findFragmentByTag("COMPOSE FRAGMENT")!!.requireView()
        compose.findViewById<android.widget.EditText>(R.id.messageEdit).setText("Adding on any dip to 128")
        compose.findViewById<View>(R.id.sendButton).performClick()
        assertTrue(AppStart.waitUntil { synchronized(api.store) { api.store.messages.any { it.get("body").asString == "Adding on any dip to 128" } } })
        val posted = synchronized(api.store) { api.store.messages.last().get("id").asLong }
        val adapter = list()!!.adapter as ConversationStreamAdapter
        assertTrue(AppStart.waitUntil { adapter.indexOfMessageById(posted) != null })
        repeat(20) { AppStart.waitUntil { true }; Thread.sleep(50) }  // what follows the answer: a late placeholder, the conversation fetched again
        assertTrue(adapter.indexOfMessageById(posted)!! > adapter.indexOfMessageById(4001)!!)
    }

    @Test
    fun aReplyIsPlacedUnderThePostItAnswers() {
        replyToTheTopPost(true)
    }

    @Test
    fun aReplyPostedWithoutOptimisticPostingShowsUnderThePost() {
        replyToTheTopPost(false)
    }

    // D2: a reply to a post of a symbol's stream (the seed's 4103, alice's) opens with that post above it, threaded
    // (threads/v1) and not (messages/show with conversation=1)
    private fun aReplyToASymbolsPostOpensUnderIt(threading: Boolean) {
        synchronized(api.store) { api.store.flags.addProperty("GROWTH-2545-message-threading-enabled", threading) }
        val reply = synchronized(api.store) { api.store.addMessage(101, "@carol Holding my \$TSLA calls through Friday", 4103, null).get("id").asString }
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.goToMessage(reply)
        val at = { text: String -> AppStart.visibleTexts(activity).indexOfFirst { text in it } }
        assertTrue(AppStart.waitUntil { at("Holding my") >= 0 })  // the post comes in the same answer as the reply
        assertTrue(AppStart.visibleTexts(activity).toString(), at("deliveries beat whispers") in 0 until at("Holding my"))
    }

    @Test
    fun aReplyToASymbolsPostOpensUnderItThreaded() {
        aReplyToASymbolsPostOpensUnderIt(true)
    }

    @Test
    fun aReplyToASymbolsPostOpensUnderItUnthreaded() {
        aReplyToASymbolsPostOpensUnderIt(false)
    }
}
