/*
 * Copies each Alert into a PriceAlert, keeping order and count, and reformats the creation time
 * through DateUtils.
 */
package org.pelnenex.android.activity.pricealert.managealert.mapper

import javax.inject.Inject
import org.pelnenex.android.activity.pricealert.model.Alert
import org.pelnenex.android.activity.pricealert.model.PriceAlert
import org.pelnenex.android.activity.util.DateUtils

internal class PriceAlertMapperImpl @Inject constructor() : PriceAlertMapper {

    override fun invoke(alerts: List<Alert>): List<PriceAlert> {
        return mutableListOf<PriceAlert>().also {
            // createdAt is the only field converted; id, symbol and triggers pass through
            // unchanged, and an empty input yields an empty list.
            alerts.forEach { alert ->
                it.add(
                    PriceAlert(
                        id = alert.id,
                        symbol = alert.symbol,
                        triggers = alert.triggers,
                        alertCreatedAt = DateUtils.formatDateTime(alert.createdAt),
                    )
                )
            }
        }
    }
}
