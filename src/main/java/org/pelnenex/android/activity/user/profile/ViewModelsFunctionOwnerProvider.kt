/*
 * Forwards each call to the wrapped producer, so the ViewModelStoreOwner is resolved anew on every
 * invocation rather than cached here.
 */
package org.pelnenex.android.activity.user.profile

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsFunctionOwnerProvider(
    private val producer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return producer.invoke()
    }
}
