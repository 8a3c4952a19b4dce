/*
 * Forwards earnings carousel adapter clicks to a weakly held handler and does nothing once that
 * handler is collected. The referent must implement EarningsCarouselClickHandler, or the cast
 * throws. The adapter's carousel click maps to the handler's info callback.
 */
package org.pelnenex.android.activity.explore.listeners

import java.lang.ref.WeakReference
import org.pelnenex.android.activity.explore.earningscarousel.adapter.EarningsCarouselAdapterV2

class EarningsCarouselInterfaceCallback(
    private val handlerWeakRef: WeakReference<*>
) : EarningsCarouselAdapterV2.EarningsCarouselAdapterListener {

    override fun onViewAllClicked() {
        (handlerWeakRef.get() as EarningsCarouselClickHandler?)?.onCarouselViewAllClicked()
    }

    override fun onCarouselClicked() {
        (handlerWeakRef.get() as EarningsCarouselClickHandler?)?.onCarouselInfoClicked()
    }

    override fun onSymbolClicked(symbol: String) {
        (handlerWeakRef.get() as EarningsCarouselClickHandler?)?.onSymbolClicked(symbol)
    }
}
