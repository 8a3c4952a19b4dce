/*
 * Picks a ViewModelProvider.Factory for the given owner. Each call resolves the owner Lazy and
 * uses its default factory when it offers one, else the fragment's.
 */
package org.pelnenex.android.activity.explore

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerDefaultViewModelFactoryFifth  constructor(
    private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Owners that are not HasDefaultViewModelProviderFactory cast to null here and fall
        // through to the fragment.
        val factory = owner.value as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelProviderFactory ?:
        fragment.defaultViewModelProviderFactory
    }

}
