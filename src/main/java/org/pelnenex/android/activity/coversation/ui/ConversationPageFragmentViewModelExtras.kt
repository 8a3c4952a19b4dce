/*
 * Supplies the CreationExtras for creating a ViewModel: an explicit producer wins, then the
 * owner's default extras, and otherwise CreationExtras.Empty.
 */
package org.pelnenex.android.activity.coversation.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ConversationPageFragmentViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    /**
     * ownerLazy.value is read only when extrasProducer is null, so the owner is not resolved when
     * a producer is given.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
