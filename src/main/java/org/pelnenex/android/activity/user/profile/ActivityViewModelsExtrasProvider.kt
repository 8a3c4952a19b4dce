/*
 * Supplies CreationExtras for view models scoped to the host activity, and a caller-supplied
 * producer takes priority over the activity's defaults.
 */
package org.pelnenex.android.activity.user.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelsExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.let {
            return it.invoke()
        }
        // requireActivity throws while the fragment is not attached to an activity.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
