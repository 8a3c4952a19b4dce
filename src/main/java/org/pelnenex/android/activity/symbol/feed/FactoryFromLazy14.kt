/*
 * Supplies a ViewModel factory: the lazily resolved owner's default factory when it has one, and
 * otherwise the fragment's own default factory.
 */
package org.pelnenex.android.activity.symbol.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class FactoryFromLazy14(
        private val fragment: Fragment,
        private val ownerLazy: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            // Reading the value initializes the owner lazy on first use, so the owner producer
            // runs at most once.
            val owner = ownerLazy.value
            // An owner that does not implement HasDefaultViewModelProviderFactory makes the safe
            // cast null, which selects the fragment's factory.
            return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }
