/*
 * Acts on the choice made in an article's share tray. Index 0 opens the compose screen prefilled
 * with the article link, and index 1 copies the link and shows a snackbar. Any other value, null
 * included, logs an analytics event and opens the system share chooser. Every path ends by
 * dismissing the tray. The companion helper starts the chooser activity after writing a log line.
 */
package org.pelnenex.android.activity.ui.fragment.Discover

import android.content.Context
import android.content.Intent
import com.safedk.android.utils.Logger
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.analytics.Analytics
import org.pelnenex.android.activity.compose.analytics.ComposeAnalyticsLocation
import org.pelnenex.android.activity.model.news.StockArticle
import org.pelnenex.android.activity.ui.customviews.bottomtraydialog.BottomTrayDialog
import org.pelnenex.android.activity.ui.fragment.Compose.ComposeFragment
import org.pelnenex.android.activity.util.CustomSnackBar
import org.pelnenex.android.activity.util.copyToClipboard

internal class ShareNewsActionListener(
    private val item: StockArticle,
    private val fragment: DiscoverFragment,
    private val dialog: BottomTrayDialog,
) : (Int?) -> Unit {
    override fun invoke(separator: Int?) {
        if (separator != null && separator == 0) {
            val posterFragment = ComposeFragment()
            posterFragment.setComposeLocation(ComposeAnalyticsLocation.DISCOVER_PAGE)
            // Only the first listed symbol is used; a null symbol list leaves just the URL in the
            // message.
            val symbolName = item.symbols?.get(0)
            val posterType = 10
            // The first $ is a literal dollar sign before the template. For symbol XYZ and URL u,
            // the message is "$XYZ u " with a trailing space.
            val message = if (symbolName != null) "$$symbolName ${item.url} " else "${item.url} "
            // The message is set on the new fragment, which then replaces this one through the
            // host activity; the cast requires that host to be MainActivity.
            posterFragment.setExternalArguments(posterType, message)
            (fragment.activity as MainActivity).replaceFragment(
                posterFragment,
                fragment,
                true,
                true,
                "COMPOSE FRAGMENT"
            )
        } else if (separator != null && separator == 1) {
            // Copying needs the tray's context. Without one nothing is copied, yet the snackbar
            // below is still shown.
            dialog.context?.let { context ->
                item.url?.copyToClipboard(
                    context,
                    "NewsUrl"
                )
            }
            // The snackbar attaches to the fragment's view, so it is skipped when the view is
            // gone.
            fragment.view?.let {
                CustomSnackBar.createSnackBar(
                    it,
                    R.string.link_copied,
                    R.drawable.ic_blue_check,
                    R.drawable.ic_chart_close
                ).show()
            }
        } else {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                item.url
            )
            shareIntent.type = "text/plain"
            // The flag is set on the inner share intent, not on the chooser intent built below.
            shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // For the analytics payload, a missing symbol becomes an empty string, while the title
            // may stay null because the map allows null values.
            val data: MutableMap<String, String?> = HashMap()
            data["Context"] = "Article Detail"
            data["Symbol"] = item.symbols?.get(0) ?: ""
            data["News Article ID"] = item.id.toString()
            data["News Article Text"] = item.title
            Analytics.trackEvent(
                "News Event Share",
                data
            )
            // Without a tray context the chooser is not started, although the analytics event has
            // already been sent.
            dialog.context?.let {
                startActivityTracked(it, Intent.createChooser(
                    shareIntent,
                    dialog.context?.getString(
                        R.string.share_via
                    )
                ))
            }
        }
        dialog.dismiss()
    }

    companion object {
        // Logs the call and skips a missing intent
        @JvmStatic
        fun startActivityTracked(context: Context, intent: Intent?) {
            // The line is logged before the null check, so it appears even when no activity is
            // started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
