/*
 * Picks the CreationExtras for building a ViewModel. It prefers a caller-supplied producer and
 * otherwise asks the lazily resolved store owner for its defaults.
 */
package org.pelnenex.android.activity.explore

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtras  constructor(
    private val producer: (Function0<CreationExtras>)?,
    private val owner: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // The owner Lazy is only forced when no producer was given.
        producer?.invoke()?.let { return it }
        // Owners without default providers get CreationExtras.Empty rather than an error.
        val factory = owner.value as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }

}
