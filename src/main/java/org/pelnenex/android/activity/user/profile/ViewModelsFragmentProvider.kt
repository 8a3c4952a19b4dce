/*
 * Wraps a fragment as a zero-argument producer that always returns that same instance.
 */
package org.pelnenex.android.activity.user.profile

import androidx.fragment.app.Fragment

class ViewModelsFragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
