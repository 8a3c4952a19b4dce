package org.pelnenex.android.activity.user

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {

    /**
     * Calls the wrapped lambda on every invocation; nothing is cached here.
     */
    override fun invoke(): ViewModelStoreOwner {
        return provider()
    }
}
