/*
 * Chooses a view model factory by preferring the owner's non-null default factory and falling back
 * to the fragment's default factory.
 */
package org.pelnenex.android.activity.symbol.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner

class SymbolFeedsFragmentV4SpecialInlinedViewModelsDefault24(private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) : () -> Factory {
	override fun invoke(): Factory {
		val owner = this.owner.value
		(owner as? HasDefaultViewModelProviderFactory)?.let {
			val defaultViewModelProviderFactory = it.defaultViewModelProviderFactory
			if (defaultViewModelProviderFactory != null) return defaultViewModelProviderFactory
		}
		// This fallback covers both an owner without HasDefaultViewModelProviderFactory and an
		// owner whose default factory is null.
		return this.fragment.defaultViewModelProviderFactory
	}
}
