/*
 * Always returns the fragment it was built with, as a () -> Fragment producer.
 */
package org.pelnenex.android.activity.symbol.root

import androidx.fragment.app.Fragment

@PublishedApi
internal class ViewModelFragmentProvider(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment = fragment
}
