/*
 * Gets the owner from the producer. The cast fails if the producer returns null or anything that
 * is not a ViewModelStoreOwner.
 */
package org.pelnenex.android.activity.streams.community

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProvider(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner =
        ownerProducer() as ViewModelStoreOwner
}
