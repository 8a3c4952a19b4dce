/*
 * Mapped alert for display, with alertTriggeredAt already formatted by HistoryAlertMapperImpl.
 */
package org.pelnenex.android.activity.pricealert.alertshistory.model

import androidx.annotation.Keep

@Keep
data class HistoryPriceAlert(
    var id: String, var symbol: String, var triggered: List<Triggered>, var alertTriggeredAt: String
)
