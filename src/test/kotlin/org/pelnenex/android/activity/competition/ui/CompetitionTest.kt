package org.pelnenex.android.activity.competition.ui

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.allViews
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import java.nio.file.Paths
import java.time.Duration
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.competition.customviews.LeaderboardView
import org.pelnenex.android.activity.competition.uistate.CompetitionUIState
import org.pelnenex.android.activity.competition.viewmodel.CompetitionViewModel
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// The trading competition's pages, opened by their deep links (as a push or in-app link hands them
// to MainActivity once home is up): the landing page (F10) shows the
// qualify conditions of the stand-in's competition models, the leaderboard (F11) the competition,
// whether the user qualifies and the members' returns.
@RunWith(RobolectricTestRunner::class)
class CompetitionTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    @Test
    fun landingLinkShowsTheQualifyConditions() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.triggerDeeplinkInternally("https://pelnenex.com/trade/competition/landing", null)
        assertTrue(AppStart.waitUntil {
            AppStart.visibleTexts(activity).let { "1. Open a brokerage account" in it && "2. Hold at least \$100 in the account" in it }
        })
    }

    // The landing page's button, under the qualify conditions, opens the leaderboard.
    @Test
    fun landingButtonOpensTheLeaderboard() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.triggerDeeplinkInternally("https://pelnenex.com/trade/competition/landing", null)
        val button = { activity.window.decorView.allViews.firstOrNull { it is Button && it.isShown && it.text == activity.getString(R.string.leaderboard) } }
        assertTrue(AppStart.visibleTexts(activity).toString(), AppStart.waitUntil { button() != null })
        button()!!.performClick()
        assertTrue(AppStart.waitUntil { activity.supportFragmentManager.fragments.any { it is LeaderboardFragment && it.isVisible } })
    }

    @Test
    @Config(qualifiers = "w411dp-h2000dp") // a phone's width, tall enough to lay out the leaderboard's rows
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text is measured as drawn
    fun leaderboardLinkShowsTheCompetitionAndQualification() {
        synchronized(api.store) { api.store.flags.addProperty("TRADING-4374-android-is-past-winners-enabled", true) }
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.triggerDeeplinkInternally("https://pelnenex.com/trade/competition?timeframe=weekly&competition-id=c-2026-w50", null)
        // the competition's dates and prize, and the preview of the user's qualification (none met)
        assertTrue(AppStart.waitUntil {
            AppStart.visibleTexts(activity).containsAll(listOf("Dec 14, 2026", "Dec 19, 2026", "\$500", "0 of 2 conditions met"))
        })
        assertTrue(AppStart.visibleTexts(activity).toString(), AppStart.waitUntil { AppStart.visibleTexts(activity).any { it.endsWith(" 4.12%") } }) // alice's return
        // the headings over the rank and username columns, then over the total and daily returns and the top holding
        val board = activity.window.decorView.allViews.filterIsInstance<LeaderboardView>().first { it.isShown }
        assertEquals(listOf("Rank", "Username"), AppStart.visibleTexts(board.binding.list).take(2))
        assertEquals(listOf("Total gain", "Day", "Top holding"), AppStart.visibleTexts(board.binding.secondaryList).take(3))
        // a placeholder row's (rank 3) returns and dash sit under the same headings as alice's returns and top holding
        fun centres(row: Int, vararg ids: Int) = board.binding.secondaryList.findViewHolderForAdapterPosition(row)!!.itemView.let { r ->
            ids.map { id -> r.findViewById<View>(id).let { IntArray(2).also(it::getLocationInWindow)[0] + it.width / 2 } } }
        val (member, placeholder) = centres(1, R.id.cellOne, R.id.cellTwo, R.id.followers) to centres(3, R.id.cellOne, R.id.cellTwo, R.id.followers1)
        assertTrue("$member $placeholder", member.zip(placeholder).all { (m, p) -> abs(m - p) <= 2 })
        // the selector's tray offers all winners: the heading over the winner's gain (carol, week 49) says so
        activity.window.decorView.allViews.first { it.id == R.id.rankContainer && it.isShown }.performClick()
        val row = { activity.supportFragmentManager.findFragmentByTag("TRAY")?.view?.allViews?.firstOrNull { it.parent is RecyclerView && AppStart.visibleTexts(it) == listOf(activity.getString(R.string.all_winners)) } }
        assertTrue(AppStart.waitUntil { row() != null })
        row()!!.performClick()
        val gains = { activity.window.decorView.allViews.filterIsInstance<LeaderboardView>().first { it.isShown }.binding.secondaryList.let(AppStart::visibleTexts) }
        assertTrue(gains().toString(), AppStart.waitUntil { gains().any { it.endsWith(" 6.55%") } })
        assertEquals("Gain", gains()[0])
        // the monthly winner's (bob's) period and start date each read on one line
        val cells = activity.window.decorView.allViews.filterIsInstance<TextView>().filter { it.isShown && it.text.toString() in listOf("monthly", "Nov 16, 2026") }
        assertEquals(listOf(1, 1), cells.map { it.lineCount }.toList())
    }

    // with past winners shown, the selector's own tray (the models' durations) narrows them to one period
    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    fun pastWinnersNarrowToAPickedDuration() {
        synchronized(api.store) { api.store.flags.addProperty("TRADING-4374-android-is-past-winners-enabled", true) }
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.triggerDeeplinkInternally("https://pelnenex.com/trade/competition?timeframe=weekly&competition-id=c-2026-w50", null)
        val shown = { id: Int -> activity.window.decorView.allViews.firstOrNull { it.id == id && it.isShown } }
        val row = { label: Int -> activity.supportFragmentManager.findFragmentByTag("TRAY")?.view?.allViews?.firstOrNull { it.parent is RecyclerView && AppStart.visibleTexts(it) == listOf(activity.getString(label)) } }
        val texts = { AppStart.visibleTexts(activity) }
        assertTrue(AppStart.waitUntil { texts().any { it.endsWith(" 4.12%") } }) // alice's return
        shown(R.id.rankContainer)!!.performClick()
        assertTrue(AppStart.waitUntil { row(R.string.all_winners) != null })
        row(R.string.all_winners)!!.performClick()
        assertTrue(texts().toString(), AppStart.waitUntil { texts().any { it.endsWith(" 6.55%") } && texts().any { it.endsWith(" 12.40%") } })
        shown(R.id.container5)!!.performClick()
        assertTrue(AppStart.waitUntil { row(R.string.label_month) != null })
        row(R.string.label_month)!!.performClick()
        // bob's November win stays, carol's week 49 goes
        assertTrue(texts().toString(), AppStart.waitUntil { texts().any { it.endsWith(" 12.40%") } && texts().none { it.endsWith(" 6.55%") } })
    }

    // alice's top holding on the board shows its share of her portfolio under the symbol; tapping it opens the symbol's page
    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    fun topHoldingOpensItsSymbolPage() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.triggerDeeplinkInternally("https://pelnenex.com/trade/competition?timeframe=weekly&competition-id=c-2026-w50", null)
        val holding = { activity.window.decorView.allViews.firstOrNull { it is TextView && it.isShown && it.text == "NVDA" }?.parent as View? }
        assertTrue(AppStart.waitUntil { holding() != null })
        assertEquals(listOf("NVDA", "38.50%"), AppStart.visibleTexts(holding()!!))
        holding()!!.performClick()
        // its name and price (the seed's 134.02, or 134.40 once the socket's tick has moved it)
        assertTrue(AppStart.visibleTexts(activity).toString(), AppStart.waitUntil { AppStart.visibleTexts(activity).let { "NVIDIA Corporation" in it && it.any { t -> t.startsWith("\$134.") } } })
    }

    // a leaderboard link whose status names no competition status shows the week's competition, as one without a status does
    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    fun leaderboardLinkWithAnUnknownStatusShowsTheCompetition() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.triggerDeeplinkInternally("https://pelnenex.com/trade/competition?timeframe=weekly&status=live", null)
        assertTrue(AppStart.visibleTexts(activity).toString(), AppStart.waitUntil { AppStart.visibleTexts(activity).any { it.endsWith(" 4.12%") } }) // alice's return
    }

    // five minutes on, a linked leaderboard reloads the linked competition's board, with no error
    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    fun aLinkedLeaderboardReloadsItsCompetitionFiveMinutesOn() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.triggerDeeplinkInternally("https://pelnenex.com/trade/competition?timeframe=weekly&competition-id=c-2026-w50", null)
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).any { it.endsWith(" 4.12%") } })
        val board = activity.supportFragmentManager.fragments.first { it is LeaderboardFragment }
        val reloaded = ViewModelProvider(board)[CompetitionViewModel::class.java].leaderboard
        assertTrue(AppStart.waitUntil { reloaded.value != null })
        val first = reloaded.value
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertTrue(AppStart.waitUntil { reloaded.value !== first })
        assertTrue("${reloaded.value}", reloaded.value is CompetitionUIState.CompetitionLeaderboardSuccess)
    }
}
