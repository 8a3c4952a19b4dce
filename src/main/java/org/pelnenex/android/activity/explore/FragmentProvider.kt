/*
 * Returns the same fragment, given at construction, on every no-argument call.
 */
package org.pelnenex.android.activity.explore

import androidx.fragment.app.Fragment

class FragmentProvider  constructor(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }

}
