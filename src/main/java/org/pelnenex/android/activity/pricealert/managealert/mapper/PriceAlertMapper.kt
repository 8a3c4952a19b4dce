/*
 * Maps a list of Alert models to PriceAlert display models, as a function type.
 */
package org.pelnenex.android.activity.pricealert.managealert.mapper

import org.pelnenex.android.activity.pricealert.model.Alert
import org.pelnenex.android.activity.pricealert.model.PriceAlert

internal interface PriceAlertMapper : (List<Alert>) -> List<PriceAlert>
