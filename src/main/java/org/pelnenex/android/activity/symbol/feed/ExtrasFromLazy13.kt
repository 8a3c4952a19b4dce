/*
 * Supplies CreationExtras, taking them from the explicit producer when one is given, and otherwise
 * from the lazily resolved owner's defaults.
 */
package org.pelnenex.android.activity.symbol.feed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ExtrasFromLazy13(private val extrasProducer: (() -> CreationExtras)?, private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    /**
     * The producer returns non-null extras, so the owner lazy is resolved only when no producer
     * was passed in.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerLazy.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory)
            // An owner without a default factory contributes no extras, so CreationExtras.Empty is
            // used.
            owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
