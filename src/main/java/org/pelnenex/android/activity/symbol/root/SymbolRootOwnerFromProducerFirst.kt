package org.pelnenex.android.activity.symbol.root

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view model store owner returned by the producer.
 */
class SymbolRootOwnerFromProducerFirst(
    private val producer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * The producer runs on every call and nothing is cached here.
     */
    override fun invoke(): ViewModelStoreOwner {
        return producer()
    }
}
