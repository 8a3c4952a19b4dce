/*
 * Returns the host activity's default view-model factory; requireActivity throws
 * IllegalStateException if the fragment is not attached.
 */
package org.pelnenex.android.activity.compose.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProvider3(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
