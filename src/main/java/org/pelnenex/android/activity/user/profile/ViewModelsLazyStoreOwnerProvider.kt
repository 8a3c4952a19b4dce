/*
 * Yields the ViewModelStore of a lazily resolved owner, and the first call initializes the Lazy.
 */
package org.pelnenex.android.activity.user.profile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelsLazyStoreOwnerProvider(
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return lazy.value.viewModelStore
    }
}
