/*
 * One alert condition: operand, operator and indicator strings plus a threshold.
 */
package org.pelnenex.android.activity.pricealert.model

import androidx.annotation.Keep

@Keep
data class Trigger(
    val operand: String,
    val operator: String,
    val options: Options,
    val indicator: String
)
