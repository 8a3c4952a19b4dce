package org.pelnenex.android.activity.symbol.feed.listeners

/**
 * Listener for Helix Ad interactions in the symbol feed.
 */
interface SymbolHelixAdListener {
    
    /**
     * Called when a Helix Ad is clicked.
     *
     * @param adUrl The URL to navigate to when the ad is clicked.
     */
    fun onHelixAdClicked(adUrl: String)
}
