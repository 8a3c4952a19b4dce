/*
 * Sealed UI state for the threaded view, with a single success case that wraps a
 * ThreadedMessageDomain.
 */
package org.pelnenex.android.activity.threadedmessage.domain

import org.pelnenex.android.activity.common.UIState

sealed class ThreadedUIState : UIState {
    data class ThreadedUIStateSuccess(private val domain: ThreadedMessageDomain) :
        ThreadedUIState()
}
