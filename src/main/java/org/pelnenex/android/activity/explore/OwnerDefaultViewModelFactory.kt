/*
 * Chooses the ViewModelProvider.Factory for a lazily resolved store owner. Every call forces the
 * owner Lazy before deciding which source supplies the factory.
 */
package org.pelnenex.android.activity.explore

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner's default ViewModel factory, falling back to the fragment's own.
 */
class OwnerDefaultViewModelFactory  constructor(
    private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // The safe cast yields null for owners not implementing
        // HasDefaultViewModelProviderFactory, which routes the call to the fragment's factory.
        val factory = owner.value as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelProviderFactory ?:
        fragment.defaultViewModelProviderFactory
    }

}
