/*
 * Wraps the created Alert; @Keep preserves the field name alert as its JSON key.
 */
package org.pelnenex.android.activity.pricealert.createalert.model

import androidx.annotation.Keep
import org.pelnenex.android.activity.pricealert.model.Alert

@Keep
data class CreateAlertResponse(
    val alert: Alert
)
