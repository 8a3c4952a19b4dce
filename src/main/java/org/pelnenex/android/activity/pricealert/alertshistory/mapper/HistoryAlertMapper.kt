package org.pelnenex.android.activity.pricealert.alertshistory.mapper

import org.pelnenex.android.activity.pricealert.alertshistory.model.HistoryAlert
import org.pelnenex.android.activity.pricealert.alertshistory.model.HistoryPriceAlert

/**
 * Interface for Mapping [List<HistoryAlert>] to [List<HistoryPriceAlert>]
 */
interface HistoryAlertMapper : Function1<List<HistoryAlert>, List<HistoryPriceAlert>>
