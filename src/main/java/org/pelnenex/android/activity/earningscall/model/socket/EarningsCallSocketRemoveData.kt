/*
 * Payload of a socket remove message: a string id together with the related stock.
 */
package org.pelnenex.android.activity.earningscall.model.socket

import androidx.annotation.Keep
import org.pelnenex.android.activity.earningscall.model.EarningsCallStock

@Keep
data class EarningsCallSocketRemoveData(
    val id: String,
    val stock: EarningsCallStock
)
