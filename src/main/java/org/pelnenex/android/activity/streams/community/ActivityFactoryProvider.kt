package org.pelnenex.android.activity.streams.community

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Provider for activity-scoped ViewModel factory.
 *
 * Obtains the ViewModelProvider.Factory from the fragment's required activity.
 *
 * @property fragment The fragment whose activity provides the factory
 */
class ActivityFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    /**
     * Uses the activity's factory, not the fragment's. requireActivity throws
     * IllegalStateException when the fragment is detached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
