/*
 * Full-screen media result: success carries an untyped list and selected index, error carries no
 * data.
 */
package org.pelnenex.android.activity.symbol.feed.uistate

import org.pelnenex.android.activity.common.UIState

sealed class FullScreenMediaUIState : UIState {
    data class FullScreenMediaSuccess(
        val listOfMedia: List<*>,
        val selectedPosition: Int
    ) : FullScreenMediaUIState()
    object FullScreenMediaError: FullScreenMediaUIState()
}
