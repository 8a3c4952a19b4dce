/*
 * Supplies the CreationExtras for a ViewModel lookup. A producer given at construction wins;
 * otherwise the extras come from the lazily resolved owner, or are empty when that owner has no
 * default factory.
 */
package org.pelnenex.android.activity.ui.fragment.Discover

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null producer returns at once, so ownerLazy is never read on that path.
        extrasProducer?.let { producer -> return producer() }
        var owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
