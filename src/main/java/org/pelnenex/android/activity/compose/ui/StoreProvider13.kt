/*
 * Returns the view-model store of a lazily resolved owner; the first call is what resolves that
 * owner.
 */
package org.pelnenex.android.activity.compose.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class StoreProvider13(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
