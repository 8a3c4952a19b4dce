/*
 * Wraps any thrown error in UIState.Error and keeps the throwable itself.
 */
package org.pelnenex.android.activity.home.customviews.indexview.usecase

import org.pelnenex.android.activity.common.UIState

internal object ErrorToUIState : (Throwable) -> UIState {
    override fun invoke(p1: Throwable): UIState = UIState.Error(p1)
}
