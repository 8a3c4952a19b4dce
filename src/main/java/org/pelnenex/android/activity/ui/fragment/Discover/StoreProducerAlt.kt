/*
 * Hands back the owner's ViewModelStore, reading ownerLazy.value on every call, which initializes
 * the owner the first time.
 */
package org.pelnenex.android.activity.ui.fragment.Discover

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProducerAlt(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore;
    }
}
