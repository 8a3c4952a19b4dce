package org.pelnenex.android.activity.symbol.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the host activity's default factory; requireActivity throws while the fragment is
 * detached.
 */
internal class ActivityViewModelsFactory9(private val fragment: Fragment) :
        () -> ViewModelProvider.Factory {
        override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
    }
