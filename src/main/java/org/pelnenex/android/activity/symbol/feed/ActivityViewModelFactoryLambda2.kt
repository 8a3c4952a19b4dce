/*
 * Hands out the host activity's default view model factory so the fragment can share
 * activity-scoped view models.
 */
package org.pelnenex.android.activity.symbol.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryLambda2(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws if the fragment is not attached, so call this only while it is.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
