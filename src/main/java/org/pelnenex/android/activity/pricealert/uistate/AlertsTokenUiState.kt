/*
 * The two outcomes of fetching the remote alerts token, reported to the UI as UIState values.
 */
package org.pelnenex.android.activity.pricealert.uistate

import org.pelnenex.android.activity.common.UIState

sealed class AlertsTokenUiState: UIState {
    object FetchRemoteAlertTokenSuccess: AlertsTokenUiState()
    object FetchRemoteAlertTokenFailed: AlertsTokenUiState()
}
