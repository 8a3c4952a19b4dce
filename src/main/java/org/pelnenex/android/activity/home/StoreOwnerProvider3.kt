/*
 * Calls the given producer on every invocation without caching its result.
 */
package org.pelnenex.android.activity.home

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider3(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
