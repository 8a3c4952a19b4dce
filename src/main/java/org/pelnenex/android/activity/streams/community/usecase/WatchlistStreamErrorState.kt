/*
 * Holds a lambda building a fresh UIState.ServerError every time it runs.
 */
package org.pelnenex.android.activity.streams.community.usecase

import org.pelnenex.android.activity.common.UIState

internal val WatchlistStreamErrorState: () -> UIState = { UIState.ServerError() }
