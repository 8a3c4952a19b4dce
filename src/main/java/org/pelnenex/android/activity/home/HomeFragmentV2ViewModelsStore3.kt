/*
 * Reads viewModelStore from the owner on each call, with the owner itself resolved through the
 * lazy.
 */
package org.pelnenex.android.activity.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class HomeFragmentV2ViewModelsStore3(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
