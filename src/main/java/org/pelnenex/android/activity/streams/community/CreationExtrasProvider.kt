package org.pelnenex.android.activity.streams.community

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provider for the CreationExtras lambda used by fragment-scoped ViewModels.
 *
 * Returns custom extras if provided, otherwise the default creation extras of the
 * lazy owner when it is a HasDefaultViewModelProviderFactory, else empty extras.
 */
class CreationExtrasProvider(
    private val producer: (() -> CreationExtras)?,
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * A custom producer skips the owner entirely. Otherwise an owner lacking default extras yields
     * CreationExtras.Empty, never null, and reading lazy.value may initialise the owner.
     */
    override fun invoke(): CreationExtras =
        producer?.invoke()
            ?: (
                lazy.value
                    .let { it as? HasDefaultViewModelProviderFactory }
                    ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            )
}
