/*
 * Exposes a lambda that constructs a UIState.ServerError whenever it is invoked.
 */
package org.pelnenex.android.activity.streams.community.usecase

import org.pelnenex.android.activity.common.UIState

internal val PublicStreamErrorState: () -> UIState = { UIState.ServerError() }
