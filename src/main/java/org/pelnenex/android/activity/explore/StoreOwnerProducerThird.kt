/*
 * Passes each invocation straight to the wrapped producer and returns its owner, without storing
 * it.
 */
package org.pelnenex.android.activity.explore

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducerThird  constructor(private val producer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return producer()
    }

}
