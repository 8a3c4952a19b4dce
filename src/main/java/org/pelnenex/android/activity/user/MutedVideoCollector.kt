/*
 * Applies each muted flag from the stream to the fragment's adapter, and skips it while the
 * adapter is null.
 */
package org.pelnenex.android.activity.user

import kotlinx.coroutines.flow.FlowCollector

internal class MutedVideoCollector(
    private val fragment: UserProfileStreamFragmentV2,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.adapter?.setVideoMuted(value)
    }
}
