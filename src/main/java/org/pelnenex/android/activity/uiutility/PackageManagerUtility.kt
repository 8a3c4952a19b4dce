package org.pelnenex.android.activity.uiutility

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Utility for handling package manager operations, specifically
 * for opening URLs in the best available browser.
 */
interface PackageManagerUtility {

    /**
     * Resolves the most appropriate browser intent for the given URI.
     * First attempts to use Chrome, then Firefox or other installed browsers,
     * and finally falls back to the default browser.
     *
     * @param uri the URI to be opened in a browser
     * @param packageManager the application's package manager
     * @return an Intent configured to open the URL in a browser
     */
    fun findBestBrowserIntent(
        uri: Uri,
        packageManager: PackageManager
    ): Intent?

    /**
     * Creates a view intent for the given URI if any installed activity can handle it.
     *
     * @param uri the URI to be opened
     * @param packageManager the application's package manager
     * @return the view intent, or null if no activity can resolve it
     */
    fun resolveViewIntent(
        uri: Uri,
        packageManager: PackageManager
    ): Intent?
}
