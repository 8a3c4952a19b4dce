/*
 * Picks the CreationExtras used to build a view model: caller-supplied extras first, then the
 * owner's default extras, then an empty set.
 */
package org.pelnenex.android.activity.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class HomeFragmentV2ViewModelsExtras24(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // This line is reached only when no producer is given or the producer returns null, so the
        // owner lazy is resolved only then.
        val owner = ownerLazy.value
        return when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
