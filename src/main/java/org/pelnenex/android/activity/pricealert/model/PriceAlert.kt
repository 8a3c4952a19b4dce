/*
 * Slimmer alert record; every field except triggers can be reassigned.
 */
package org.pelnenex.android.activity.pricealert.model

import androidx.annotation.Keep

@Keep
data class PriceAlert(
    var id: String,
    var symbol: String,
    val triggers: List<Trigger>,
    var alertCreatedAt: String
)
