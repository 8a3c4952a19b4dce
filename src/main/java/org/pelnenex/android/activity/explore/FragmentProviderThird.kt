/*
 * Holds one fragment and returns that exact instance each time it is invoked.
 */
package org.pelnenex.android.activity.explore

import androidx.fragment.app.Fragment

class FragmentProviderThird  constructor(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }

}
