package org.pelnenex.android.activity.streams.community

import androidx.fragment.app.Fragment

/**
 * Provider for the owner of fragment-scoped ViewModels.
 *
 * Returns the fragment itself.
 *
 * @property fragment The fragment to provide
 */
class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    /**
     * Always returns the fragment given at construction, creating nothing.
     */
    override fun invoke(): Fragment = fragment
}
