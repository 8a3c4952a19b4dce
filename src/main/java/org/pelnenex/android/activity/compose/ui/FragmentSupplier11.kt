/*
 * Wraps a fixed fragment as a function that returns it on each call.
 */
package org.pelnenex.android.activity.compose.ui

import androidx.fragment.app.Fragment

internal class FragmentSupplier11(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
