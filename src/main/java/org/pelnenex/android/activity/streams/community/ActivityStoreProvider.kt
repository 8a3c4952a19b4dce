package org.pelnenex.android.activity.streams.community

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provider for activity-scoped ViewModelStore.
 *
 * Obtains the ViewModelStore from the fragment's required activity.
 *
 * @property fragment The fragment whose activity provides the ViewModelStore
 */
class ActivityStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    /**
     * requireActivity throws IllegalStateException when the fragment is detached, so invoke this
     * only while attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
