/*
 * Converts alerts parsed from the history response into the model used for display. It copies id,
 * symbol and the triggered conditions, and formats the trigger time with DateUtils; the name field
 * is not carried over.
 */
package org.pelnenex.android.activity.pricealert.alertshistory.mapper

import javax.inject.Inject
import org.pelnenex.android.activity.pricealert.alertshistory.model.HistoryAlert
import org.pelnenex.android.activity.pricealert.alertshistory.model.HistoryPriceAlert
import org.pelnenex.android.activity.util.DateUtils

/**
 * Mapping [List<HistoryAlert>] to [List<HistoryPriceAlert>]
 */
internal class HistoryAlertMapperImpl @Inject constructor() : HistoryAlertMapper {
    override fun invoke(alerts: List<HistoryAlert>): List<HistoryPriceAlert> {
        val priceAlerts: MutableList<HistoryPriceAlert> = mutableListOf()

        // The output keeps the input's order and size, and an empty input yields an empty list.
        for (alert in alerts) {
            priceAlerts.add(
                HistoryPriceAlert(
                    id = alert.id,
                    symbol = alert.symbol,
                    triggered = alert.triggered,
                    alertTriggeredAt = DateUtils.formatDateTime(alert.triggeredAt)
                )
            )
        }
        return priceAlerts
    }
}
