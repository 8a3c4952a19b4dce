/*
 * Gets the ViewModelStore from the store owner held in a Lazy, resolved on the first call.
 */
package org.pelnenex.android.activity.explore

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreThird  constructor(private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }

}
