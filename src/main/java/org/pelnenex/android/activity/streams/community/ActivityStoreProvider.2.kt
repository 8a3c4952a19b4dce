package org.pelnenex.android.activity.streams.community

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Resolved on each call; requireActivity throws if the fragment is not attached.
 */
internal class ActivityStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
