/*
 * Keeps the app's theme mode as an integer and turns it into AppCompat's default night mode. Two
 * cached fields mirror values stored by ThemeRepository; -1 in either means not yet loaded, and
 * the init block starts filling them on an IO coroutine. setThemeMode and applyTheme persist a
 * change, report it to ThemeManagerAnalytics and then apply it, while getDefaultThemeMode and the
 * checks built on it re-read storage. Entering mode 2 records the outgoing mode so that applyTheme
 * or toggleTheme can return to it later.
 */
package org.pelnenex.android.activity.theme

import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import javax.inject.Inject

class ThemeManagerImpl @Inject constructor(
    private val themeRepository: ThemeRepository,
    private val themeManagerAnalytics: ThemeManagerAnalytics
) : ThemeManager {
    /**
     * -1 marks the cache as unloaded; getThemeMode falls back to the stored value while it stays
     * -1.
     */
    private var themeMode: Int = -1
    /**
     * Holds the mode to restore when leaving mode 2; it stays -1 until the init coroutine,
     * applyTheme or toggleTheme reads it from storage.
     */
    private var lastPelnenexThemeMode: Int = -1

    init {
        // Loading runs in the background, so calls made right after construction may still see -1
        // and take their own read paths.
        getThemeModeAsync()
    }

    // Mode 0 is light; modes 1 and 2 (cryptotwits) are shown in dark mode.
    private fun applyNightMode(mode: Int) {
        // Any other value, such as the -1 sentinel, matches no branch and leaves the current night
        // mode unchanged.
        when (mode) {
            0 -> {
                Timber.tag(TAG).i("Applying Light Mode")
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }

            1,
            2 -> {
                Timber.tag(TAG).i("Applying Dark Mode for $mode")
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }
    }

    private fun getThemeModeAsync() {
        CoroutineScope(Dispatchers.IO).launch {
            themeMode = themeRepository.getThemeMode()
            Timber.tag(TAG).i("Fetched theme mode: $themeMode")
            lastPelnenexThemeMode = themeRepository.getLastPelnenexThemeMode()
            Timber.tag(TAG).i("Fetched last pelnenex theme mode: $lastPelnenexThemeMode")
        }
    }

    override fun getThemeMode(): Int {
        // Covers the window before the init coroutine has finished.
        if (themeMode == -1) {
            themeMode = themeRepository.getThemeModeStored()
        }
        return themeMode
    }

    override fun setThemeMode(mode: Int) {
        // A cache still at -1 matches none of the modes 0 to 2, so the first call for such a mode
        // goes on to persist it.
        if (themeMode == mode) {
            Timber.tag(TAG).i("Current mode is same as selected mode: $mode")
            return
        }

        // Persisting runs on IO and the caller waits for it, so a screen recreated next reads the
        // new mode; then the night mode is applied on the caller's thread.
        runBlocking(Dispatchers.IO) {
            Timber.tag(TAG).i("Current mode: $themeMode And new mode to apply $mode")
            // Switching to cryptotwits: remember the pelnenex mode to return to later
            if (mode == 2) {
                // getThemeMode is read before themeMode is overwritten below, so it returns the
                // outgoing mode. Example: from mode 0, choosing 2 stores 0 here, themeMode becomes
                // 2 and dark mode is applied; a later applyTheme restores 0.
                lastPelnenexThemeMode = getThemeMode()
                themeRepository.setLastPelnenexThemeMode(lastPelnenexThemeMode)
            }
            themeMode = mode
            Timber.tag(TAG).i("Storing theme mode: $mode")
            themeRepository.setThemeMode(mode)
            themeManagerAnalytics.trackDisplayThemeChange(mode)
        }
        applyNightMode(mode)
    }

    override fun getDefaultThemeMode(): Int {
        // Read from storage each time: each injection site holds its own ThemeManagerImpl, so
        // another one's setThemeMode never reaches this cache.
        themeMode = themeRepository.getThemeModeStored()
        return themeMode
    }

    override fun applyTheme() {
        runBlocking(Dispatchers.IO) {
            // Only mode 2 (cryptotwits) has a pelnenex mode to return to.
            if (themeMode != 2) {
                Timber.tag(TAG).i("You are already in pelnenex mode.")
                return@runBlocking
            }

            Timber.tag(TAG).i("Current mode is cryptotwits, fetching last selected pelnenex theme")
            if (lastPelnenexThemeMode == -1) {
                // A value still at -1 means the init coroutine has not loaded it yet.
                lastPelnenexThemeMode = themeRepository.getLastPelnenexThemeMode()
            }
            Timber.tag(TAG).i("Last selected pelnenex theme: $lastPelnenexThemeMode")
            themeMode = lastPelnenexThemeMode
            Timber.tag(TAG).i("Storing theme mode: $lastPelnenexThemeMode")
            themeRepository.setThemeMode(lastPelnenexThemeMode)
            themeManagerAnalytics.trackDisplayThemeChange(lastPelnenexThemeMode)

            // Launched without waiting, so applyTheme can return before the night mode changes.
            CoroutineScope(Dispatchers.Main).launch {
                applyNightMode(lastPelnenexThemeMode)
            }
        }
    }

    override fun isSystemDarkMode(): Boolean {
        // Reads storage on each call and is true only for mode 2, so mode 1 gives false here.
        return getDefaultThemeMode() == 2
    }

    override fun toggleTheme() {
        // Example: a stored 2 with the feature off and a last pelnenex mode of 0 gives light mode
        // now; analytics receives 2, and 0 is stored in the background.
        val themeFromUserPrefs = getDefaultThemeMode()
        Timber.tag(TAG).i("Applying last selected theme: $themeFromUserPrefs")

        var newTheme = themeFromUserPrefs

        // Because && short-circuits, the feature check runs only when the stored mode is 2, and it
        // blocks the caller while it runs on IO.
        if (themeFromUserPrefs == 2 &&
            !runBlocking(Dispatchers.IO) { themeRepository.isCryptotwitsFeatureEnabled() }
        ) {
            Timber.tag(TAG).i("Cryptotwits feature is disabled, applying last selected pelnenex theme")
            lastPelnenexThemeMode = themeRepository.getLastPelnenexThemeMode()
            Timber.tag(TAG).i("Last selected pelnenex theme: $lastPelnenexThemeMode")
            newTheme = lastPelnenexThemeMode
            themeMode = newTheme
        }

        applyNightMode(newTheme)
        CoroutineScope(Dispatchers.IO).launch {
            themeManagerAnalytics.trackDisplayThemeProperty(selectedThemeMode = themeFromUserPrefs)
            // The stored mode is rewritten only when the fallback above changed it.
            if (newTheme != themeFromUserPrefs) {
                Timber.tag(TAG).i("Storing corrected theme mode: $newTheme")
                themeRepository.setThemeMode(newTheme)
            }
        }
    }

    /**
     * Uses the same test as isSystemDarkMode.
     */
    override fun isCryptoMode(): Boolean = getDefaultThemeMode() == 2

    /**
     * Returns the stored mode, not the cached one.
     */
    override fun uiMode(): Int = getDefaultThemeMode()

    companion object {
        private const val TAG = "ThemeManager"
    }
}
