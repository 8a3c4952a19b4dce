/*
 * Chooses CreationExtras in a fixed order. A non-null result from the given function comes first.
 * Otherwise it uses the lazily resolved owner's default extras when the owner has a default
 * factory, and Empty when it does not.
 */
package org.pelnenex.android.activity.symbol.feed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasFallback(
    private val function: (() -> CreationExtras)?,
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = function?.invoke() ?: run {
        // lazy.value is read twice, and a Lazy keeps the same value once it is initialized, so the
        // cast matches the check.
        if (lazy.value is HasDefaultViewModelProviderFactory) {
            (lazy.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
