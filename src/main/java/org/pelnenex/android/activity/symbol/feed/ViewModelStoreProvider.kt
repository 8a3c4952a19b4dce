/*
 * Returns the ViewModelStore of the lazily resolved owner, which forces that owner to be created
 * on the first call.
 */
package org.pelnenex.android.activity.symbol.feed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return lazy.value.viewModelStore
    }
}
