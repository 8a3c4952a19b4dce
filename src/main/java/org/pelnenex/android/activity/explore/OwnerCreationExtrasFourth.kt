/*
 * Resolves CreationExtras for ViewModel creation. A supplied producer wins, then the owner's
 * default extras, and last an empty set.
 */
package org.pelnenex.android.activity.explore

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasFourth  constructor(
    private val producer: (Function0<CreationExtras>)?,
    private val owner: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // Returning here means the owner Lazy is never touched when a producer exists.
        producer?.invoke()?.let { return it }
        val factory = owner.value as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }

}
