/*
 * Holds a lambda that builds a new UIState.ServerError on every call.
 */
package org.pelnenex.android.activity.streams.community.usecase

import org.pelnenex.android.activity.common.UIState

internal val AdditionalPublicStreamErrorState: () -> UIState = { UIState.ServerError() }
