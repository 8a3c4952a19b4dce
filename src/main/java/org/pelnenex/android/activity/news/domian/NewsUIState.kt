/*
 * The news screen's two states: success carrying a loaded NewsDomain, or empty with no data.
 */
package org.pelnenex.android.activity.news.domian

import org.pelnenex.android.activity.common.UIState

sealed class NewsUIState : UIState {
    data class NewsUIStateSuccess(
        val domain: NewsDomain,
    ) : NewsUIState()

    object NewsUIStateEmpty : NewsUIState()
}
