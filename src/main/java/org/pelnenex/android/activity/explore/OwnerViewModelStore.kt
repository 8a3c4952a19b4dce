/*
 * Returns the ViewModelStore of the store owner, resolving the owner's Lazy on first use.
 */
package org.pelnenex.android.activity.explore

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStore  constructor(private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }

}
