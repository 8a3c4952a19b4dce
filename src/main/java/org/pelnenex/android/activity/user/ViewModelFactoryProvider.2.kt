package org.pelnenex.android.activity.user

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Only owners that implement HasDefaultViewModelProviderFactory supply a factory here.
        val ownerFactory = owner.value.let {
            it as? HasDefaultViewModelProviderFactory
        }?.defaultViewModelProviderFactory
        // Other owners fall back to the fragment's own default factory.
        return ownerFactory ?: fragment.defaultViewModelProviderFactory
    }
}
