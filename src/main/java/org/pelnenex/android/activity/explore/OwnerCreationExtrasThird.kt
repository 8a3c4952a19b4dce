/*
 * Produces CreationExtras for ViewModel creation. It first tries the optional producer, then the
 * lazily obtained owner's defaults, then the empty set.
 */
package org.pelnenex.android.activity.explore

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasThird  constructor(
    private val producer: (Function0<CreationExtras>)?,
    private val owner: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // When a producer is present its result is returned at once and the owner stays
        // unresolved.
        producer?.invoke()?.let { return it }
        val factory = owner.value as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }

}
