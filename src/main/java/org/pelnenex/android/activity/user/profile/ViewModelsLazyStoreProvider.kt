/*
 * Returns the viewModelStore of the Lazy's owner, and creating that owner is deferred until the
 * first invocation.
 */
package org.pelnenex.android.activity.user.profile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelsLazyStoreProvider(
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return lazy.value.viewModelStore
    }
}
