package org.pelnenex.android.activity.symbol.root

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras from the producer, falling back to the owner's defaults
 * or to empty extras.
 */
class SymbolRootExtrasSecond(
    private val producer: (() -> CreationExtras)?,
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * A non-null producer result wins, and then the owner is never resolved.
     */
    override fun invoke(): CreationExtras {
        val extras = producer?.invoke()
        if (extras != null) return extras
        // Reached only when the producer is absent or returns null.
        val owner = lazy.value
        // Owners without default factory support fall back to empty extras.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
