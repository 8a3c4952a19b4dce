/*
 * Holds the delete success and failure states, both declared as ManageAlertsUIState subclasses.
 */
package org.pelnenex.android.activity.pricealert.managealert.uistate

import org.pelnenex.android.activity.common.UIState

sealed class DeleteAlertsUIState: UIState {
    object DeleteAlertSuccess : ManageAlertsUIState()
    object DeleteAlertFailed : ManageAlertsUIState()
}
