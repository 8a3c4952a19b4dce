/*
 * Forwards toolbar events to the symbol root fragment through a weak reference, so the listener
 * does not keep it alive; events are dropped when the reference is null or cleared.
 */
package org.pelnenex.android.activity.symbol.root

import java.lang.ref.WeakReference
import org.pelnenex.android.activity.ui.customviews.symbol.SymbolToolbarV2Listener

class SymbolToolbarV2ListenerImpl(
    private val fragmentRef: WeakReference<SymbolRootFragmentV2>?
) : SymbolToolbarV2Listener {

    override fun onPriceAlertClicked(symbolMic: String?) {
        fragmentRef?.get()?.onPriceAlertsClicked(symbolMic)
    }

    override fun onWatchlistToggled(addToWatchlist: Boolean) {
        fragmentRef?.get()?.onWatchlistToggled(addToWatchlist)
    }

    override fun onExtraActionClicked() {
        // The extra action maps to sharing the symbol.
        fragmentRef?.get()?.shareSymbol()
    }
}
