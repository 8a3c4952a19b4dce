/*
 * One condition of a triggered alert, parsed from JSON within each HistoryAlert's triggered list.
 */
package org.pelnenex.android.activity.pricealert.alertshistory.model

import androidx.annotation.Keep
import org.pelnenex.android.activity.pricealert.model.Options

@Keep
data class Triggered(
    val operand: String, val operator: String, val options: Options, val indicator: String
)
