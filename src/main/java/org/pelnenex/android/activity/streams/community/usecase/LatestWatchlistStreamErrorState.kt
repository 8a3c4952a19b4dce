/*
 * Supplies a factory lambda producing a fresh UIState.ServerError per call.
 */
package org.pelnenex.android.activity.streams.community.usecase

import org.pelnenex.android.activity.common.UIState

internal val LatestWatchlistStreamErrorState: () -> UIState = { UIState.ServerError() }
