/*
 * Forwards each call to the wrapped producer and returns whatever owner it gives, with no caching.
 */
package org.pelnenex.android.activity.explore

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducer  constructor(private val producer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return producer()
    }

}
