/*
 * Supplies CreationExtras for a ViewModel. A non-null result from the given function wins.
 * Otherwise it uses the owner's default extras, or Empty when the owner has no default factory.
 */
package org.pelnenex.android.activity.symbol.feed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtras(
    private val function: (() -> CreationExtras)?,
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        function?.invoke()?.let { return@invoke it }
        // The owner is resolved only when the function is absent or returns null.
        val owner = lazy.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
