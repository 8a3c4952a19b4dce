/*
 * Returns the fragment given at construction each time it is invoked.
 */
package org.pelnenex.android.activity.user.profile

import androidx.fragment.app.Fragment

class ViewModelsFragmentOwnerProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
