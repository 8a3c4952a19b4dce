/*
 * UI state for the top discussion screen, whose only variant is Success carrying data.
 */
package org.pelnenex.android.activity.explore.toppost.domain

import org.pelnenex.android.activity.common.UIState

sealed class TopDiscussionState : UIState {
    data class Success(val data: TopDiscussionDomains) : TopDiscussionState()
}
