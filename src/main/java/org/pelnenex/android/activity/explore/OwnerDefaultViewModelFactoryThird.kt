/*
 * Gives back a ViewModelProvider.Factory. It prefers the owner's default factory and falls back to
 * the fragment's when the owner lacks one.
 */
package org.pelnenex.android.activity.explore

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerDefaultViewModelFactoryThird  constructor(
    private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Accessing owner.value forces the Lazy on each call; the cast decides which of the two
        // factories is returned.
        val factory = owner.value as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelProviderFactory ?:
        fragment.defaultViewModelProviderFactory
    }

}
