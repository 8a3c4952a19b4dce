/*
 * Returns the captured fragment unchanged each time it is invoked.
 */
package org.pelnenex.android.activity.symbol.feed

import androidx.fragment.app.Fragment

internal class FragmentOwner10(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
