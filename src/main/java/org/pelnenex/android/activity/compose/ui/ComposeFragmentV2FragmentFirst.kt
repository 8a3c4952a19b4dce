/*
 * Returns the same fragment instance it was constructed with on every call.
 */
package org.pelnenex.android.activity.compose.ui

import androidx.fragment.app.Fragment

@Suppress("ktlint")
class ComposeFragmentV2FragmentFirst(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
