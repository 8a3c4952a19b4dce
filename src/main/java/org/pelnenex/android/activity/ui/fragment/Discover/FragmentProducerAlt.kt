/*
 * Producer that always returns the fragment given at construction.
 */
package org.pelnenex.android.activity.ui.fragment.Discover

import androidx.fragment.app.Fragment

class FragmentProducerAlt(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment;
    }
}
