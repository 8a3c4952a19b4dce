/*
 * Single no-argument callback signalling that removing ads was requested.
 */
package org.pelnenex.android.activity.symbol.feed.listeners

interface RemoveAdsListener {
    fun onRemoveAdsRequested()
}
