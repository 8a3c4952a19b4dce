package org.pelnenex.android.activity.symbol.root

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view model store of the lazily resolved owner.
 */
class SymbolRootStoreFromLazyFirst(private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    /**
     * The owner is resolved only when the store is first requested, not when this supplier is
     * built.
     */
    override fun invoke(): ViewModelStore {
        return lazy.value.viewModelStore
    }
}
