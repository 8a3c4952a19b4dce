/*
 * Produces the BlockUserError state when invoked, as a zero-argument function object.
 */
package org.pelnenex.android.activity.symbol.feed.usecase

import org.pelnenex.android.activity.symbol.feed.uistate.StreamMessageActionUIState

internal object BlockUserErrorProvider : () -> StreamMessageActionUIState {
    override fun invoke(): StreamMessageActionUIState = StreamMessageActionUIState.BlockUserError
}
