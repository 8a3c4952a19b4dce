/*
 * Selects the ViewModelProvider.Factory from the lazily obtained owner, or from the fragment when
 * the owner offers no default factory.
 */
package org.pelnenex.android.activity.explore

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerDefaultViewModelFactorySecond  constructor(
    private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // The as? cast gives null rather than throwing, which leads to the fragment's
        // defaultViewModelProviderFactory.
        val factory = owner.value as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelProviderFactory ?:
        fragment.defaultViewModelProviderFactory
    }

}
