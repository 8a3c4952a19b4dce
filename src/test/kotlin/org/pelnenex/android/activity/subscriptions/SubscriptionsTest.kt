package org.pelnenex.android.activity.subscriptions

import com.google.gson.JsonParser
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner

// The subscription screens: the paywall (F4, MainActivity.openMarketingPage as its deep link does)
// with no billing offers plans to no one; the details page (F6, openPlusDetails) shows the plan
// the server holds for the signed-in user.
@RunWith(RobolectricTestRunner::class)
class SubscriptionsTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    private fun home(): MainActivity {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        return activity
    }

    @Test
    fun detailsShowThePlanTheServerHolds() {
        synchronized(api.store) {
            api.store.findUser("username", "demo").add("premium_data", JsonParser.parseString(
                """{"active": true, "status": "active", "plan_tier": "Edge Monthly", "plan_source": "google_pay",
                   "billing_period_unit": "month", "billing_currency": "USD", "billing_amount": 1299}"""))
        }
        val activity = home()
        activity.openPlusDetails()
        assertTrue(AppStart.waitUntil {
            AppStart.visibleTexts(activity).let { "Edge Monthly" in it && it.any { t -> "12.99" in t } }
        })
    }

    // A76: on a device whose locale writes decimals with a comma, the details page shows the same price
    @Test
    fun detailsShowThePriceInACommaLocale() {
        val locale = java.util.Locale.getDefault()
        java.util.Locale.setDefault(java.util.Locale.GERMANY)
        try {
            synchronized(api.store) {
                api.store.findUser("username", "demo").add("premium_data", JsonParser.parseString(
                    """{"active": true, "status": "active", "plan_tier": "Edge Monthly", "plan_source": "google_pay",
                       "billing_period_unit": "month", "billing_currency": "USD", "billing_amount": 1299}"""))
            }
            val activity = home()
            activity.openPlusDetails()
            assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).any { "12,99" in it } })
        } finally {
            java.util.Locale.setDefault(locale)
        }
    }

    @Test
    fun paywallWithoutBillingOffersNoPlan() {
        val activity = home()
        activity.openMarketingPage()
        // the purchases backend offers nothing: the page shows its no-plans card (dated today), no plan to buy
        val today = java.text.SimpleDateFormat("MM/dd/yy").format(java.util.Date())
        assertTrue(AppStart.waitUntil { today in AppStart.visibleTexts(activity) })
        val page = activity.supportFragmentManager.findFragmentByTag("MARKETING_PAGE_FRAGMENT")!!.requireView()
        assertTrue(!page.findViewById<android.view.View>(org.pelnenex.android.activity.R.id.recyclerView9).isShown)
    }
}
