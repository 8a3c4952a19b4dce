/*
 * Produces the AnnouncementDismissError state when invoked, as a singleton usable wherever a
 * zero-argument function is expected.
 */
package org.pelnenex.android.activity.symbol.feed.usecase

import org.pelnenex.android.activity.symbol.feed.uistate.StreamMessageActionUIState

internal object DismissAnnouncementErrorProvider : () -> StreamMessageActionUIState {
    override fun invoke(): StreamMessageActionUIState = StreamMessageActionUIState.AnnouncementDismissError
}
