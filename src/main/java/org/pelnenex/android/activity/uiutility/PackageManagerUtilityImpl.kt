package org.pelnenex.android.activity.uiutility

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import org.pelnenex.android.activity.util.extensions.orElseCompute
import timber.log.Timber

/**
 * Implementation of [PackageManagerUtility] for handling browser-related intent operations.
 * Provides methods to find and use the best available browser for opening URLs,
 * with preference for Chrome, then other browsers, and finally the system default.
 */
internal class PackageManagerUtilityImpl : PackageManagerUtility {

    /**
     * Checks if a specific package is installed on the device.
     *
     * @param packageName The package name to check
     * @param packageManager The PackageManager instance
     * @return true if the package is installed, false otherwise
     */
    private fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            // From Tiramisu on, getPackageInfo takes PackageInfoFlags instead of an int. Flags of
            // 0 only test presence.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                packageManager.getPackageInfo(packageName, 0)
            }
            true
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.tag("PackageManagerUtility").e(e)
            false
        }
    }

    /**
     * Creates an Intent specifically for Chrome browser.
     *
     * @param uri The URI to open
     * @param packageManager The PackageManager instance
     * @return Intent for Chrome or null if Chrome is not installed or not resolvable
     */
    private fun createChromeIntent(uri: Uri, packageManager: PackageManager): Intent? {
        return try {
            // Both the install check and resolveActivity must pass. An installed Chrome with no
            // activity for this URI gives null.
            if (isPackageInstalled("com.android.chrome", packageManager)) {
                Intent(Intent.ACTION_VIEW, uri).setPackage("com.android.chrome").apply {
                    // NEW_TASK lets the caller start the intent from a non-Activity context.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }.takeIf { it.resolveActivity(packageManager) != null }
            } else {
                null
            }
        } catch (e: Exception) {
            Timber.tag("PackageManagerUtility").d(e, "Failed to open in Chrome")
            null
        }
    }

    /**
     * Tries alternative browsers from a list of preferred browsers.
     *
     * @param uri The URI to open
     * @param packageManager The PackageManager instance
     * @return Intent for the first available browser or null if none are available
     */
    private fun createOtherBrowserIntent(uri: Uri, packageManager: PackageManager): Intent? {
        // List order is preference order: the first installed package that resolves the URI wins.
        for (packageName in browserPackages) {
            try {
                if (isPackageInstalled(packageName, packageManager)) {
                    val intent = Intent(Intent.ACTION_VIEW, uri).setPackage(packageName).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    if (intent.resolveActivity(packageManager) != null) {
                        return intent
                    }
                }
            } catch (e: Exception) {
                Timber.tag("PackageManagerUtility").d(e, "Failed to open in $packageName")
            }
        }
        return null
    }

    override fun resolveViewIntent(uri: Uri, packageManager: PackageManager): Intent? {
        return Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.takeIf { it.resolveActivity(packageManager) != null }
    }

    /**
     * Order: Chrome, then browserPackages, then an intent with no package. That last intent is not
     * checked with resolveActivity, unlike resolveViewIntent.
     */
    override fun findBestBrowserIntent(uri: Uri, packageManager: PackageManager): Intent? {
        return createChromeIntent(uri, packageManager)
            ?: createOtherBrowserIntent(uri, packageManager).orElseCompute {
                Intent(Intent.ACTION_VIEW, uri).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
    }

    companion object {
        // List of popular browsers to try in order of preference
        private val browserPackages = listOf(
            "org.mozilla.firefox", // Firefox
            "com.microsoft.emmx", // Edge
            "com.opera.browser", // Opera
            "com.opera.mini.native", // Opera Mini
            "com.brave.browser", // Brave
            "com.sec.android.app.sbrowser", // Samsung Internet
            "com.UCMobile.intl", // UC Browser
            "com.android.browser", // Default Android browser
            "com.duckduckgo.mobile.android", // DuckDuckGo
            "org.mozilla.focus", // Firefox Focus
            "com.kiwibrowser.browser" // Kiwi Browser
        )
    }
}
