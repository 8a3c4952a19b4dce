/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it are scoped to that
 * activity.
 */
package org.pelnenex.android.activity.symbol.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreSupplierSecond(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
