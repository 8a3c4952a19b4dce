/*
 * Supplies the CreationExtras for a view model lookup. It tries a caller-provided function first,
 * then the default extras of the lazily resolved owner, then an empty set.
 */
package org.pelnenex.android.activity.symbol.feed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class SymbolFeedsFragmentV4ViewModelExtras38(
    val function0: Function0<*>?,
    val ownerLazy: kotlin.Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val creationExtras: CreationExtras
        // The owner lazy is read only on the fallback paths, so it is not resolved when function0
        // yields extras.
        if (function0 != null){
            // function0 must return CreationExtras or null; a result of any other type makes this
            // cast throw.
            val extras = function0?.invoke() as CreationExtras?
            if (extras != null){
                creationExtras = extras
            } else {
                val owner = ownerLazy.value
                // Owners without the default factory interface, such as a plain
                // ViewModelStoreOwner, fall through to CreationExtras.Empty.
                if (owner is HasDefaultViewModelProviderFactory){
                    creationExtras = owner.defaultViewModelCreationExtras
                } else {
                    creationExtras = CreationExtras.Empty
                }
            }

        } else {
            val owner = ownerLazy.value
            if (owner is HasDefaultViewModelProviderFactory){
                creationExtras = owner.defaultViewModelCreationExtras
            } else {
                creationExtras = CreationExtras.Empty
            }
        }
        return creationExtras
    }
}
