package org.pelnenex.android.activity.symbol.feed.listeners

import org.pelnenex.android.activity.tradepartnership.model.TradePartnershipType

/**
 * Listener for when a user makes an interaction with the symbol details cell
 * through the UI.
 */
interface SymbolDetailsCellListener {

    fun onSymbolUrlClicked(symbol: String, url: String)
    /**
     * Along with the symbol and partnership type, the caller passes an html string.
     */
    fun onTradePartnershipClicked(symbol: String, tradePartnershipType: TradePartnershipType, html: String)

}
