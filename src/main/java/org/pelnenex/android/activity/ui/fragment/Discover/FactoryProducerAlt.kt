/*
 * Picks a ViewModelProvider.Factory, preferring the store owner's default factory and falling back
 * to the fragment's default one.
 */
package org.pelnenex.android.activity.ui.fragment.Discover

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FactoryProducerAlt(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        (ownerLazy.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?.let { factory ->
                return factory
            }
        return fragment.defaultViewModelProviderFactory
    }
}
