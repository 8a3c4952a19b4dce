/*
 * Returns the ViewModelStore of the owner held in the lazy, resolving that owner first if it is
 * still pending.
 */
package org.pelnenex.android.activity.compose.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

@Suppress("ktlint")
class ComposeFragmentV2LazyStoreSecond(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
