package org.pelnenex.android.activity.home

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.allViews
import androidx.recyclerview.widget.ConcatAdapter
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.databinding.HomeCryptoBottomSheetLayoutBinding
import org.pelnenex.android.activity.home.customviews.cryptobottomsheet.CryptoBottomSheetDialog
import org.pelnenex.android.activity.home.watchlistv2.adapter.ExperienceChangeAdapter
import org.pelnenex.android.activity.ui.customviews.onboarding.SegmentedCountrySelector
import org.pelnenex.android.activity.databinding.FragmentHomeV2Binding
import org.pelnenex.android.activity.home.watchlistv2.adapter.WatchlistRecyclerAdapter
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Home, the signed-in start: the user's watchlist with prices (C1), the trending strip with the
// index row (C3), the unread-notifications badge (C7); a swiped row leaves the watchlist (C2).
// Its market card sets the user's home market (C5); its logo's sheet switches to crypto mode (C6).
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1200dp-h2000dp") // a large screen lays out the whole list and the trending strip
class HomeWatchlistTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO) // a process-wide setting: crypto mode's dark stays otherwise
        api.close()
        System.clearProperty("pelnenex.api")
    }

    @Test
    fun homeShowsWatchlistTrendingAndBadgeAndASwipeRemovesASymbol() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        val shown = AppStart.waitUntil {
            AppStart.visibleTexts(activity).containsAll(listOf("AAPL", "Apple Inc.", "BTC.X", "NVDA", "SPDR S&P 500 ETF Trust"))
        }
        assertTrue(AppStart.visibleTexts(activity).toString(), shown)
        assertTrue(AppStart.visibleTexts(activity).toString(), AppStart.visibleTexts(activity).any { it.contains("190.12") })
        val home = FragmentHomeV2Binding.bind(activity.supportFragmentManager.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView())
        assertTrue(AppStart.waitUntil { home.badgeText.isShown })
        assertEquals("2", home.badgeText.text.toString())
        // a swipe on the first row (A to Z: AAPL), as the list's touch helper reports it
        val rows = (home.recyclerView.adapter as ConcatAdapter).adapters.filterIsInstance<WatchlistRecyclerAdapter>().single()
        rows.onItemSwiped(0)
        assertTrue(AppStart.waitUntil { "AAPL" !in api.store.watchlistSymbols(101) })
        assertEquals(listOf("TSLA", "BTC.X"), api.store.watchlistSymbols(101))
        assertEquals(2, rows.itemCount)
    }

    @Test
    fun experienceCardSetsTheHomeMarket() {
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        val home = FragmentHomeV2Binding.bind(activity.supportFragmentManager.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView())
        assertTrue(AppStart.waitUntil { home.recyclerView.allViews.any { it is SegmentedCountrySelector && it.isShown } })
        // the card's left segment: India
        home.recyclerView.allViews.filterIsInstance<SegmentedCountrySelector>().single().findViewById<View>(R.id.left_layout).performClick()
        val user = api.store.findUser("username", "demo")
        assertTrue(user.toString(), AppStart.waitUntil { user.get("home_country").asString == "IN" })
        assertEquals("[\"IN\"]", user.get("search_regions").toString())
        assertTrue(AppStart.waitUntil { (home.recyclerView.adapter as ConcatAdapter).adapters.none { it is ExperienceChangeAdapter } })
        assertEquals(listOf("IN"), STApplication.h().searchRegions)
    }

    @Test
    fun logoSheetSwitchesToCryptoMode() {
        synchronized(api.store) {
            listOf("CORE1-5839-is-cryptotwits-enabled", "growth-1735-is-new-home-page-enabled").forEach { api.store.flags.addProperty(it, true) }
        }
        // A new process has no activities; those of earlier tests in this JVM (Robolectric does not destroy them) stay in
        // AppCompat's list of live activities, and the switch to dark would recreate them all.
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        val activity = AppStart.signedIn() as MainActivity
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        val home = FragmentHomeV2Binding.bind(fragments.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView())
        assertTrue(AppStart.waitUntil { home.toolbarLayout.logoContainer.hasOnClickListeners() }) // set once the flag is read
        home.toolbarLayout.logoContainer.performClick()
        assertTrue(AppStart.waitUntil { fragments.findFragmentByTag("cryptoBottomSheetDialog")?.view != null })
        val sheet = fragments.findFragmentByTag("cryptoBottomSheetDialog") as CryptoBottomSheetDialog
        HomeCryptoBottomSheetLayoutBinding.bind(sheet.requireView()).rowTwo.performClick() // Cryptotwits
        val prefs = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        assertTrue(AppStart.waitUntil { prefs.getInt("ui_mode", 0) == 2 })
        assertEquals(0, prefs.getInt("last_pelnenex_ui_mode", -1)) // the standard mode to go back to
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
