/*
 * Picks the ViewModel factory: the lazily held owner's default factory when the owner provides
 * one, otherwise the given fragment's default factory.
 */
package org.pelnenex.android.activity.compose.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

@Suppress("ktlint")
class ComposeFragmentV2FactorySecond(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Accessing value runs the lazy initializer on first use.
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory ?:
            fragment.defaultViewModelProviderFactory
    }
}
