/*
 * Creates a new UIState.ServerError instance on each call, as a no-argument function object.
 */
package org.pelnenex.android.activity.symbol.root.usecase

import org.pelnenex.android.activity.common.UIState

internal object ServerErrorStateProvider : Function0<UIState> {
    override fun invoke(): UIState = UIState.ServerError()
}
