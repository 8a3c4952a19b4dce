/*
 * Each call reads the store of the lazily resolved ViewModelStoreOwner; the Lazy itself resolves
 * once.
 */
package org.pelnenex.android.activity.explore

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreFourth  constructor(private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }

}
