package org.pelnenex.android.activity.streams.community

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provider for the ViewModelStoreOwner used by fragment-scoped ViewModels.
 *
 * Returns the owner produced by the wrapped producer.
 */
class StoreOwnerProvider(
    private val producer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    /**
     * Calls the producer anew on every invoke, and nothing is cached here.
     */
    override fun invoke(): ViewModelStoreOwner = producer()
}
