/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package org.pelnenex.android.activity.home

import androidx.fragment.app.Fragment

class HomeFragmentV2ViewModelsFragment6(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
