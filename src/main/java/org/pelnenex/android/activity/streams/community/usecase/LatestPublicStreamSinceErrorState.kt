/*
 * Provides a lambda that creates a new UIState.ServerError each time it is invoked.
 */
package org.pelnenex.android.activity.streams.community.usecase

import org.pelnenex.android.activity.common.UIState

internal val LatestPublicStreamSinceErrorState: () -> UIState = { UIState.ServerError() }
