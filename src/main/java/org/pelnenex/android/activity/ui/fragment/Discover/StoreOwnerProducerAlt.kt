/*
 * Calls the wrapped producer every time and returns its ViewModelStoreOwner unchanged.
 */
package org.pelnenex.android.activity.ui.fragment.Discover

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducerAlt(private val producer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return producer();
    }
}
