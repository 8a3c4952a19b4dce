/*
 * Provides a factory that yields a new UIState.ServerError per invocation.
 */
package org.pelnenex.android.activity.streams.community.usecase

import org.pelnenex.android.activity.common.UIState

internal val TrendingMessagesByRegionErrorState: () -> UIState = { UIState.ServerError() }
