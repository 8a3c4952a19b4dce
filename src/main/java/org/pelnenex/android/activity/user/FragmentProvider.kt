/*
 * Wraps a fixed fragment as a function that always returns it.
 */
package org.pelnenex.android.activity.user

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = this.fragment
}
