/*
 * Contract for fetching the alerts token and reporting the outcome as a UIState.
 */
package org.pelnenex.android.activity.pricealert.usecase

import org.pelnenex.android.activity.common.UIState

interface AlertsTokenUseCase {
    suspend fun getRemoteAlertsToken(): UIState
}
