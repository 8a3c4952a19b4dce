/*
 * Returns the ViewModelStore of the lazily resolved owner, so the first call forces the owner's
 * initialization.
 */
package org.pelnenex.android.activity.symbol.root

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

@PublishedApi
internal class ViewModelStoreProvider(private val owner: Lazy<@JvmSuppressWildcards ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
