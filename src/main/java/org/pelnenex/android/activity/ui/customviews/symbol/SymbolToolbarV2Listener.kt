/*
 * Callbacks that SymbolToolbarV2 fires from clicks on its price alert, watch and share buttons.
 */
package org.pelnenex.android.activity.ui.customviews.symbol

interface SymbolToolbarV2Listener {
    fun onPriceAlertClicked(symbolMic: String?)
    fun onWatchlistToggled(addToWatchlist: Boolean)
    fun onExtraActionClicked()
}
