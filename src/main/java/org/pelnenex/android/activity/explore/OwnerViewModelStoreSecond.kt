/*
 * Yields the ViewModelStore belonging to the owner, which is obtained through its Lazy when first
 * needed.
 */
package org.pelnenex.android.activity.explore

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreSecond  constructor(private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }

}
