/*
 * Wraps a ViewModelStoreOwner supplier as another zero-argument function. Each invoke calls the
 * supplier again, with no caching here.
 */
package org.pelnenex.android.activity.symbol.feed

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class SymbolFeedsFragmentV4ViewModelOwner6(
    val function0: Function0<ViewModelStoreOwner>
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
       return function0.invoke()
    }
}
