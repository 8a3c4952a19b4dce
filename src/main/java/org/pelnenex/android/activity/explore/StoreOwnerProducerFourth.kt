/*
 * Delegates every call to the given producer, so each call may return a different
 * ViewModelStoreOwner.
 */
package org.pelnenex.android.activity.explore

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducerFourth  constructor(private val producer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return producer()
    }

}
