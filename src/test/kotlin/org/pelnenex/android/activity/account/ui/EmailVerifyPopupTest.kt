package org.pelnenex.android.activity.account.ui

import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

// The reminder to verify the email address: "send verification" mails a new link.
@RunWith(RobolectricTestRunner::class)
class EmailVerifyPopupTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    @Test
    fun sendVerificationMailsANewLink() {
        val activity = AppStart.launch("") as MainActivity
        AppStart.signIn(activity, "bob", "bob12345") // bob has not verified his address yet
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        assertEquals("bob", STApplication.getCurrentUser().userName)
        activity.displayEmailVerificationPopup()
        val popup = activity.supportFragmentManager.findFragmentByTag("EmailVerifyPopupFragment") as EmailVerifyPopupFragment
        popup.binding.neutralButton.performClick()
        assertTrue(AppStart.waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.email_verification_toast_success) })
        assertNotNull(api.store.mailedTo(api.store.verifyTokens, "bob"))
        assertTrue(popup.isRemoving || !popup.isAdded)
    }
}
