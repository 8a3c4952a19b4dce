/*
 * Chooses the ViewModelProvider.Factory for a view model lookup. It prefers the default factory of
 * the lazily resolved owner and falls back to the fragment's own default factory.
 */
package org.pelnenex.android.activity.symbol.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class SymbolFeedsFragmentV4ViewModelFactory39(
    val fragment: Fragment,
    val function0: kotlin.Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val factory: ViewModelProvider.Factory
        // The safe cast gives null for owners that lack a default factory, which sends the lookup
        // to the fragment.
        val owner = function0.value as? HasDefaultViewModelProviderFactory
        val defaultFactory: ViewModelProvider.Factory? = owner?.defaultViewModelProviderFactory
        if (defaultFactory != null){
            factory = defaultFactory
        } else {
            factory = fragment.defaultViewModelProviderFactory
        }
        return factory
    }
}
