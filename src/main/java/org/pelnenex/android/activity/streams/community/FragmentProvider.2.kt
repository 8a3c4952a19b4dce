package org.pelnenex.android.activity.streams.community

import androidx.fragment.app.Fragment

/**
 * Every call returns the same fragment this provider was built with.
 */
internal class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
