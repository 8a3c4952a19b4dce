/*
 * Resolves view model creation extras through a fallback chain.
 */
package org.pelnenex.android.activity.user

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras?)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val extras = extrasProvider?.invoke()
        // The owner is resolved only when the provider is absent or returns null; an owner without
        // a default factory falls back to empty extras.
        return extras ?: owner.value.let {
            it as? HasDefaultViewModelProviderFactory
        }?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
