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

// The trading competition's landing page (F10), opened by its deep link: the qualify conditions
// come from the stand-in's competition models.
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
}
