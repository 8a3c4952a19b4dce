/*
 * Adapts a function to the () -> ViewModelStoreOwner type and calls it again on every invocation.
 */
package org.pelnenex.android.activity.symbol.feed

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val function: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return function()
    }
}
