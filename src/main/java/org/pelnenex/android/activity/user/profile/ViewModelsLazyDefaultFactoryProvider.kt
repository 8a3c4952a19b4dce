/*
 * Chooses the ViewModelProvider.Factory for a lazily resolved owner, using the owner's own default
 * factory when it offers one and the fragment's otherwise.
 */
package org.pelnenex.android.activity.user.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelsLazyDefaultFactoryProvider(
    private val fragment: Fragment,
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Forces the Lazy, so the owner must be creatable by the time the factory is requested.
        val owner = lazy.value

        if (owner is HasDefaultViewModelProviderFactory) {
            return owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        }

        // A plain ViewModelStoreOwner has no default factory, so the fragment's factory is used.
        return fragment.defaultViewModelProviderFactory
    }
}
