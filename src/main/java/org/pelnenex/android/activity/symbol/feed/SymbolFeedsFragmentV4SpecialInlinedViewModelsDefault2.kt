/*
 * Wraps ownerProducer as a function object, and each invoke calls the producer again without
 * caching.
 */
package org.pelnenex.android.activity.symbol.feed

import androidx.lifecycle.ViewModelStoreOwner

class SymbolFeedsFragmentV4SpecialInlinedViewModelsDefault2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
	override fun invoke(): ViewModelStoreOwner = this.ownerProducer()
}
