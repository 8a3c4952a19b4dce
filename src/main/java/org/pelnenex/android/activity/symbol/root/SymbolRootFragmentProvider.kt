/*
 * Wraps a fragment as a no-argument function that returns the same instance on every call.
 */
package org.pelnenex.android.activity.symbol.root

import androidx.fragment.app.Fragment

/**
 * Supplies the given fragment.
 */
class SymbolRootFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
