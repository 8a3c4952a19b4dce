/*
 * Delegates every call to the given producer, so each invocation may yield a different
 * ViewModelStoreOwner.
 */
package org.pelnenex.android.activity.user.profile

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerProvider(
    private val producer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return producer.invoke()
    }
}
