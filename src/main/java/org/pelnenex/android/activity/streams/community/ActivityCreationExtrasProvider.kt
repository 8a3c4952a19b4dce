package org.pelnenex.android.activity.streams.community

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provider for activity-scoped creation extras.
 *
 * Returns custom extras if provided, otherwise falls back to
 * the activity's default creation extras.
 *
 * @property extrasProducer Optional custom producer for creation extras
 * @property fragment The fragment whose activity provides default extras
 */
class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * A non-null producer result wins outright. The activity is touched only otherwise, and
     * requireActivity then throws if the fragment is detached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
}
