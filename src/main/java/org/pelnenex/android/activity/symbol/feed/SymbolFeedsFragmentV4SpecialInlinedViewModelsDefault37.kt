/*
 * Gives the view model store of the owner, and accessing owner.value initializes the Lazy once and
 * reuses it on later calls.
 */
package org.pelnenex.android.activity.symbol.feed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SymbolFeedsFragmentV4SpecialInlinedViewModelsDefault37(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore {
		return this.owner.value.viewModelStore
	}
}
