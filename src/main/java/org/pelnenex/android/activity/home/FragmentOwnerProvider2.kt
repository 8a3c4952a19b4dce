/*
 * Returns the fragment given at construction, unchanged, on every call.
 */
package org.pelnenex.android.activity.home

import androidx.fragment.app.Fragment

class FragmentOwnerProvider2(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
