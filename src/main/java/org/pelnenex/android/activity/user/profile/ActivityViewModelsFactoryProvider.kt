/*
 * Returns the host activity's default ViewModelProvider.Factory, and looks it up again on each
 * call.
 */
package org.pelnenex.android.activity.user.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelsFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment is detached when invoked.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
