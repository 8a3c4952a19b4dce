/*
 * Returns the host activity's view model store on each call; requireActivity throws if the
 * fragment is not attached.
 */
package org.pelnenex.android.activity.user

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return this.fragment.requireActivity().viewModelStore
    }
}
