/*
 * Adapts an untyped producer so that it returns a ViewModelStoreOwner; any other result throws
 * ClassCastException.
 */
package org.pelnenex.android.activity.compose.ui

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerSupplier12(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
