package org.pelnenex.android.activity.settings.displaysettings

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.allViews
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner

// A20: Menu -> Settings -> Display: the logos toggle is stored and a theme row applies its theme (A21: through
// ThemeManager, which also applies the stored theme at the start).
@RunWith(RobolectricTestRunner::class)
class DisplaySettingsTest {
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    // A night-mode change reaches every activity AppCompat still holds, and under Robolectric those include
    // the ones earlier tests left behind (recreating them with another test's state), so each test here
    // starts and ends with none held and no mode set.
    @Before
    @After
    fun forgetActivities() {
        val held = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        (held.get(null) as MutableCollection<*>).clear()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }

    @After
    fun stop() {
        api.close()
        System.clearProperty("pelnenex.api")
    }

    private fun prefs() = ApplicationProvider.getApplicationContext<android.app.Application>()
        .getSharedPreferences("prefs", android.content.Context.MODE_PRIVATE)

    private fun tap(root: View, text: String): Boolean {
        if (root is TextView && root.isShown && root.text.toString() == text) {
            var v: View? = root
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            return v?.performClick() ?: false
        }
        return root is ViewGroup && (0 until root.childCount).any { tap(root.getChildAt(it), text) }
    }

    @Test
    fun displaySettingsStoreTheLogosToggleAndSwitchTheTheme() {
        val activity = AppStart.signedIn() as MainActivity
        val root = activity.window.decorView
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.supportFragmentManager.findFragmentByTag("WATCHLIST HOME FRAGMENT")!!.requireView()
            .findViewById<View>(R.id.menuButton).performClick()
        assertTrue(AppStart.waitUntil { tap(root, "Settings") })
        assertTrue(AppStart.waitUntil { tap(root, "Display") })
        assertTrue(AppStart.waitUntil { root.findViewById<ViewGroup>(R.id.toggleView1)?.findViewById<CompoundButton>(R.id.toggleSwitch)?.let { it.isShown && it.isChecked } == true })
        root.findViewById<ViewGroup>(R.id.toggleView1).findViewById<CompoundButton>(R.id.toggleSwitch).performClick()
        assertTrue(AppStart.waitUntil { !prefs().getBoolean("show_logos_in_posts", true) })
        val dark = "Dark"  // the list's second row: theme mode 1, shown dark (the first row, mode 0, reads "Light")
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).contains("Light") })
        assertTrue(AppStart.waitUntil { AppStart.visibleTexts(activity).contains(dark) })
        assertTrue(tap(root, dark))
        assertTrue(AppStart.waitUntil { prefs().getInt("ui_mode", 0) == 1 })
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The recreated screen the user now sees ticks "Dark".
        assertTrue(AppStart.waitUntil {
            ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).any { a ->
                val list = a.findViewById<ViewGroup>(R.id.settingsList)
                list != null && list.isShown && (0 until list.childCount).map { list.getChildAt(it) }.any {
                    it.findViewById<TextView>(R.id.radioButtonTitleTv).text.toString() == dark &&
                        it.findViewById<CompoundButton>(R.id.radioButton).isChecked
                }
            }
        })
        // Its toolbar title reads on the dark screen behind it, as the rows do.
        val shown = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).first { it.findViewById<View>(R.id.settingsList)?.isShown == true }
        val title = shown.findViewById<ViewGroup>(R.id.sa_toolbar_child).allViews.filterIsInstance<TextView>().first { it.text.toString() == "Display settings" }
        val behind = android.util.TypedValue().also { shown.theme.resolveAttribute(android.R.attr.colorBackground, it, true) }.data
        val contrast = androidx.core.graphics.ColorUtils.calculateContrast(title.currentTextColor, behind)
        assertTrue("title %08X on %08X".format(title.currentTextColor, behind), contrast >= 4.5)
    }

    @Test
    fun aStoredDarkThemeIsAppliedAtTheStart() {
        prefs().edit().putInt("ui_mode", 1).commit()
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
