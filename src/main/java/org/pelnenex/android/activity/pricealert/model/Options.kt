/*
 * Holds the numeric threshold carried in each trigger's options.
 */
package org.pelnenex.android.activity.pricealert.model

import androidx.annotation.Keep

@Keep
data class Options(
    val threshold: Double
)
