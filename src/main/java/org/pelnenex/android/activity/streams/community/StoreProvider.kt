package org.pelnenex.android.activity.streams.community

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provider for the ViewModelStore lambda used by fragment-scoped ViewModels.
 *
 * This unwraps the lazy owner to get its ViewModelStore.
 */
class StoreProvider(
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    /**
     * Reading lazy.value initialises the owner on first call, and later calls reuse it.
     */
    override fun invoke(): ViewModelStore = (lazy.value).viewModelStore
}
