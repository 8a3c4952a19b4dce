package org.pelnenex.android.activity.streams.community

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provider for the ViewModel factory lambda used by fragment-scoped ViewModels.
 *
 * Returns the default factory of the lazy owner when it is a
 * HasDefaultViewModelProviderFactory, otherwise the fragment's default factory.
 */
class FactoryProvider(
    private val fragment: Fragment,
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * Falls back to this fragment's factory, not an activity's, when the owner has no default
     * factory. Reading lazy.value initialises the owner if needed.
     */
    override fun invoke(): ViewModelProvider.Factory =
        lazy.value
            .let { it as? HasDefaultViewModelProviderFactory }
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
