/*
 * Returns the lazily resolved owner's ViewModelStore, initializing that owner on the first call if
 * it is not yet initialized.
 */
package org.pelnenex.android.activity.symbol.feed

import androidx.lifecycle.ViewModelStoreOwner

internal class StoreFromLazy17(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
        () -> androidx.lifecycle.ViewModelStore {
        override fun invoke() = ownerLazy.value.viewModelStore
    }
