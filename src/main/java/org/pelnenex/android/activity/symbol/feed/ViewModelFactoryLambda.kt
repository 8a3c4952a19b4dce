/*
 * Builds the ViewModelProvider.Factory for a view model whose store owner is supplied lazily.
 */
package org.pelnenex.android.activity.symbol.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelFactoryLambda(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner producer runs on the first read of this Lazy and not when the object is built.
        // Any owner that does not implement HasDefaultViewModelProviderFactory gets the fragment's
        // factory.
        val owner = ownerLazy.value
        // Falls back to the fragment's factory when the owner provides none
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
