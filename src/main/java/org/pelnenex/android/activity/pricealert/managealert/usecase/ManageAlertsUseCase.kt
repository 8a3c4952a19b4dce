/*
 * Loads manage-alert screen data for a symbol and deletes alerts, each returning a UIState.
 */
package org.pelnenex.android.activity.pricealert.managealert.usecase

import org.pelnenex.android.activity.common.UIState

interface ManageAlertsUseCase {
    suspend fun getManageAlertsData(symbol: String): UIState
    suspend fun deleteAlert(priceAlertId: String): UIState
}
