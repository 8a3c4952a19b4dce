package org.pelnenex.android.activity.activity

import java.io.File
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.databinding.FragmentWhyItIsTrendingBinding
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

// A link opened from outside the app (IntentForwardingActivity -> SplashScreenActivity ->
// MainActivity.processIntent): the link of a verification mail verifies the address (A3); a /messages link
// opens the signed-in user's direct-message inbox (A29).
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    @Test
    fun verificationLinkVerifiesTheEmailAddress() {
        assertTrue(AppStart.launch("https://pelnenex.com/verify?token=bob-verification-link") is MainActivity)
        assertTrue(AppStart.waitUntil { ShadowToast.getTextOfLatestToast() == "Your email address has been verified." })
        assertTrue(api.store.findUser("username", "bob").get("email_verified").asBoolean)
    }

    @Test
    fun messagesLinkOpensTheInbox() {
        AppStart.saveUser(File("stubs/api/demo-user.json").readText())
        val activity = AppStart.launch("https://pelnenex.com/messages") as MainActivity
        assertTrue(AppStart.waitUntil { activity.supportFragmentManager.findFragmentByTag("DIRECT OVERVIEW FRAGMENT")?.isVisible == true })
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).any { "Nice, I am still holding" in it } })
    }

    // B2: a /coins/ link names the coin by its external id; the coin's symbol page opens.
    @Test
    fun coinsLinkOpensTheCoinsPage() {
        AppStart.saveUser(File("stubs/api/demo-user.json").readText())
        val activity = AppStart.launch("https://pelnenex.com/coins/sym-12095") as MainActivity
        val page = { activity.supportFragmentManager.findFragmentByTag("SYMBOL FRAGMENT")?.view }
        assertTrue(AppStart.waitUntil { page()?.let { AppStart.visibleTexts(it).containsAll(listOf("BTC.X", "Bitcoin")) } == true })
    }

    // B17: a /symbol/<ticker>/whyitstrending link opens the symbol's page with its why-it's-trending sheet.
    @Test
    fun whyItsTrendingLinkOpensTheSymbolWithItsSheet() {
        AppStart.saveUser(File("stubs/api/demo-user.json").readText())
        val activity = AppStart.launch("https://pelnenex.com/symbol/TSLA/whyitstrending") as MainActivity
        assertTrue(AppStart.waitUntil { activity.supportFragmentManager.findFragmentByTag("WhyTrendingBottomDialogFragment")?.isAdded == true })
        assertTrue(AppStart.visibleTexts(activity.supportFragmentManager.findFragmentByTag("SYMBOL FRAGMENT")!!.requireView()).contains("TSLA"))
        val close = FragmentWhyItIsTrendingBinding.bind(activity.supportFragmentManager.findFragmentByTag("WhyTrendingBottomDialogFragment")!!.requireView()).primaryButton
        assertTrue(close.isShown && close.text.isNotBlank()) // the sheet's close button carries a word
    }

    // An /account link with no page after it (the split gives four parts) opens nothing and lands on home.
    @Test
    fun accountLinkWithoutAPageLandsOnHome() {
        AppStart.saveUser(File("stubs/api/demo-user.json").readText())
        val activity = AppStart.launch("https://pelnenex.com/account")
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
    }

    // A profile link at a cold start shows a user the saved user follows (demo follows alice) as followed.
    @Test
    fun profileLinkShowsAFollowedUserAsFollowing() {
        AppStart.saveUser(File("stubs/api/demo-user.json").readText())
        val activity = AppStart.launch("https://pelnenex.com/alice") as MainActivity
        val button = { id: Int -> activity.supportFragmentManager.findFragmentByTag("USER PROFILE FRAGMENT")?.view?.findViewById<android.view.View>(id) }
        assertTrue(AppStart.waitUntil { button(R.id.followingTv)?.isShown == true && button(R.id.followTv)?.isShown == false })
    }
}
