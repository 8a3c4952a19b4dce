/*
 * Hands back the owner's ViewModelStore, forcing the lazily supplied owner the first time it is
 * called.
 */
package org.pelnenex.android.activity.explore

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreFifth  constructor(private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }

}
