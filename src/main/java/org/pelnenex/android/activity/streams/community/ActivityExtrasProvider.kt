/*
 * Supplies ViewModel creation extras from the given producer when there is one, else the host
 * activity's defaults, which requires the fragment to be attached.
 */
package org.pelnenex.android.activity.streams.community

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
