/*
 * Casts whatever the producer returns to ViewModelStoreOwner, and throws ClassCastException when
 * the result is not one.
 */
package org.pelnenex.android.activity.symbol.feed

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProducer16(private val producer: () -> Any) : () -> ViewModelStoreOwner {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
