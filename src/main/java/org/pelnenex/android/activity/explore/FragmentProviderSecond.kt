/*
 * Function wrapper whose every call returns the single fragment passed to its constructor.
 */
package org.pelnenex.android.activity.explore

import androidx.fragment.app.Fragment

class FragmentProviderSecond  constructor(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }

}
