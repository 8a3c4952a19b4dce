package org.pelnenex.android.activity.ui.fragment.signup

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.textfield.TextInputLayout
import java.nio.file.Paths
import java.time.Duration
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.onboarding.OnBoardingEmailVerificationFragment
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// Signing up from the landing screen: Get started (email), the sign-up form, then the onboarding
// steps the anonymous flags turn on (email code, profile and interests, accounts to follow).
@RunWith(RobolectricTestRunner::class)
class SignupTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))
    private lateinit var fragments: FragmentManager

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    private fun view(tag: String): View {
        assertTrue(tag, AppStart.waitUntil { fragments.findFragmentByTag(tag)?.view?.isShown == true })
        return fragments.findFragmentByTag(tag)!!.requireView()
    }

    private fun pause() = Thread.sleep(1200).also { shadowOf(Looper.getMainLooper()).idle() } // fields check after a pause in typing

    // a form's button turns white once the form checks out (some checks ask the API)
    private fun tapWhenEnabled(button: TextView) {
        assertTrue(AppStart.waitUntil { button.currentTextColor == button.context.getColor(R.color.white) })
        button.performClick()
    }

    /** The landing screen, once the anonymous flags are in (its wait indicator goes), then Get started. */
    private fun getStarted() {
        fragments = (AppStart.launch("") as MainActivity).supportFragmentManager
        val landing = view("HOME FRAGMENT")
        assertTrue(AppStart.waitUntil { landing.findViewById<View>(R.id.loadingWaitIndicator).visibility == View.GONE })
        landing.findViewById<View>(R.id.get_started_btn).performClick()
    }

    /** Landing -> Get started (email) -> the sign-up form. */
    private fun openForm(email: String = "newbie@example.com"): View {
        getStarted()
        view("GETTING_STARTED_FRAGMENT").findViewById<TextView>(R.id.email).setText(email)
        pause()
        tapWhenEnabled(view("GETTING_STARTED_FRAGMENT").findViewById(R.id.signup_text))
        return view("SIGNUP FRAGMENT")
    }

    /** Landing -> Get started -> the sign-up form, filled in and sent. */
    private fun signUp(email: String = "newbie@example.com") {
        val form = openForm(email)
        for ((id, text) in listOf(R.id.et_full_name to "New Bie", R.id.et_username to "newbie", R.id.et_password to "secret99")) {
            form.findViewById<TextView>(id).apply { requestFocus(); setText(text) }
        }
        form.findViewById<View>(R.id.et_full_name).requestFocus()
        pause()
        tapWhenEnabled(form.findViewById(R.id.btn_signup))
        assertTrue(AppStart.waitUntil { synchronized(api.store) { api.store.findUser("username", "newbie") } != null })
    }

    @Test
    fun signingUpCreatesTheAccountAndStartsOnboarding() {
        signUp()
        assertEquals("newbie@example.com", api.store.findUser("username", "newbie").get("email").asString)
        view("ONBOARDING_PROFILE_AND_INTEREST_FRAGMENT")
    }

    // an address whose domain ends in five or more letters is as valid as any other
    @Test
    fun aLongTopLevelDomainSignsUp() {
        signUp("newbie@example.finance")
        assertEquals("newbie@example.finance", api.store.findUser("username", "newbie").get("email").asString)
    }

    // A6: the username field's label says why a name can't be used
    @Test
    fun aTakenOrAllDigitUsernameSaysWhy() {
        val form = openForm()
        val label = form.findViewById<TextInputLayout>(R.id.til_username)
        for ((name, says) in listOf("bob" to "That username is taken", "12345" to "Username can't be only numbers")) {
            form.findViewById<TextView>(R.id.et_username).apply { requestFocus(); setText(name) }
            pause()
            assertTrue(name, AppStart.waitUntil { label.hint?.toString() == says })
        }
    }

    @Test
    fun emailCodeConfirmsTheAddress() {
        api.store.anonymousFlags.addProperty("onboarding-code-verification", true)
        signUp()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("ACCOUNTS_TO_FOLLOW_FRAGMENT") is OnBoardingEmailVerificationFragment })
        view("ACCOUNTS_TO_FOLLOW_FRAGMENT").findViewById<TextView>(R.id.codeEntry).setText(api.store.mailedTo(api.store.emailCodes, "newbie"))
        // the accepted code stays on screen a second before the next step: the clock moves on while it waits
        assertTrue(AppStart.waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            fragments.findFragmentByTag("ONBOARDING_PROFILE_AND_INTEREST_FRAGMENT")?.view?.isShown == true
        })
        assertTrue(api.store.findUser("username", "newbie").get("email_verified").asBoolean)
    }

    // asking for the code again starts the wait before the next ask; leaving the step while it runs is safe
    @Test
    fun sendingTheCodeAgainCountsDown() {
        api.store.anonymousFlags.addProperty("onboarding-code-verification", true)
        signUp()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("ACCOUNTS_TO_FOLLOW_FRAGMENT") is OnBoardingEmailVerificationFragment })
        val help = view("ACCOUNTS_TO_FOLLOW_FRAGMENT").findViewById<TextView>(R.id.helpText)
        help.performClick()
        assertTrue(AppStart.waitUntil { help.text.startsWith("Send again in") })
        val step = fragments.findFragmentByTag("ACCOUNTS_TO_FOLLOW_FRAGMENT")!!
        step.requireActivity().onBackPressedDispatcher.onBackPressed()
        assertTrue(AppStart.waitUntil { step.view == null })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
    }

    @Test
    @Config(qualifiers = "h2000dp") // a tall screen lays out every suggested account
    fun interestsAreSavedAndSuggestedAccountsFollowed() {
        signUp()
        view("ONBOARDING_PROFILE_AND_INTEREST_FRAGMENT").findViewById<View>(R.id.trader_textview).performClick()
        view("ONBOARDING_PROFILE_AND_INTEREST_FRAGMENT").findViewById<View>(R.id.btn_continue).performClick()
        val accounts = view("ACCOUNTS_TO_FOLLOW_FRAGMENT")
        assertEquals("Trader", api.store.findUser("username", "newbie").get("investment_style").asString)
        val list = accounts.findViewById<ViewGroup>(R.id.rv_accounts)
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(fragments.fragments[0].requireActivity()).contains("Alice Chen") })
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name).text == "Alice Chen" }
        row.findViewById<View>(R.id.followButton).performClick()
        val newbie = api.store.findUser("username", "newbie").get("id").asInt
        assertTrue(AppStart.waitUntil { api.store.edges("follow", newbie, 102).isNotEmpty() })
    }

    // the phone number's country list: a country picked moves to the top, the rows below it keep their order
    @Test
    fun aPickedCountryMovesToTheTopOfTheSameList() {
        getStarted()
        val screen = view("GETTING_STARTED_FRAGMENT")
        screen.findViewById<View>(R.id.use_text).performClick()
        screen.findViewById<View>(R.id.flag_layout).performClick()
        val list = screen.findViewById<View>(R.id.country_code_selector).findViewById<ViewGroup>(R.id.recycler_view)
        val countries = { (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.countryText).text.toString() } }
        assertTrue(AppStart.waitUntil { list.isShown && list.childCount > 3 })
        val before = countries()
        list.getChildAt(3).performClick()
        assertTrue(AppStart.waitUntil { countries().firstOrNull() == before[3] })
        assertEquals(listOf(before[3], before[1], before[2], before[0]), countries().take(4))
    }

    @Test
    fun googleSignInThatIsNotCompletedStaysOnGettingStarted() {
        api.store.anonymousFlags.addProperty("onboarding-google-sign-in", true)
        getStarted()
        view("GETTING_STARTED_FRAGMENT").findViewById<View>(R.id.google_layout).performClick()
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        // the request waits on the device's credential manager, which gives no account: nobody is signed in
        assertTrue(view("GETTING_STARTED_FRAGMENT").findViewById<View>(R.id.wait_indicator).isShown)
        assertNull(STApplication.getCurrentUser())
        assertFalse(fragments.fragments.any { it is SocialSignupFragment || it is SigninMergeFragment })
    }

    // Apple's page posts its form back through the page's script: a form with another state than the one sent is not taken
    @Test
    fun appleSignInTakesOnlyTheStateItSent() {
        api.store.anonymousFlags.addProperty("onboarding-for-apple-sign-in", true)
        getStarted()
        view("GETTING_STARTED_FRAGMENT").findViewById<View>(R.id.apple_layout).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val page = dialog.window!!.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        val form = shadowOf(page).getJavascriptInterface("FormInterceptorInterface") as FormInterceptorInterface
        val sent = Uri.parse(shadowOf(page).lastLoadedUrl).getQueryParameter("state")
        val token = "h." + Base64.getUrlEncoder().encodeToString("{\"email\":\"newbie@example.com\"}".toByteArray()) + ".s"
        form.processFormData("state=other|code=c1|id_token=$token|")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
        form.processFormData("state=$sent|code=c1|id_token=$token|")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
