/*
 * Success state carrying the rows that IndexView displays.
 */
package org.pelnenex.android.activity.home.customviews.indexview.model

import org.pelnenex.android.activity.common.UIState

sealed class IndexUIState : UIState {
    data class IndexUIStateSuccess(val domain: List<IndexDomain>) : IndexUIState()
}
