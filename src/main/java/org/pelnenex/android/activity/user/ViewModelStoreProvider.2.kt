package org.pelnenex.android.activity.user

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // The lazy owner is resolved only when a store is first requested.
        return owner.value.viewModelStore
    }
}
