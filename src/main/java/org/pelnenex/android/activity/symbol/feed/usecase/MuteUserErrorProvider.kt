/*
 * Produces the MuteUserError state when invoked, as a stateless singleton zero-argument function.
 */
package org.pelnenex.android.activity.symbol.feed.usecase

import org.pelnenex.android.activity.symbol.feed.uistate.StreamMessageActionUIState

internal object MuteUserErrorProvider : () -> StreamMessageActionUIState {
    override fun invoke(): StreamMessageActionUIState = StreamMessageActionUIState.MuteUserError
}
