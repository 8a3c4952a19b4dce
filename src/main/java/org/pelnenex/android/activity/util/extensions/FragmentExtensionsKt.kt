/*
 * Fragment helpers that open in-app viewer screens through the hosting MainActivity, or launch the
 * system notification settings for this app.
 */
package org.pelnenex.android.activity.util.extensions

import android.content.Intent
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.articleviewer.ArticleViewerFragment
import org.pelnenex.android.activity.articleviewer.domain.ArticleData
import org.pelnenex.android.activity.ui.fragment.BrowserFragment

fun Fragment.openArticleViewer(articleData: ArticleData) {
    val activity: FragmentActivity? = activity
    // A detached fragment has no activity, so the call silently does nothing.
    if (activity != null) {
        // The host is cast to MainActivity, which throws for any other activity.
        val fragment: ArticleViewerFragment = ArticleViewerFragment.newInstance(articleData)
        (activity as MainActivity).showFragment(
            fragment, this,
            true, true,
            "ARTICLE_VIEWER_FRAGMENT"
        )
    }
}

fun Fragment.openBrowser(url: String, title: String? = null) {
    val activity: FragmentActivity? = activity
    if (activity != null) {
        val fragment: BrowserFragment = BrowserFragment()
        // setUrlAndTitle is used when a title is given. setUrl is passed to orElseCompute for the
        // other case.
        title?.let {
            fragment.setUrlAndTitle(url, it)
        }.orElseCompute {
            fragment.setUrl(url)
        }
        (activity as MainActivity).showFragment(
            fragment, this,
            true, true,
            "BROWSER_FRAGMENT"
        )
    }
}

fun Fragment.openNotificationSettings(settingsLauncher: ActivityResultLauncher<Intent>) {
    val appSystemNotificationSettingsIntent: Intent = Intent(
        Settings.ACTION_APP_NOTIFICATION_SETTINGS
    )
        .apply {
            // context is null when the fragment is detached, which leaves the package extra null.
            // Results come back through the caller's launcher.
            putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
        }
    settingsLauncher.launch(appSystemNotificationSettingsIntent)
}
