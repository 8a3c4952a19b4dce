/*
 * A no-argument function that hands back the one fragment it was built with.
 */
package org.pelnenex.android.activity.explore

import androidx.fragment.app.Fragment

class FragmentProviderFourth  constructor(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }

}
