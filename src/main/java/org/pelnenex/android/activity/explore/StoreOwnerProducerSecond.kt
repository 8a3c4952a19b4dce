/*
 * Wraps a producer of ViewModelStoreOwner and calls it anew each time, keeping no result of its
 * own.
 */
package org.pelnenex.android.activity.explore

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducerSecond  constructor(private val producer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return producer()
    }

}
