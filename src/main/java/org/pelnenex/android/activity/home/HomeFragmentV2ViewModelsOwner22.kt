/*
 * Wraps an owner producer as a function object, and each invoke calls that producer again.
 */
package org.pelnenex.android.activity.home

import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentV2ViewModelsOwner22(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
