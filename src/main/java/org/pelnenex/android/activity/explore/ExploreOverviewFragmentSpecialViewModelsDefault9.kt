/*
 * Supplies view-model creation extras: a non-null result from the optional producer comes first,
 * then the lazily resolved owner's default extras if it has a default factory, else empty extras.
 */
package org.pelnenex.android.activity.explore

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExploreOverviewFragmentSpecialViewModelsDefault9(
    private val `$extrasProducer`: Function0<CreationExtras?>?,
    private val `$owner$delegate`: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = this.`$extrasProducer`?.invoke() ?: (this.`$owner$delegate`.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
