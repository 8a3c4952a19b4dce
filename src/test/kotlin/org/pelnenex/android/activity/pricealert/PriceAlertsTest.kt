package org.pelnenex.android.activity.pricealert

import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.symbol.root.SymbolRootFragmentV2
import org.pelnenex.standin.ApiStandIn
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// A symbol's price alerts (F13-F16): the symbol page's bell shows the count of the user's alerts on
// the symbol and opens PriceAlertsActivity; its manage tab lists them, a new alert made on the
// create tab reaches the alert service and is then listed on the manage tab, where deleting the
// other one (confirmed) leaves it alone; the history tab shows the triggered ones and when.
@RunWith(RobolectricTestRunner::class)
class PriceAlertsTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    @Test
    fun bellOpensAlertsThatCreateListAndShowHistory() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.goToSymbol("AAPL")
        val page = { activity.supportFragmentManager.fragments.filterIsInstance<SymbolRootFragmentV2>().firstOrNull()?.view }
        assertTrue(AppStart.waitUntil { page()?.findViewById<TextView>(R.id.priceAlertBadge)?.isShown == true })
        assertEquals("1", page()!!.findViewById<TextView>(R.id.priceAlertBadge).text.toString())
        page()!!.findViewById<android.view.View>(R.id.priceAlertBtn).performClick()
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        val alerts = Robolectric.buildActivity(PriceAlertsActivity::class.java, intent).setup().get()
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(alerts).any { "(1)" in it } })

        // create: Price, Is Above, a typed value, by email
        val form = { alerts.findViewById<android.view.View>(R.id.saveAlertButton)?.rootView }
        assertTrue(AppStart.waitUntil { alerts.findViewById<android.view.View>(R.id.saveAlertButton) != null })
        alerts.findViewById<AutoCompleteTextView>(R.id.secondDropdown).setText("Price", false)
        alerts.findViewById<AutoCompleteTextView>(R.id.firstDropdown).setText("Is Above", false)
        alerts.findViewById<AutoCompleteTextView>(R.id.thirdDropdown).setText("Other (Enter Value)", false)
        alerts.findViewById<EditText>(R.id.otherValueEditText).setText("200")
        alerts.findViewById<CompoundButton>(R.id.firstSwitch).isChecked = true
        AppStart.waitUntil { form() != null && alerts.findViewById<android.view.View>(R.id.saveAlertButton).isEnabled }
        alerts.findViewById<android.view.View>(R.id.saveAlertButton).performClick()
        assertTrue(AppStart.waitUntil { synchronized(api.store) { api.store.priceAlerts.size == 2 } })
        val created = synchronized(api.store) { api.store.priceAlerts.last().get("_id").asString }
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(alerts).any { "(2)" in it } })

        // manage: the new alert is listed beside the seeded one
        alerts.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(alerts).let { t -> t.any { "200.00" in it } && t.any { "195.00" in it } } })

        // delete the seeded alert from the manage list, confirming in its dialog: only the new one is left
        val list = alerts.findViewById<android.view.ViewGroup>(R.id.alert_recycler_view)
        val seeded = (0 until list.childCount).map { list.getChildAt(it) }.first { row -> AppStart.visibleTexts(row).any { "195.00" in it } }
        val delete = seeded.findViewById<android.view.View>(R.id.image_view)
        assertTrue(delete.isShown && delete.width > 0 && delete.height > 0) // a tap target the user can hit
        delete.performClick()
        val confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppStart.waitUntil { synchronized(api.store) { api.store.priceAlerts.map { it.get("_id").asString } == listOf(created) } })
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(alerts).any { "(1)" in it } })

        // history
        alerts.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(alerts).any { "185.00" in it } })
        assertTrue(AppStart.visibleTexts(alerts).toString(), AppStart.visibleTexts(alerts).any { "12/02/26 03:31 PM" in it }) // when it triggered
    }

    // F14: the create tab's "Terms and rules" opens the terms screen over the form; back returns to the form.
    @Test
    fun termsAndRulesOpenFromTheCreateTab() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.goToSymbol("AAPL")
        val page = { activity.supportFragmentManager.fragments.filterIsInstance<SymbolRootFragmentV2>().firstOrNull()?.view }
        assertTrue(AppStart.waitUntil { page()?.findViewById<TextView>(R.id.priceAlertBadge)?.isShown == true })
        page()!!.findViewById<android.view.View>(R.id.priceAlertBtn).performClick()
        val alerts = Robolectric.buildActivity(PriceAlertsActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
        val terms = { alerts.findViewById<android.view.View>(R.id.stepView) }
        assertTrue(AppStart.waitUntil { terms()?.isShown == true })
        terms().performClick()
        assertTrue(AppStart.waitUntil { alerts.supportFragmentManager.findFragmentByTag("TERMS_RULES_FRAGMENT")?.view?.isShown == true })
        alerts.onBackPressedDispatcher.onBackPressed()  // back leaves the terms for the form
        assertTrue(AppStart.waitUntil {
            alerts.supportFragmentManager.findFragmentByTag("TERMS_RULES_FRAGMENT") == null && alerts.findViewById<android.view.View>(R.id.saveAlertButton).isShown
        })
    }

    // F14 as the user makes it: the signal and condition dropdowns offer the alert settings' choices, a picked
    // condition asks for a typed value, and with the email switch on Save enables and sends the alert.
    @Test
    fun alertIsMadeFromTheDropdownChoices() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.goToSymbol("AAPL")
        val page = { activity.supportFragmentManager.fragments.filterIsInstance<SymbolRootFragmentV2>().firstOrNull()?.view }
        assertTrue(AppStart.waitUntil { page()?.findViewById<TextView>(R.id.priceAlertBadge)?.isShown == true })
        page()!!.findViewById<android.view.View>(R.id.priceAlertBtn).performClick()
        val alerts = Robolectric.buildActivity(PriceAlertsActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
        val save = { alerts.findViewById<android.view.View>(R.id.saveAlertButton) }
        assertTrue(AppStart.waitUntil { save()?.isShown == true })
        fun pick(dropdown: Int, choice: String) {
            val field = alerts.findViewById<AutoCompleteTextView>(dropdown)
            assertTrue(AppStart.waitUntil { field.isShown && (field.adapter?.count ?: 0) > 0 })
            field.showDropDown()
            val list = shadowOf(RuntimeEnvironment.getApplication()).latestListPopupWindow.listView!!
            val at = (0 until list.adapter.count).first { list.adapter.getItem(it) == choice }
            list.performItemClick(list.getChildAt(at), at, list.adapter.getItemId(at))
        }
        pick(R.id.secondDropdown, "Price")
        pick(R.id.firstDropdown, "Is Below")
        val value = alerts.findViewById<EditText>(R.id.otherValueEditText)
        assertTrue(AppStart.waitUntil { value.isShown })
        value.setText("150")
        alerts.findViewById<CompoundButton>(R.id.firstSwitch).performClick()
        assertTrue(AppStart.waitUntil { save().isEnabled })
        save().performClick()
        assertTrue(AppStart.waitUntil { synchronized(api.store) { api.store.priceAlerts.size == 2 } })
        val trigger = synchronized(api.store) { api.store.priceAlerts.last() }.getAsJsonArray("triggers")[0].asJsonObject
        assertEquals("IS_BELOW", trigger.get("operator").asString)
        assertEquals(150.0, trigger.getAsJsonObject("options").get("threshold").asDouble, 0.0)
        assertTrue(synchronized(api.store) { api.store.priceAlerts.last() }.get("isEmailActive").asBoolean)
    }
}
