package org.pelnenex.android.activity.compose.ui

import android.view.View
import android.widget.EditText
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.coversation.ui.ConversationStreamAdapter
import org.pelnenex.android.activity.databinding.FragmentComposeMessageBinding
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// D4: home's post button opens the composer; the typed message is posted, with its $cashtag's symbol.
@RunWith(RobolectricTestRunner::class)
class ComposeTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    /** Signed in, home's post button opens the composer; its view. */
    private fun openComposer(): View {
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")?.view != null })
        fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView().findViewById<View>(R.id.actionButton).performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("COMPOSE FRAGMENT")?.view != null })
        return fragments.findFragmentByTag("COMPOSE FRAGMENT")!!.requireView()
    }

    @Test
    fun aTypedMessageIsPosted() {
        val compose = openComposer()
        compose.findViewById<EditText>(R.id.messageEdit).setText("Adding \$AAPL on this dip")
        compose.findViewById<View>(R.id.sendButton).performClick()
        assertTrue(AppStart.waitUntil { synchronized(api.store) { api.store.messages.any { it.get("body").asString.contains("on this dip") } } })
        val posted = synchronized(api.store) { api.store.messages.last() }
        assertEquals(101, posted.get("user_id").asInt)
        assertEquals("AAPL", posted.getAsJsonArray("symbols")[0].asString)
    }

    // D8: with the nudge on, a user with no ideas yet who writes a message without a $cashtag is first
    // asked for one; posting without one goes ahead.
    @Test
    fun aMessageWithoutACashtagIsNudged() {
        synchronized(api.store) {
            api.store.flags.addProperty("Growth_2308_Android_cashtag_nudge", true)
            api.store.findUser("username", "bob").addProperty("email_verified", true)
        }
        val activity = AppStart.launch("") as MainActivity
        AppStart.signIn(activity, "bob", "bob12345")
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")?.view != null })
        fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView().findViewById<View>(R.id.actionButton).performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("COMPOSE FRAGMENT")?.view != null })
        val composeFragment = fragments.findFragmentByTag("COMPOSE FRAGMENT")!!
        composeFragment.requireView().findViewById<EditText>(R.id.messageEdit).setText("Going long here")
        composeFragment.requireView().findViewById<View>(R.id.sendButton).performClick()
        val nudge = { composeFragment.childFragmentManager.findFragmentByTag("PromoteStreamDialogFragment") as? androidx.fragment.app.DialogFragment }
        assertTrue(AppStart.waitUntil { nudge()?.view?.isShown == true })
        assertTrue(synchronized(api.store) { api.store.messages.none { it.get("body").asString == "Going long here" } })
        nudge()!!.requireView().findViewById<View>(R.id.positiveButton).performClick()
        assertTrue(AppStart.waitUntil { synchronized(api.store) { api.store.messages.any { it.get("body").asString == "Going long here" } } })
    }

    // D5: a $ and the first letters typed in the composer bring the matching symbols as suggestions, in the
    // dropdown that opens under the input (the window is drawn natively, so it is visible to the popup).
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun typingACashtagSuggestsSymbols() {
        val edit = openComposer().findViewById<android.widget.MultiAutoCompleteTextView>(R.id.messageEdit)
        edit.requestFocus()
        for (key in "Adding \$AA") { edit.text.append(key); AppStart.waitUntil { true } }
        assertTrue(AppStart.waitUntil { edit.adapter != null && (0 until edit.adapter.count).any { edit.adapter.getItem(it) == "\$AAPL" } })
        assertTrue(AppStart.waitUntil { edit.isPopupShowing })
        // the space after a typed cashtag turns that word, once, into its symbol's span
        for (key in "PL on this dip") { edit.text.append(key); AppStart.waitUntil { true } }
        val spans = edit.text.getSpans(0, edit.text.length, org.pelnenex.android.activity.compose.customviews.ImageTextSpan::class.java)
        assertEquals(1, spans.size)
        assertTrue(edit.text.toString(), edit.text.startsWith("Adding ") && edit.text.endsWith(" on this dip"))
    }

    // D6: with price predictions on, the composer's predict button opens the prediction form; the symbol picked
    // from its suggestions is checked against its quote and market calendar, a day the market is closed can't
    // be picked, and the date and price picked go out with the post, which Community's Following then shows
    // with its symbol, target and date among the stream's other posts, in a cell laid out as the others (avatar beside
    // the header, the card, the footer last) with its labels worded.
    @Test
    fun aPricePredictionIsPostedWithTheMessage() {
        synchronized(api.store) {
            api.store.flags.addProperty("GROWTH-1833-create-price-prediction", true)
            api.store.flags.addProperty("GROWTH-1835-enable-price-prediction-in-streams", true)
        }
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")?.view != null })
        fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView().findViewById<View>(R.id.actionButton).performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("COMPOSE FRAGMENT")?.view != null })
        val b = FragmentComposeMessageBinding.bind(fragments.findFragmentByTag("COMPOSE FRAGMENT")!!.requireView())
        assertTrue(AppStart.waitUntil { b.predictButton.btnContainer.isShown })
        b.messageEdit.setText("Apple runs into the new year")
        b.predictButton.btnContainer.performClick()
        val symbol = b.predictionLayout.inputBinding.inputField
        assertTrue(AppStart.waitUntil { b.predictionLayout.root.isShown })
        for (key in "AA") { symbol.text.append(key); AppStart.waitUntil { true } }
        assertTrue(AppStart.waitUntil { symbol.adapter != null && (0 until symbol.adapter.count).any { symbol.adapter.getItem(it) == "\$AAPL" } })
        val row = (0 until symbol.adapter.count).first { symbol.adapter.getItem(it) == "\$AAPL" }
        symbol.adapter.getView(row, null, android.widget.FrameLayout(activity)).performClick()
        assertTrue(AppStart.waitUntil { b.predictionLayout.messageInput.isEnabled && b.predictionLayout.inputBinding.titleView.text.isNotEmpty() })
        assertTrue(AppStart.visibleTexts(activity).containsAll(listOf(R.string.compose_prediction_symbol_label, R.string.compose_prediction_target_label).map(activity::getString)))  // its fields labelled
        b.predictionLayout.hintView.performClick()
        val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        picker.updateDate(2027, 0, 1) // a day the market is closed: the picker opens again
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppStart.waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog() !== picker })
        assertEquals(null, b.predictionLayout.hintView.tag)
        val again = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        again.updateDate(2027, 0, 8)
        again.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppStart.waitUntil { b.predictionLayout.hintView.tag == "2027-01-08" })
        b.predictionLayout.messageInput.setText("215")
        assertTrue(b.sendButton.isEnabled)
        b.sendButton.performClick()
        assertTrue(AppStart.waitUntil { synchronized(api.store) { api.store.messages.any { it.get("body").asString.contains("new year") } } })
        val prediction = synchronized(api.store) { api.store.messages.last().getAsJsonObject("price_prediction") }
        assertEquals("AAPL", prediction.get("symbol").asString)
        assertEquals(215.0, prediction.get("target_price").asDouble, 0.0)
        assertEquals("2027-01-08", prediction.get("target_date").asString)
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")?.view?.isShown == true })
        fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView().findViewById<View>(R.id.time_text).performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("PUBLIC STREAMS FRAGMENT")?.view != null })
        fragments.findFragmentByTag("PUBLIC STREAMS FRAGMENT")!!.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout6).getTabAt(0)!!.select()
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).containsAll(listOf("AAPL", "\$215.00", "Jan 08, 2027")) })
        val stream = { v: View -> v is androidx.recyclerview.widget.RecyclerView && v.id == R.id.streamRecyclerView && v.isShown }
        fun find(v: View): View? = if (stream(v)) v else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val list = find(activity.window.decorView) as androidx.recyclerview.widget.RecyclerView
        assertTrue(list.adapter!!.itemCount > 1)
        val cell = org.pelnenex.android.activity.databinding.StreamPricePredictionCellLayoutBinding.bind((0 until list.childCount).map(list::getChildAt).first { it.findViewById<View>(R.id.price_prediction_view)?.isShown == true })
        val at = { v: View -> IntArray(2).also(v::getLocationOnScreen) }
        assertTrue(at(cell.userAvtarLayout.root)[0] + cell.userAvtarLayout.root.width <= at(cell.headerLayout.root)[0])  // the avatar beside the header
        assertTrue(at(cell.headerLayout.root)[1] + cell.headerLayout.root.height <= at(cell.pricePredictionLayout.root)[1])  // header, card, footer last
        assertTrue(at(cell.pricePredictionLayout.root)[1] + cell.pricePredictionLayout.root.height <= at(cell.footerLayout.root)[1])
        for (label in listOf(cell.pricePredictionLayout.activeCardView.predictionLabel, cell.pricePredictionLayout.messagePredictionFooter.btnPriceTarget))
            assertTrue(label.isShown && label.text.isNotEmpty())
        // the create button and the details toggle (the details open) worded, each price under its name
        assertTrue(AppStart.visibleTexts(cell.pricePredictionLayout.root).containsAll(listOf(R.string.price_prediction_create, R.string.hide_details, R.string.price_prediction_starting_price, R.string.price_prediction_current_price).map(activity::getString)))
        with(cell.pricePredictionLayout.activeStatsView) { assertTrue(at(priceView)[1] < at(labelView)[1] && at(titleView)[1] < at(valueView)[1]) }
    }

    // D6: the symbol picked from the prediction form's suggestions stays picked: closing the form and opening it
    // again shows it, with its quote.
    @Test
    fun thePickedPredictionSymbolStaysWhenTheFormOpensAgain() {
        synchronized(api.store) { api.store.flags.addProperty("GROWTH-1833-create-price-prediction", true) }
        val b = FragmentComposeMessageBinding.bind(openComposer())
        assertTrue(AppStart.waitUntil { b.predictButton.btnContainer.isShown })
        b.predictButton.btnContainer.performClick()
        val symbol = b.predictionLayout.inputBinding.inputField
        assertTrue(AppStart.waitUntil { b.predictionLayout.root.isShown })
        for (key in "AA") { symbol.text.append(key); AppStart.waitUntil { true } }
        assertTrue(AppStart.waitUntil { symbol.adapter != null && (0 until symbol.adapter.count).any { symbol.adapter.getItem(it) == "\$AAPL" } })
        val row = (0 until symbol.adapter.count).first { symbol.adapter.getItem(it) == "\$AAPL" }
        symbol.adapter.getView(row, null, android.widget.FrameLayout(symbol.context)).performClick()
        assertTrue(AppStart.waitUntil { b.predictionLayout.messageInput.isEnabled && b.predictionLayout.inputBinding.titleView.text.isNotEmpty() })
        b.predictButton.btnContainer.performClick()  // closed
        b.predictButton.btnContainer.performClick()  // and opened again
        assertTrue(AppStart.waitUntil { b.predictionLayout.root.isShown && b.predictionLayout.inputBinding.titleView.text.isNotEmpty() })
        assertEquals("AAPL", symbol.text.toString())
    }

    // D6: a target price typed without its "$" gets the "$" back and keeps its decimal point.
    @Test
    fun aTargetPriceKeepsItsDecimalPoint() {
        synchronized(api.store) { api.store.flags.addProperty("GROWTH-1833-create-price-prediction", true) }
        val b = FragmentComposeMessageBinding.bind(openComposer())
        assertTrue(AppStart.waitUntil { b.predictButton.btnContainer.isShown })
        b.predictButton.btnContainer.performClick()
        val symbol = b.predictionLayout.inputBinding.inputField
        assertTrue(AppStart.waitUntil { b.predictionLayout.root.isShown })
        for (key in "AA") { symbol.text.append(key); AppStart.waitUntil { true } }
        assertTrue(AppStart.waitUntil { symbol.adapter != null && (0 until symbol.adapter.count).any { symbol.adapter.getItem(it) == "\$AAPL" } })
        val row = (0 until symbol.adapter.count).first { symbol.adapter.getItem(it) == "\$AAPL" }
        symbol.adapter.getView(row, null, android.widget.FrameLayout(symbol.context)).performClick()
        assertTrue(AppStart.waitUntil { b.predictionLayout.messageInput.isEnabled })
        b.predictionLayout.messageInput.setText("12.5")
        assertEquals("\$12.5", b.predictionLayout.messageInput.text.toString())
    }

    // D9: with optimistic posting on, a reply from a conversation shows at once with its text while the post is
    // in flight (the stand-in answers only when the test lets go of its store), then the posted message takes its row.
    @Test
    @Config(qualifiers = "h2000dp") // a tall screen lays out the whole conversation
    fun aReplyShowsWhileItUploads() {
        synchronized(api.store) { api.store.flags.addProperty("core-1-1076-is-optimistic-posting-enabled", true) }
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.goToMessage("4001")
        val list = { activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.conversationList) }
        assertTrue(AppStart.waitUntil { list()?.findViewById<View>(R.id.linear_layout)?.isShown == true })
        list()!!.findViewById<View>(R.id.linear_layout).performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("COMPOSE FRAGMENT")?.view != null })
        fragments.findFragmentByTag("COMPOSE FRAGMENT")!!.requireView().findViewById<EditText>(R.id.messageEdit).setText("Holding through earnings")
        synchronized(api.store) {
            fragments.findFragmentByTag("COMPOSE FRAGMENT")!!.requireView().findViewById<View>(R.id.sendButton).performClick()
            assertTrue(AppStart.waitUntil { AppStart.visibleTexts(list()!!).any { "Holding through earnings" in it } })
            assertTrue(api.store.messages.none { it.get("body").asString == "Holding through earnings" })
        }
        assertTrue(AppStart.waitUntil { synchronized(api.store) { api.store.messages.any { it.get("body").asString == "Holding through earnings" } } })
        val posted = synchronized(api.store) { api.store.messages.last().get("id").asLong }
        val adapter = list()!!.adapter as ConversationStreamAdapter
        assertTrue(AppStart.waitUntil { adapter.indexOfMessageById(posted) != null })
        assertEquals(1, AppStart.visibleTexts(list()!!).count { "Holding through earnings" in it })
    }

    // D4: Post can't be tapped while the message is empty.
    @Test
    fun postIsOffForAnEmptyMessage() {
        val compose = openComposer()
        compose.findViewById<EditText>(R.id.messageEdit).setText("Adding")
        assertTrue(compose.findViewById<View>(R.id.sendButton).isEnabled)
        compose.findViewById<EditText>(R.id.messageEdit).setText("")
        assertFalse(compose.findViewById<View>(R.id.sendButton).isEnabled)
    }
}
