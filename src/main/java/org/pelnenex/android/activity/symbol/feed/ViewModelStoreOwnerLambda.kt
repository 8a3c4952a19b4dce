/*
 * Turns an untyped producer into a ViewModelStoreOwner producer.
 */
package org.pelnenex.android.activity.symbol.feed

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerLambda(private val producer: () -> Any?) : () -> ViewModelStoreOwner {
    /**
     * The cast throws if the producer returns null or a non-owner.
     */
    override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
