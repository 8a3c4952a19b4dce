/*
 * Supplies CreationExtras for building a ViewModel. A non-null result from the optional producer
 * wins; otherwise it uses the lazily held owner's default extras, or CreationExtras.Empty when
 * that owner has no default factory.
 */
package org.pelnenex.android.activity.compose.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("ktlint")
class ComposeFragmentV2CreationExtrasSecond(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasFromProducer = extrasProducer?.invoke()
        if (extrasFromProducer != null) return extrasFromProducer
        // Reading the value runs the lazy initializer if it has not run yet, and only once the
        // producer has given nothing.
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
