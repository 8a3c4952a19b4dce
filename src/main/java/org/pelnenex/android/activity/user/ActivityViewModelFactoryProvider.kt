/*
 * Supplies the host activity's default view model factory, looked up on each call, so the fragment
 * must be attached by then.
 */
package org.pelnenex.android.activity.user

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}
