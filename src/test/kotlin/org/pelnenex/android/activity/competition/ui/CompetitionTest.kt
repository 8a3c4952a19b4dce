package org.pelnenex.android.activity.competition.ui

import java.io.File
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner

// The trading competition's pages, opened by their deep links: the landing page (F10) shows the
// qualify conditions of the stand-in's competition models, the leaderboard (F11) its members.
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
        AppStart.saveUser(File("stubs/api/demo-user.json").readText())
        val activity = AppStart.launch("https://pelnenex.com/trade/competition/landing")
        assertTrue(AppStart.waitUntil {
            AppStart.visibleTexts(activity).let { "1. Open a brokerage account" in it && "2. Hold at least \$100 in the account" in it }
        })
    }

    @Test
    fun leaderboardLinkRanksTheMembers() {
        AppStart.saveUser(File("stubs/api/demo-user.json").readText())
        val activity = AppStart.launch("https://pelnenex.com/trade/competition?timeframe=weekly&competition-id=c-2026-w50")
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).let { t -> t.any { "alice" in it } && t.any { "carol" in it } } })
    }
}
