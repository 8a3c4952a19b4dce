/*
 * Returns the hosting activity's ViewModelStore, so ViewModels obtained through it are scoped to
 * the activity.
 */
package org.pelnenex.android.activity.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider2(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
