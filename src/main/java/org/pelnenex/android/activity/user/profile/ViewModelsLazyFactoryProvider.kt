/*
 * Selects the ViewModelProvider.Factory from a lazily resolved owner, and falls back to the
 * fragment's default factory when the owner lacks one.
 */
package org.pelnenex.android.activity.user.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelsLazyFactoryProvider(
    private val fragment: Fragment,
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Initializes the lazy owner on first use, and subsequent calls read the cached value.
        val owner = lazy.value

        if (owner is HasDefaultViewModelProviderFactory) {
            return owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        }

        // Owners that do not implement HasDefaultViewModelProviderFactory fall back to the
        // fragment.
        return fragment.defaultViewModelProviderFactory
    }
}
