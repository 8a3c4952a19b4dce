/*
 * Returns the ViewModel factory to use for a lazily resolved owner. When the owner exposes a
 * default factory that one is used, otherwise the fragment's.
 */
package org.pelnenex.android.activity.explore

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerDefaultViewModelFactoryFourth  constructor(
    private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading owner.value here resolves the Lazy, so the owner must be obtainable by the time
        // this runs.
        val factory = owner.value as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelProviderFactory ?:
        fragment.defaultViewModelProviderFactory
    }

}
