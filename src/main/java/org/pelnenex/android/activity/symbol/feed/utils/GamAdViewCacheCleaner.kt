/*
 * Tears down every GAM ad view the cell utility holds: clears its app-event listener, detaches it
 * from its parent and destroys it.
 */
package org.pelnenex.android.activity.symbol.feed.utils

import android.view.ViewGroup
import timber.log.Timber

fun clearGamAdViewCache(self: StreamMessageCellUIUtilityImpl) {
    try {
        self.adManagerAdViews.forEach { (_, adView) ->
            // Remove app-event listeners before destroying
            adView?.let {
                it.setAppEventListener(null)
            }

            // Detach view from parent
            val parent = adView?.parent
            if (parent is ViewGroup) {
                parent.removeView(adView)
            }

            adView?.destroy()
        }
    } catch (e: Exception) {
        // Errors are logged and reported, not rethrown.
        Timber.tag("StreamMessageCellUIUtility").d(e, "Error clearing GAM AdView from cache")
        self.generalUtilsV2.logException(e)
    } finally {
        // Runs even after an exception, so the map is always empty afterwards.
        self.adManagerAdViews.clear()
    }
}
