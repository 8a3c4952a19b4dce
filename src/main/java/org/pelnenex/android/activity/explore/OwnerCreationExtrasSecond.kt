/*
 * Supplies the CreationExtras used when a ViewModel is created. They come from an optional
 * producer or else from the store owner's defaults.
 */
package org.pelnenex.android.activity.explore

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasSecond  constructor(
    private val producer: (Function0<CreationExtras>)?,
    private val owner: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        producer?.invoke()?.let { return it }
        // A failed cast gives null, so an owner lacking default providers yields
        // CreationExtras.Empty.
        val factory = owner.value as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }

}
