/*
 * Tears down every MAX ad view the cell utility holds: detaches it from its parent, drops its
 * listener and destroys it.
 */
package org.pelnenex.android.activity.symbol.feed.utils

import android.view.ViewGroup
import timber.log.Timber

fun clearMaxAdViewCache(self: StreamMessageCellUIUtilityImpl) {
    try {
        // Null entries are passed over by the safe calls.
        self.maxAdViews.forEach { (_, adView) ->
            val adViewParent = adView?.parent
            if (adViewParent is ViewGroup) {
                adViewParent.removeView(adView)
            }
            adView?.setListener(null)
            adView?.destroy()
        }
    } catch (e: Exception) {
        Timber.tag("StreamMessageCellUIUtility").d(e, "Error clearing MaxAdView from cache")
        self.generalUtilsV2.logException(e)
    } finally {
        // Cleared in finally, so the map ends empty even after a failure.
        self.maxAdViews.clear()
    }
}
