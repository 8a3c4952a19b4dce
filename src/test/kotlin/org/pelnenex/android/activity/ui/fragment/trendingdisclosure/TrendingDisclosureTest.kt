/*
 * Follows one path under Robolectric on a 2000dp-tall screen: sign in, wait for home, tap the home
 * layout's countText to reach Explore, tap its info icon, and check that the dialog's first text
 * is not blank. Tapping the dialog's thirdText5 view must open BROWSER_FRAGMENT at the
 * disclosure_link string and leave the dialog closed.
 */
package org.pelnenex.android.activity.ui.fragment.trendingdisclosure

import android.view.View
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.databinding.FragmentHomeV2Binding
import org.pelnenex.android.activity.ui.fragment.BrowserFragment
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

// A33: the "how trending works" disclosure, from the info icon of Explore's accounts-to-follow section;
// its terms link opens the disclosures page in the in-app browser.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a tall screen lays out the whole Explore list
class TrendingDisclosureTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    @Test
    fun exploresDisclosureExplainsTrendingAndLinksItsTerms() {
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        // Binds the home fragment's existing view through FragmentHomeV2Binding only to reach
        // countText; bind inflates nothing new.
        FragmentHomeV2Binding.bind(fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView()).countText.performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("EXPLORE_FRAGMENT")?.view?.findViewById<View>(R.id.iconImage11)?.isShown == true })
        fragments.findFragmentByTag("EXPLORE_FRAGMENT")!!.requireView().findViewById<View>(R.id.iconImage11).performClick()
        assertTrue(AppStart.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.findViewById<android.widget.TextView>(R.id.firstText6).text.isNotBlank())
        dialog.findViewById<View>(R.id.thirdText5).performClick()
        assertTrue(AppStart.waitUntil {
            (fragments.findFragmentByTag("BROWSER_FRAGMENT") as? BrowserFragment)?.url == activity.getString(R.string.disclosure_link)
        })
        // Checked after the browser fragment has been found with the expected URL, so the tap on
        // the link has been handled by then.
        assertTrue(!dialog.isShowing)
    }
}
