/*
 * Callback through which the manage-alerts list reports which PriceAlert was clicked.
 */
package org.pelnenex.android.activity.pricealert.managealert

import org.pelnenex.android.activity.pricealert.model.PriceAlert

interface ManageAlertAdapterListener {
    fun onAlertClick(priceAlert: PriceAlert)
}
