/*
 * Holds a lambda returning a newly built UIState.ServerError each call.
 */
package org.pelnenex.android.activity.streams.community.usecase

import org.pelnenex.android.activity.common.UIState

internal val PopularMessagesByTypeErrorState: () -> UIState = { UIState.ServerError() }
