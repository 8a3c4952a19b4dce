/*
 * Forwards each call to the given producer, so each call may yield a different owner unless the
 * producer caches one.
 */
package org.pelnenex.android.activity.user

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val storeOwnerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = storeOwnerProducer()
}
