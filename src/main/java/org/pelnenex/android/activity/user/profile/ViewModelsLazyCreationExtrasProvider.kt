/*
 * Resolves CreationExtras for a view model whose owner comes from a Lazy, trying an explicit
 * producer first, then the owner's defaults, then an empty set.
 */
package org.pelnenex.android.activity.user.profile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ViewModelsLazyCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val lazy: Lazy<ViewModelStoreOwner>,

    ) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.let {
            return it.invoke()
        }

        // Reading value initializes the lazy owner on the first call, and later calls reuse that
        // same instance.
        val owner = lazy.value

        if (owner is HasDefaultViewModelProviderFactory) {
            return owner.defaultViewModelCreationExtras
        }

        // Owners without default-factory support get empty extras instead of failing.
        return CreationExtras.Empty
    }
}
