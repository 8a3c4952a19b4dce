/*
 * Exposes a factory lambda returning a fresh UIState.ServerError instance.
 */
package org.pelnenex.android.activity.streams.community.usecase

import org.pelnenex.android.activity.common.UIState

internal val AdditionalWatchlistStreamErrorState: () -> UIState = { UIState.ServerError() }
