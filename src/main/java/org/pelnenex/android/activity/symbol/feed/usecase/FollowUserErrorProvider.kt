/*
 * Captures a row position at construction and returns a new FollowUserError carrying that position
 * on every invocation.
 */
package org.pelnenex.android.activity.symbol.feed.usecase

import org.pelnenex.android.activity.symbol.feed.uistate.StreamMessageActionUIState

internal class FollowUserErrorProvider(private val position: Int) :
    () -> StreamMessageActionUIState {
    override fun invoke(): StreamMessageActionUIState = StreamMessageActionUIState.FollowUserError(
        position = position
    )
}
