/*
 * Builds the creation extras: it returns extras from the producer when present, else the owner's
 * default extras, else CreationExtras.Empty.
 */
package org.pelnenex.android.activity.symbol.feed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class SymbolFeedsFragmentV4SpecialInlinedViewModelsDefault28(private val extrasProducer: (() -> CreationExtras)?, private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
	override fun invoke(): CreationExtras {
		val extrasProducer = this.extrasProducer
		if (extrasProducer != null) {
			val invoke = extrasProducer.invoke()
			if (invoke != null) return invoke
		}
		// The owner is resolved only on this path, after the producer is absent or returns
		// nothing.
		val owner = this.owner.value
		(owner as? HasDefaultViewModelProviderFactory)?.let {
			return it.defaultViewModelCreationExtras
		}
		return CreationExtras.Empty
	}
}
