/*
 * Returns the fragment it was given, for use as an owner producer.
 */
package org.pelnenex.android.activity.symbol.feed

import androidx.fragment.app.Fragment

class FragmentOwnerLambda(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
