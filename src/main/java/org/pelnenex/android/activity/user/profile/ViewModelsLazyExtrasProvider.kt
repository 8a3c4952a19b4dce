/*
 * Produces CreationExtras for a lazily resolved owner, with the optional extras producer taking
 * priority and empty extras as the final fallback.
 */
package org.pelnenex.android.activity.user.profile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ViewModelsLazyExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val lazy: Lazy<ViewModelStoreOwner>,

    ) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.let {
            return it.invoke()
        }

        // The Lazy is only touched when no explicit producer exists, so supplying one avoids
        // creating the owner here.
        val owner = lazy.value

        if (owner is HasDefaultViewModelProviderFactory) {
            return owner.defaultViewModelCreationExtras
        }

        // Reached only when the owner cannot provide default extras.
        return CreationExtras.Empty
    }
}
