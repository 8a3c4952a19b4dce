/*
 * Returns the host activity's view-model store, so view models reached through it are scoped to
 * the activity.
 */
package org.pelnenex.android.activity.compose.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreProvider7(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
