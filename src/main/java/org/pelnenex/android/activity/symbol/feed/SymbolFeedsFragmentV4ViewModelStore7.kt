/*
 * Yields the ViewModelStore of a lazily resolved owner. Reading value forces the lazy on the first
 * call, and later calls reuse that same owner.
 */
package org.pelnenex.android.activity.symbol.feed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class SymbolFeedsFragmentV4ViewModelStore7(
    val function0: kotlin.Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        var owner = function0.value
        return owner.viewModelStore
    }
}
